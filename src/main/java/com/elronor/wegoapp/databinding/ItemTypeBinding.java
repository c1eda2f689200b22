/*
 * Binds the item_type layout, a LinearLayout root with an ImageView, itemTypeSel, and a TextView,
 * itemTypeT, so callers set them through fields. inflate creates the hierarchy and calls bind.
 * bind looks up itemTypeSel and then itemTypeT, and throws at the first one that is absent, naming
 * it in the message.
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

public final class ItemTypeBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Set once by the constructor and final, so it refers to the same ImageView for the binding's
   * whole life.
   */
  @NonNull public final ImageView itemTypeSel;

  @NonNull public final TextView itemTypeT;

  private ItemTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemTypeSel,
      @NonNull TextView itemTypeT) {
    this.rootView = rootView;
    this.itemTypeSel = itemTypeSel;
    this.itemTypeT = itemTypeT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is left false here and done below by addView, so bind receives the item root even
    // when the item is added to a parent.
    View root = inflater.inflate(R.layout.item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeBinding bind(@NonNull View rootView) {
    int id;
    // For example, if item_type_sel exists but item_type_t does not, id ends as R.id.item_type_t
    // and the message reports that entry.
    missingId: {
      id = R.id.item_type_sel;
      ImageView itemTypeSel = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeSel == null) {
        break missingId;
      }

      id = R.id.item_type_t;
      TextView itemTypeT = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeT == null) {
        break missingId;
      }

      return new ItemTypeBinding((LinearLayout) rootView, itemTypeSel, itemTypeT);
    }
    // getResourceName yields a package:type/entry name, which is readable where the raw number is
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
