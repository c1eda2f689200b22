/*
 * Binds the item_label_my layout: a LinearLayout root holding an ImageView and a TextView, both
 * found by id in bind. It uses the same R.id.item_t constant as ItemLabelAllBinding, but each
 * lookup is confined to its own root, so the two layouts do not clash.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class ItemLabelMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemClose;

  @NonNull
  public final TextView itemT;

  /**
   * Reached only from bind once both views are non-null.
   */
  private ItemLabelMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemClose,
      @NonNull TextView itemT) {
    this.rootView = rootView;
    this.itemClose = itemClose;
    this.itemT = itemT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so bind receives the row root, then attaches it by hand only if asked; a
   * true flag needs a non-null parent.
   */
  @NonNull
  public static ItemLabelMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_label_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast when the binding is built.
   */
  @NonNull
  public static ItemLabelMyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.item_close;
      ImageView itemClose = ViewBindings.findChildViewById(rootView, id);
      if (itemClose == null) {
        break missingId;
      }

      // Checked after item_close, so if both are missing the exception names item_close.
      id = R.id.item_t;
      TextView itemT = ViewBindings.findChildViewById(rootView, id);
      if (itemT == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded.
      return new ItemLabelMyBinding((LinearLayout) rootView, itemClose, itemT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
