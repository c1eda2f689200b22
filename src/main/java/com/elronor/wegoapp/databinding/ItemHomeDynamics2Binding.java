/*
 * Binds the item_home_dynamics2 layout, keeping its LinearLayout root and seven children: three
 * ImageViews, one LinearLayout and three TextViews. The views are resolved once in bind, which
 * both inflate overloads call, so later code reads fields instead of searching the view tree. Its
 * field set matches ItemHomeDynamicsBinding except that itemName stands where that class has
 * itemTitleTop, and each class reads its own layout resource.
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

public final class ItemHomeDynamics2Binding implements ViewBinding {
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
  public final TextView itemName;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private and fed only by bind, so each field is set exactly once to a view already checked for
   * null.
   */
  private ItemHomeDynamics2Binding(@NonNull LinearLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull ImageView itemImg, @NonNull ImageView itemLikeImg,
      @NonNull LinearLayout itemLikeLayout, @NonNull TextView itemLikeTv,
      @NonNull TextView itemName, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemImg = itemImg;
    this.itemLikeImg = itemLikeImg;
    this.itemLikeLayout = itemLikeLayout;
    this.itemLikeTv = itemLikeTv;
    this.itemName = itemName;
    this.itemTitle = itemTitle;
  }

  /**
   * Returns the LinearLayout root that bind received, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_* attributes have no container to resolve against.
   */
  @NonNull
  public static ItemHomeDynamics2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params; it is never attached by the
   * inflater itself.
   */
  @NonNull
  public static ItemHomeDynamics2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_dynamics2, parent, false);
    // The row is added manually, so a null parent combined with true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDynamics2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Views are looked up in the order avatar, img, like_img, like_layout, like_tv, name, title;
    // the first absent one in that order is the id reported.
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

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ItemHomeDynamics2Binding((LinearLayout) rootView, itemAvatar, itemImg, itemLikeImg,
          itemLikeLayout, itemLikeTv, itemName, itemTitle);
    }
    // Resolves the failed id to its package:type/name string so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
