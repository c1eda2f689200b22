/*
 * Binds the item_label_all layout, whose only required child is the TextView item_t under a
 * LinearLayout root. The inflate overloads create the row and pass it to bind, which throws a
 * NullPointerException naming item_t if the layout lacks it.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class ItemLabelAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemT;

  /**
   * Only bind calls this, after item_t was found.
   */
  private ItemLabelAllBinding(@NonNull LinearLayout rootView, @NonNull TextView itemT) {
    this.rootView = rootView;
    this.itemT = itemT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout params only; the row is attached with addView afterwards, so parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemLabelAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_label_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // With a single lookup, item_t is the only id this exception can name.
    missingId: {
      id = R.id.item_t;
      TextView itemT = ViewBindings.findChildViewById(rootView, id);
      if (itemT == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else ClassCastException.
      return new ItemLabelAllBinding((LinearLayout) rootView, itemT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
