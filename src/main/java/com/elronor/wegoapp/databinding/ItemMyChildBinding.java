/*
 * Binds the item_my_child layout, keeping its LinearLayout root, two TextViews and one ImageView.
 * Both inflate overloads hand the new root to bind, which looks up the three ids in turn, stops at
 * the first one missing and throws a NullPointerException carrying its resource name. Otherwise
 * bind builds the instance through the private constructor.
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

public final class ItemMyChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemRefuse;

  /**
   * Only bind calls this, passing three views it has already checked for null.
   */
  private ItemMyChildBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCount,
      @NonNull ImageView itemImg, @NonNull TextView itemRefuse) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itemImg = itemImg;
    this.itemRefuse = itemRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes are not resolved against a container.
   */
  @NonNull
  public static ItemMyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, so it returns the new row rather than the parent, which
   * bind needs.
   */
  @NonNull
  public static ItemMyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_child, parent, false);
    // Attaching happens here, so a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Order is item_count, item_img, item_refuse; if item_img and item_refuse are both absent,
    // item_img is reported.
    missingId: {
      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_refuse;
      TextView itemRefuse = ViewBindings.findChildViewById(rootView, id);
      if (itemRefuse == null) {
        break missingId;
      }

      // The root cast requires item_my_child to start with a LinearLayout.
      return new ItemMyChildBinding((LinearLayout) rootView, itemCount, itemImg, itemRefuse);
    }
    // Resolves the failed id into a package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
