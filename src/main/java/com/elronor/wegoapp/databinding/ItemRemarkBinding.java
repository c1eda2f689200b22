/*
 * Holds the item_remark layout's root LinearLayout and its five children, two ImageViews and three
 * TextViews, as final fields so code can set them without searching the tree. The two inflate
 * overloads build the views and defer to bind, and bind alone serves views inflated elsewhere.
 * bind resolves the children in a fixed order and stops at the first one that is absent, throwing
 * a NullPointerException that names it.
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

public final class ItemRemarkBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView itemContent;

  @NonNull public final ImageView itemImg;

  @NonNull public final ImageView itemImgContent;

  @NonNull public final TextView itemName;

  @NonNull public final TextView itemTime;

  /**
   * Private, so instances come only from bind, after all five children were found.
   */
  private ItemRemarkBinding(@NonNull LinearLayout rootView, @NonNull TextView itemContent,
      @NonNull ImageView itemImg, @NonNull ImageView itemImgContent, @NonNull TextView itemName,
      @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemImg = itemImg;
    this.itemImgContent = itemImgContent;
    this.itemName = itemName;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Adding the root by hand keeps the returned View equal to
    // the item root, so bind gets the right tree.
    View root = inflater.inflate(R.layout.item_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemarkBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is item_content, item_img, item_img_content, item_name, item_time. For
    // example, a layout lacking both item_img_content and item_time fails at item_img_content,
    // because the break skips the rest, and only that ID is reported.
    missingId: {
      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_img_content;
      ImageView itemImgContent = ViewBindings.findChildViewById(rootView, id);
      if (itemImgContent == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      return new ItemRemarkBinding((LinearLayout) rootView, itemContent, itemImg, itemImgContent,
          itemName, itemTime);
    }
    // Only a break reaches this line, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
