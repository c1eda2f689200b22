/*
 * Binds the item_comment2 layout, a LinearLayout root with nine children (two image views, five
 * text views and two nested LinearLayouts), to typed final fields. Callers inflate through either
 * overload or call bind on an existing view. bind looks the nine ids up in a fixed order, stops at
 * the first one that is absent and throws naming it; only when all nine are found does it build
 * the object through the private constructor, which stores the references once.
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

public final class ItemComment2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCommentImg;

  @NonNull
  public final TextView itemCommentName;

  @NonNull
  public final TextView itemCommentT;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final ImageView itemLikeImg;

  /**
   * A LinearLayout container, typed as such so callers can use it as a group as well as a single
   * view; bind rejects any other class under this id with a ClassCastException.
   */
  @NonNull
  public final LinearLayout itemLikeLayout;

  @NonNull
  public final TextView itemLikeTv;

  @NonNull
  public final TextView itemReply;

  @NonNull
  public final LinearLayout ln1;

  /**
   * Private, so bind is the only way to build an instance; the argument order must match the call
   * in bind, which passes the views in the same order they are looked up.
   */
  private ItemComment2Binding(@NonNull LinearLayout rootView, @NonNull ImageView itemCommentImg,
      @NonNull TextView itemCommentName, @NonNull TextView itemCommentT,
      @NonNull TextView itemDate, @NonNull ImageView itemLikeImg,
      @NonNull LinearLayout itemLikeLayout, @NonNull TextView itemLikeTv,
      @NonNull TextView itemReply, @NonNull LinearLayout ln1) {
    this.rootView = rootView;
    this.itemCommentImg = itemCommentImg;
    this.itemCommentName = itemCommentName;
    this.itemCommentT = itemCommentT;
    this.itemDate = itemDate;
    this.itemLikeImg = itemLikeImg;
    this.itemLikeLayout = itemLikeLayout;
    this.itemLikeTv = itemLikeTv;
    this.itemReply = itemReply;
    this.ln1 = ln1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance bind received, on every call.
    return rootView;
  }

  @NonNull
  public static ItemComment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the item root rather than parent; parent only
    // supplies layout params, and the addView below does any attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_comment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComment2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups run in declaration order and break at the first null. Example: if the first four are
    // found but item_like_img is absent, id ends at R.id.item_like_img, the remaining four are
    // never searched, and only item_like_img is reported.
    missingId: {
      id = R.id.item_comment_img;
      ImageView itemCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentImg == null) {
        break missingId;
      }

      id = R.id.item_comment_name;
      TextView itemCommentName = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentName == null) {
        break missingId;
      }

      id = R.id.item_comment_t;
      TextView itemCommentT = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentT == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_like_img;
      ImageView itemLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (itemLikeImg == null) {
        break missingId;
      }

      // Found like any other id, so a view of another class under item_like_layout throws
      // ClassCastException here rather than being reported as missing.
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

      id = R.id.item_reply;
      TextView itemReply = ViewBindings.findChildViewById(rootView, id);
      if (itemReply == null) {
        break missingId;
      }

      id = R.id.ln1;
      LinearLayout ln1 = ViewBindings.findChildViewById(rootView, id);
      if (ln1 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ItemComment2Binding((LinearLayout) rootView, itemCommentImg, itemCommentName,
          itemCommentT, itemDate, itemLikeImg, itemLikeLayout, itemLikeTv, itemReply, ln1);
    }
    // getResourceName turns the failing id into its full package:id/name form, so the message
    // names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
