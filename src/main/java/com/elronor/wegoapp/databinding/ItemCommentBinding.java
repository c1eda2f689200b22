/*
 * Wraps the inflated item_comment row layout and keeps direct references to its root LinearLayout
 * and thirteen child views, so row code can reach them without repeated id searches. Both inflate
 * overloads end in bind, which looks up every required id in a fixed order and only then calls the
 * private constructor, so an instance exists only when every view was found. The root is cast to
 * LinearLayout, and getRoot hands it back for placing in a list or screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the exact view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemChildCloseLayout;

  @NonNull
  public final LinearLayout itemChildMoreLayout;

  @NonNull
  public final LinearLayout itemChildMoreParentLayout;

  /**
   * The only field of RecyclerView type in this binding; nothing here gives it an adapter or
   * layout manager, so the caller must set those before it can show items.
   */
  @NonNull
  public final RecyclerView itemChildRv;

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

  @NonNull
  public final LinearLayout itemLikeLayout;

  @NonNull
  public final TextView itemLikeTv;

  @NonNull
  public final TextView itemReply;

  @NonNull
  public final LinearLayout ln1;

  private ItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemChildCloseLayout, @NonNull LinearLayout itemChildMoreLayout,
      @NonNull LinearLayout itemChildMoreParentLayout, @NonNull RecyclerView itemChildRv,
      @NonNull ImageView itemCommentImg, @NonNull TextView itemCommentName,
      @NonNull TextView itemCommentT, @NonNull TextView itemDate, @NonNull ImageView itemLikeImg,
      @NonNull LinearLayout itemLikeLayout, @NonNull TextView itemLikeTv,
      @NonNull TextView itemReply, @NonNull LinearLayout ln1) {
    this.rootView = rootView;
    this.itemChildCloseLayout = itemChildCloseLayout;
    this.itemChildMoreLayout = itemChildMoreLayout;
    this.itemChildMoreParentLayout = itemChildMoreParentLayout;
    this.itemChildRv = itemChildRv;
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

  /**
   * Returns the LinearLayout typed more narrowly than the View that ViewBinding declares, so
   * callers need no cast to use LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to resolve the row's root layout_*
   * attributes against; the three-argument form with a real parent keeps them.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, because an attaching inflate returns the parent
   * rather than the new row, and bind needs the row's own root.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    // Attaching happens here by hand, so parent must be non-null whenever attachToParent is true,
    // or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, such as a recycled row; rootView must be a
   * LinearLayout, or the cast when building the binding throws ClassCastException.
   */
  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Ids are checked in the order written below, so if item_date and item_reply are both absent,
    // item_date is the one named in the exception.
    missingId: {
      id = R.id.item_child_close_layout;
      LinearLayout itemChildCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChildCloseLayout == null) {
        break missingId;
      }

      id = R.id.item_child_more_layout;
      LinearLayout itemChildMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChildMoreLayout == null) {
        break missingId;
      }

      id = R.id.item_child_more_parent_layout;
      LinearLayout itemChildMoreParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChildMoreParentLayout == null) {
        break missingId;
      }

      id = R.id.item_child_rv;
      RecyclerView itemChildRv = ViewBindings.findChildViewById(rootView, id);
      if (itemChildRv == null) {
        break missingId;
      }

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

      // Reached only after all thirteen lookups returned a view.
      return new ItemCommentBinding((LinearLayout) rootView, itemChildCloseLayout,
          itemChildMoreLayout, itemChildMoreParentLayout, itemChildRv, itemCommentImg,
          itemCommentName, itemCommentT, itemDate, itemLikeImg, itemLikeLayout, itemLikeTv,
          itemReply, ln1);
    }
    // Turns the numeric id into its package:type/name string, so the message names the view, for
    // example ending in id/item_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout out of step with this class fails at bind time rather than
    // later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
