/*
 * Binds the item_fans row layout, holding its LinearLayout root plus four TextViews and one
 * ImageView as final fields. Both inflate overloads end in bind, which finds each of the five
 * views by id under the root, throws a NullPointerException naming the first one it cannot find,
 * and otherwise passes them all to the private constructor.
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

public final class ItemFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBt;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTime;

  /**
   * Only bind calls this, and only once all five lookups have succeeded.
   */
  private ItemFansBinding(@NonNull LinearLayout rootView, @NonNull TextView itemBt,
      @NonNull TextView itemContent, @NonNull ImageView itemImg, @NonNull TextView itemName,
      @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemBt = itemBt;
    this.itemContent = itemContent;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot apply the root's layout_* attributes; use the
   * three-argument form when a container is at hand.
   */
  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params to the inflater; attaching is done afterwards with
   * addView, so a true flag with a null parent throws at that call.
   */
  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookup order is item_bt, item_content, item_img, item_name, item_time; the id reported is
    // the first absent one in that order.
    missingId: {
      id = R.id.item_bt;
      TextView itemBt = ViewBindings.findChildViewById(rootView, id);
      if (itemBt == null) {
        break missingId;
      }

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

      // The cast requires item_fans to have a LinearLayout at its top; any other root type throws
      // ClassCastException here.
      return new ItemFansBinding((LinearLayout) rootView, itemBt, itemContent, itemImg, itemName,
          itemTime);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
