/*
 * Wraps the item_public_img layout so callers reach its root LinearLayout and four child views
 * through final fields instead of repeated ID lookups. Both inflate overloads end in bind, which
 * finds every required child once and builds the instance through the private constructor. bind
 * can also be called on its own for a view inflated elsewhere. A missing child makes bind throw
 * rather than leave a field null, so every public field is non-null once an instance exists.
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

public final class ItemPublicImgBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose LinearLayout return type spares callers a cast
   * from View.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout itemAddLayout;

  @NonNull public final ImageView itemDelete;

  @NonNull public final ImageView itemImg;

  @NonNull public final TextView itemT;

  private ItemPublicImgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAddLayout, @NonNull ImageView itemDelete,
      @NonNull ImageView itemImg, @NonNull TextView itemT) {
    this.rootView = rootView;
    this.itemAddLayout = itemAddLayout;
    this.itemDelete = itemDelete;
    this.itemImg = itemImg;
    this.itemT = itemT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built for the root from its layout attributes until
    // it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is done by hand
    // below so that the root, not the parent, is what goes to bind. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_public_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicImgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first child not found, and the later lookups never run. For example, if
    // item_delete is absent, item_img and item_t are not searched.
    missingId: {
      id = R.id.item_add_layout;
      LinearLayout itemAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAddLayout == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_t;
      TextView itemT = ViewBindings.findChildViewById(rootView, id);
      if (itemT == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemPublicImgBinding((LinearLayout) rootView, itemAddLayout, itemDelete, itemImg,
          itemT);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
