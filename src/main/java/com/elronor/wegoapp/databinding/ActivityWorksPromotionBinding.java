/*
 * Binds the activity_works_promotion layout, rooted in a LinearLayout, to twelve typed views: six
 * TextViews plus a RecyclerView, a LinearLayout, a FancyButton, a SmartRefreshLayout, an ImageView
 * and a plain View. Both inflate overloads inflate the layout and then call bind, which can also
 * be used on a root inflated elsewhere. bind looks up every id in a fixed order and calls the
 * private constructor only once all are found. The first absent id ends the lookups and is
 * reported by name in a NullPointerException. The binding holds nothing but these final view
 * references.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elronor.wegoapp.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityWorksPromotionBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView opinionRv;

  /**
   * The TextViews here are bound by id only. bind checks their presence and type but sets no text,
   * so any content comes from the layout or from callers.
   */
  @NonNull
  public final TextView promotionCoinAmount;

  @NonNull
  public final TextView promotionCoinT;

  @NonNull
  public final TextView promotionTotal;

  @NonNull
  public final TextView promotionTotalOld;

  @NonNull
  public final LinearLayout promotionTypeLayout;

  @NonNull
  public final TextView promotionTypeT;

  @NonNull
  public final FancyButton publishBt;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView topBack;

  /**
   * Found by R.id.tv1 and typed as TextView.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private so that a binding exists only after bind has found every view.
   */
  private ActivityWorksPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView opinionRv, @NonNull TextView promotionCoinAmount,
      @NonNull TextView promotionCoinT, @NonNull TextView promotionTotal,
      @NonNull TextView promotionTotalOld, @NonNull LinearLayout promotionTypeLayout,
      @NonNull TextView promotionTypeT, @NonNull FancyButton publishBt,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView topBack, @NonNull TextView tv1,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.opinionRv = opinionRv;
    this.promotionCoinAmount = promotionCoinAmount;
    this.promotionCoinT = promotionCoinT;
    this.promotionTotal = promotionTotal;
    this.promotionTotalOld = promotionTotalOld;
    this.promotionTypeLayout = promotionTypeLayout;
    this.promotionTypeT = promotionTypeT;
    this.publishBt = publishBt;
    this.refreshLayout = refreshLayout;
    this.topBack = topBack;
    this.tv1 = tv1;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorksPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent, if given, only supplies
    // layout params. The explicit addView below then attaches the root once.
    View root = inflater.inflate(R.layout.activity_works_promotion, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksPromotionBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A null lookup breaks to the throw after this block, skipping the constructor, with id left
    // at the missing view.
    missingId: {
      // The order here decides which id is reported. For example, with both promotion_total and
      // tv1 absent, the message names promotion_total because it is checked first.
      id = R.id.opinion_rv;
      RecyclerView opinionRv = ViewBindings.findChildViewById(rootView, id);
      if (opinionRv == null) {
        break missingId;
      }

      id = R.id.promotion_coin_amount;
      TextView promotionCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (promotionCoinAmount == null) {
        break missingId;
      }

      id = R.id.promotion_coin_t;
      TextView promotionCoinT = ViewBindings.findChildViewById(rootView, id);
      if (promotionCoinT == null) {
        break missingId;
      }

      id = R.id.promotion_total;
      TextView promotionTotal = ViewBindings.findChildViewById(rootView, id);
      if (promotionTotal == null) {
        break missingId;
      }

      id = R.id.promotion_total_old;
      TextView promotionTotalOld = ViewBindings.findChildViewById(rootView, id);
      if (promotionTotalOld == null) {
        break missingId;
      }

      id = R.id.promotion_type_layout;
      LinearLayout promotionTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionTypeLayout == null) {
        break missingId;
      }

      id = R.id.promotion_type_t;
      TextView promotionTypeT = ViewBindings.findChildViewById(rootView, id);
      if (promotionTypeT == null) {
        break missingId;
      }

      id = R.id.publish_bt;
      FancyButton publishBt = ViewBindings.findChildViewById(rootView, id);
      if (publishBt == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is another type, even after
      // all child lookups have succeeded.
      return new ActivityWorksPromotionBinding((LinearLayout) rootView, opinionRv,
          promotionCoinAmount, promotionCoinT, promotionTotal, promotionTotalOld,
          promotionTypeLayout, promotionTypeT, publishBt, refreshLayout, topBack, tv1,
          viewPlaceholder);
    }
    // Converts the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
