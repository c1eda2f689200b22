/*
 * Gives typed access to the item_tgfw layout: a RelativeLayout root and one TextView, itemName.
 * Either inflate overload builds the views and passes them to bind. bind returns a holder only
 * when itemName is found and otherwise throws with the missing ID's resource name.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class ItemTgfwBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView itemName;

  private ItemTgfwBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTgfwBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form never attaches and supplies no parent, so the caller must add the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTgfwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tgfw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTgfwBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block's break is the only way to reach the throw.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemTgfwBinding((RelativeLayout) rootView, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks item_name causes a throw instead of a null return, so callers need no
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
