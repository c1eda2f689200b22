/*
 * Binds the fragment_service layout: a LinearLayout root and nine required LinearLayout children,
 * three each under the my_service_account, my_service_info and my_service_promotion id prefixes.
 * Both inflate overloads inflate the layout and hand its root to bind. bind resolves the nine ids
 * in a fixed order and throws, naming the first one it cannot find. The result exposes each child
 * as a final public field that is set once and never null.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class FragmentServiceBinding implements ViewBinding {
  /**
   * The root view handed to bind; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myServiceAccountAuth;

  @NonNull
  public final LinearLayout myServiceAccountWarn;

  /**
   * Has its own id, my_service_account_warn2, checked separately from my_service_account_warn, so
   * a layout with only one of the two fails bind.
   */
  @NonNull
  public final LinearLayout myServiceAccountWarn2;

  @NonNull
  public final LinearLayout myServiceInfoData;

  @NonNull
  public final LinearLayout myServiceInfoPromotion;

  @NonNull
  public final LinearLayout myServiceInfoStop;

  @NonNull
  public final LinearLayout myServicePromotionAd;

  @NonNull
  public final LinearLayout myServicePromotionStatistics;

  @NonNull
  public final LinearLayout myServicePromotionWorks;

  /**
   * All nine children share the LinearLayout type, so the compiler cannot catch two arguments in
   * swapped order; they must match the order bind passes them in.
   */
  private FragmentServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myServiceAccountAuth, @NonNull LinearLayout myServiceAccountWarn,
      @NonNull LinearLayout myServiceAccountWarn2, @NonNull LinearLayout myServiceInfoData,
      @NonNull LinearLayout myServiceInfoPromotion, @NonNull LinearLayout myServiceInfoStop,
      @NonNull LinearLayout myServicePromotionAd,
      @NonNull LinearLayout myServicePromotionStatistics,
      @NonNull LinearLayout myServicePromotionWorks) {
    this.rootView = rootView;
    this.myServiceAccountAuth = myServiceAccountAuth;
    this.myServiceAccountWarn = myServiceAccountWarn;
    this.myServiceAccountWarn2 = myServiceAccountWarn2;
    this.myServiceInfoData = myServiceInfoData;
    this.myServiceInfoPromotion = myServiceInfoPromotion;
    this.myServiceInfoStop = myServiceInfoStop;
    this.myServicePromotionAd = myServicePromotionAd;
    this.myServicePromotionStatistics = myServicePromotionStatistics;
    this.myServicePromotionWorks = myServicePromotionWorks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than parent, which is
    // what bind needs. parent still lends its layout params.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if only my_service_info_stop is missing, the first five lookups succeed and the
    // sixth breaks out. The message names my_service_info_stop, and the last three ids are never
    // looked up.
    missingId: {
      id = R.id.my_service_account_auth;
      LinearLayout myServiceAccountAuth = ViewBindings.findChildViewById(rootView, id);
      if (myServiceAccountAuth == null) {
        break missingId;
      }

      id = R.id.my_service_account_warn;
      LinearLayout myServiceAccountWarn = ViewBindings.findChildViewById(rootView, id);
      if (myServiceAccountWarn == null) {
        break missingId;
      }

      id = R.id.my_service_account_warn2;
      LinearLayout myServiceAccountWarn2 = ViewBindings.findChildViewById(rootView, id);
      if (myServiceAccountWarn2 == null) {
        break missingId;
      }

      id = R.id.my_service_info_data;
      LinearLayout myServiceInfoData = ViewBindings.findChildViewById(rootView, id);
      if (myServiceInfoData == null) {
        break missingId;
      }

      id = R.id.my_service_info_promotion;
      LinearLayout myServiceInfoPromotion = ViewBindings.findChildViewById(rootView, id);
      if (myServiceInfoPromotion == null) {
        break missingId;
      }

      id = R.id.my_service_info_stop;
      LinearLayout myServiceInfoStop = ViewBindings.findChildViewById(rootView, id);
      if (myServiceInfoStop == null) {
        break missingId;
      }

      id = R.id.my_service_promotion_ad;
      LinearLayout myServicePromotionAd = ViewBindings.findChildViewById(rootView, id);
      if (myServicePromotionAd == null) {
        break missingId;
      }

      id = R.id.my_service_promotion_statistics;
      LinearLayout myServicePromotionStatistics = ViewBindings.findChildViewById(rootView, id);
      if (myServicePromotionStatistics == null) {
        break missingId;
      }

      id = R.id.my_service_promotion_works;
      LinearLayout myServicePromotionWorks = ViewBindings.findChildViewById(rootView, id);
      if (myServicePromotionWorks == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new FragmentServiceBinding((LinearLayout) rootView, myServiceAccountAuth,
          myServiceAccountWarn, myServiceAccountWarn2, myServiceInfoData, myServiceInfoPromotion,
          myServiceInfoStop, myServicePromotionAd, myServicePromotionStatistics,
          myServicePromotionWorks);
    }
    // Reached only through a break, when id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
