/*
 * Exposes the item_user_search layout's root LinearLayout and its five children, four TextViews
 * and one ImageView, as final fields so rows can be filled without findViewById calls. inflate
 * builds the tree and passes the root to bind, and bind can also wrap a tree inflated elsewhere.
 * bind checks each child in turn and constructs the binding only when all five are present;
 * otherwise it throws, naming the first missing ID.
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

public final class ItemUserSearchBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView itemBt;

  @NonNull public final TextView itemFans;

  @NonNull public final ImageView itemImg;

  @NonNull public final TextView itemName;

  @NonNull public final TextView itemNo;

  /**
   * The argument order must match the call at the end of bind. Four of the five children are
   * TextViews, so a swapped pair would still compile and bind the wrong views.
   */
  private ItemUserSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView itemBt,
      @NonNull TextView itemFans, @NonNull ImageView itemImg, @NonNull TextView itemName,
      @NonNull TextView itemNo) {
    this.rootView = rootView;
    this.itemBt = itemBt;
    this.itemFans = itemFans;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.itemNo = itemNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false: the parent only supplies LayoutParams, and attaching
    // happens only through addView when attachToParent is set.
    View root = inflater.inflate(R.layout.item_user_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSearchBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in the order item_bt, item_fans, item_img, item_name, item_no. A
    // missing item_fans, for instance, stops the search there, and item_img onward are never
    // looked up.
    missingId: {
      id = R.id.item_bt;
      TextView itemBt = ViewBindings.findChildViewById(rootView, id);
      if (itemBt == null) {
        break missingId;
      }

      id = R.id.item_fans;
      TextView itemFans = ViewBindings.findChildViewById(rootView, id);
      if (itemFans == null) {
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

      id = R.id.item_no;
      TextView itemNo = ViewBindings.findChildViewById(rootView, id);
      if (itemNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemUserSearchBinding((LinearLayout) rootView, itemBt, itemFans, itemImg, itemName,
          itemNo);
    }
    // Control gets here only through a break, so id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
