/*
 * Binds the activity_publish_info layout to fifteen typed view fields, so callers reach its views
 * without their own lookups. inflate builds the view tree from the layout and passes its root to
 * bind. A caller can also hand an already inflated root straight to bind. bind resolves every
 * required id in a fixed order and either returns a fully populated instance or throws, so an
 * existing binding never holds a null view. All references are final and set once in the
 * constructor, and getRoot returns the LinearLayout passed to bind.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityPublishInfoBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the same view object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promotionCoinAmount;

  @NonNull
  public final TextView promotionCoinT;

  @NonNull
  public final TextView promotionRealTotal;

  @NonNull
  public final TextView promotionTotal;

  @NonNull
  public final TextView promotionTypeT;

  /**
   * Assigned from an unchecked generic lookup in bind, so if the layout declares a different view
   * class under publish_bt, bind fails with ClassCastException instead of returning.
   */
  @NonNull
  public final FancyButton publishBt;

  @NonNull
  public final LinearLayout publishDay;

  @NonNull
  public final EditText publishEt;

  @NonNull
  public final RecyclerView publishRv;

  @NonNull
  public final LinearLayout publishType;

  @NonNull
  public final RecyclerView publishTypeRv;

  @NonNull
  public final TextView publishTypeT;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivityPublishInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promotionCoinAmount, @NonNull TextView promotionCoinT,
      @NonNull TextView promotionRealTotal, @NonNull TextView promotionTotal,
      @NonNull TextView promotionTypeT, @NonNull FancyButton publishBt,
      @NonNull LinearLayout publishDay, @NonNull EditText publishEt,
      @NonNull RecyclerView publishRv, @NonNull LinearLayout publishType,
      @NonNull RecyclerView publishTypeRv, @NonNull TextView publishTypeT, @NonNull ImageView topBack,
      @NonNull TextView tv1, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.promotionCoinAmount = promotionCoinAmount;
    this.promotionCoinT = promotionCoinT;
    this.promotionRealTotal = promotionRealTotal;
    this.promotionTotal = promotionTotal;
    this.promotionTypeT = promotionTypeT;
    this.publishBt = publishBt;
    this.publishDay = publishDay;
    this.publishEt = publishEt;
    this.publishRv = publishRv;
    this.publishType = publishType;
    this.publishTypeRv = publishTypeRv;
    this.publishTypeT = publishTypeT;
    this.topBack = topBack;
    this.tv1 = tv1;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to be resolved against, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityPublishInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when attaching, because LayoutInflater would
    // otherwise return the parent rather than the layout root. Passing parent still lets the
    // root's layout params be built for that container.
    View root = inflater.inflate(R.layout.activity_publish_info, parent, false);
    // When true, parent must be non-null; the root is added as its last child before the lookups
    // run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate; it accepts any root that contains all fifteen ids, such as a tree inflated
   * elsewhere.
   */
  @NonNull
  public static ActivityPublishInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first one in this
      // order is reported.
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

      id = R.id.promotion_real_total;
      TextView promotionRealTotal = ViewBindings.findChildViewById(rootView, id);
      if (promotionRealTotal == null) {
        break missingId;
      }

      id = R.id.promotion_total;
      TextView promotionTotal = ViewBindings.findChildViewById(rootView, id);
      if (promotionTotal == null) {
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

      id = R.id.publish_day;
      LinearLayout publishDay = ViewBindings.findChildViewById(rootView, id);
      if (publishDay == null) {
        break missingId;
      }

      id = R.id.publish_et;
      EditText publishEt = ViewBindings.findChildViewById(rootView, id);
      if (publishEt == null) {
        break missingId;
      }

      id = R.id.publish_rv;
      RecyclerView publishRv = ViewBindings.findChildViewById(rootView, id);
      if (publishRv == null) {
        break missingId;
      }

      id = R.id.publish_type;
      LinearLayout publishType = ViewBindings.findChildViewById(rootView, id);
      if (publishType == null) {
        break missingId;
      }

      id = R.id.publish_type_rv;
      RecyclerView publishTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (publishTypeRv == null) {
        break missingId;
      }

      id = R.id.publish_type_t;
      TextView publishTypeT = ViewBindings.findChildViewById(rootView, id);
      if (publishTypeT == null) {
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

      // The cast happens only after all lookups succeed, so a root that is not a LinearLayout
      // raises ClassCastException rather than the missing-view error.
      return new ActivityPublishInfoBinding((LinearLayout) rootView, promotionCoinAmount,
          promotionCoinT, promotionRealTotal, promotionTotal, promotionTypeT, publishBt,
          publishDay, publishEt, publishRv, publishType, publishTypeRv, publishTypeT, topBack,
          tv1, viewPlaceholder);
    }
    // Example: if publish_day is absent, the six earlier lookups succeeded and the message ends
    // with its resource name in package:type/entry form, such as an id/publish_day entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as NullPointerException carrying the resource name, rather than
    // as a later dereference of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
