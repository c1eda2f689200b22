/*
 * Binds the item_auth_type_content layout, a LinearLayout root with one text view and one image
 * view, to final fields. Callers inflate through either overload or pass an existing view to bind,
 * which looks up item_name and then item_sel and builds the object only when both are present,
 * throwing otherwise.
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

public final class ItemAuthTypeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemSel;

  private ItemAuthTypeContentBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull ImageView itemSel) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemSel = itemSel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthTypeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthTypeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the inflater never attaches, so bind always receives the
    // layout root, and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_auth_type_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthTypeContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups stop at the first null: if item_name is missing, item_sel is never searched and the
    // message names item_name.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_sel;
      ImageView itemSel = ViewBindings.findChildViewById(rootView, id);
      if (itemSel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another class throws ClassCastException
      // even with both children present.
      return new ItemAuthTypeContentBinding((LinearLayout) rootView, itemName, itemSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
