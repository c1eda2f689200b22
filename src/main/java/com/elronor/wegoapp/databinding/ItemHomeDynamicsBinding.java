/*
 * Binds the item_home_dynamics layout, holding its LinearLayout root and seven children: three
 * ImageViews, one LinearLayout and three TextViews. Either inflate overload inflates the layout
 * unattached, optionally adds it to a parent, and passes the root to bind, which checks each
 * required id before building the instance. It shares six field names with
 * ItemHomeDynamics2Binding; here itemTitleTop takes the place of that class's itemName.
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

public final class ItemHomeDynamicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ImageView itemLikeImg;

  @NonNull
  public final LinearLayout itemLikeLayout;

  @NonNull
  public final TextView itemLikeTv;

  @NonNull
  public final TextView itemTitle;

  /**
   * Looked up last in bind, so it is only reported missing when the six earlier ids were all
   * found.
   */
  @NonNull
  public final TextView itemTitleTop;

  /**
   * Reachable only through bind, which supplies views already checked for null.
   */
  private ItemHomeDynamicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull ImageView itemImg, @NonNull ImageView itemLikeImg,
      @NonNull LinearLayout itemLikeLayout, @NonNull TextView itemLikeTv,
      @NonNull TextView itemTitle, @NonNull TextView itemTitleTop) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemImg = itemImg;
    this.itemLikeImg = itemLikeImg;
    this.itemLikeLayout = itemLikeLayout;
    this.itemLikeTv = itemLikeTv;
    this.itemTitle = itemTitle;
    this.itemTitleTop = itemTitleTop;
  }

  /**
   * Gives back the root as a LinearLayout so callers avoid a cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout_* attributes cannot be
   * resolved against a container.
   */
  @NonNull
  public static ItemHomeDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here so the inflater returns the row and not the parent;
   * attaching is done below when requested.
   */
  @NonNull
  public static ItemHomeDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since bind casts it when building the binding.
   */
  @NonNull
  public static ItemHomeDynamicsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // For example, if item_like_tv and item_title_top are both missing, item_like_tv is reported
    // because it is checked first.
    missingId: {
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_like_img;
      ImageView itemLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (itemLikeImg == null) {
        break missingId;
      }

      id = R.id.item_like_layout;
      LinearLayout itemLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLikeLayout == null) {
        break missingId;
      }

      id = R.id.item_like_tv;
      TextView itemLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLikeTv == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_title_top;
      TextView itemTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTop == null) {
        break missingId;
      }

      // Only reached when every lookup found a view.
      return new ItemHomeDynamicsBinding((LinearLayout) rootView, itemAvatar, itemImg, itemLikeImg,
          itemLikeLayout, itemLikeTv, itemTitle, itemTitleTop);
    }
    // getResourceName converts the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a mismatched layout from producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
