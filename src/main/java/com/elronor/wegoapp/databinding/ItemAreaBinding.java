/*
 * Wraps the item_area layout, a LinearLayout root with a single text view, behind typed fields.
 * The inflate overloads end in bind, which performs one lookup for item_area and either builds the
 * object or throws with that id's resource name.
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

public final class ItemAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemArea;

  private ItemAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView itemArea) {
    this.rootView = rootView;
    this.itemArea = itemArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the item itself; when attaching is
    // requested, addView does it and parent must be non-null.
    View root = inflater.inflate(R.layout.item_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // With a single lookup, the error path after this block can only ever report item_area.
    missingId: {
      id = R.id.item_area;
      TextView itemArea = ViewBindings.findChildViewById(rootView, id);
      if (itemArea == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a view of another class throws ClassCastException
      // here.
      return new ItemAreaBinding((LinearLayout) rootView, itemArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
