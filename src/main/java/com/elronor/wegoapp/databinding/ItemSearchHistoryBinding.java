/*
 * Wraps the item_search_history layout, a root LinearLayout containing an ImageView, a nested
 * LinearLayout and a TextView, behind final fields. Control runs from inflate to bind to the
 * private constructor, and bind is the only place that checks each child exists. An instance is
 * therefore created only when all three children were found.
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

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView itemClose;

  /**
   * This is distinct from the root: it is found by ID among the root's descendants, while the root
   * itself comes from getRoot.
   */
  @NonNull public final LinearLayout itemLayout;

  @NonNull public final TextView itemName;

  private ItemSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemClose,
      @NonNull LinearLayout itemLayout, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemClose = itemClose;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is always false in this call, the returned View is the item's root whichever
    // way attachToParent is set.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order item_close, item_layout, item_name. The first one that
    // returns null breaks out with id still set to its ID.
    missingId: {
      id = R.id.item_close;
      ImageView itemClose = ViewBindings.findChildViewById(rootView, id);
      if (itemClose == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSearchHistoryBinding((LinearLayout) rootView, itemClose, itemLayout, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
