/*
 * Binds the item_account_error layout, a LinearLayout root with one text view and one image view,
 * and exposes both as final fields. Callers inflate through either overload or call bind on an
 * existing view; bind looks up item_name, then item_sel, and builds the object only when both
 * exist.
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

public final class ItemAccountErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemSel;

  private ItemAccountErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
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
  public static ItemAccountErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned binding always wraps the layout
    // root, not parent; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_account_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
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

      // Both lookups succeeded; the root is cast to LinearLayout, so a differently typed root
      // throws ClassCastException here.
      return new ItemAccountErrorBinding((LinearLayout) rootView, itemName, itemSel);
    }
    // If only item_sel is missing, id still holds R.id.item_sel and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
