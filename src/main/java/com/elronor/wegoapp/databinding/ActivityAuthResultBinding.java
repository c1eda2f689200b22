/*
 * Gives typed, non-null access to the twenty-four child views and LinearLayout root of the
 * activity_auth_result layout. Its ids include those found in the business and person bindings,
 * plus auth_result_busi, auth_result_persion, auth_result_img, auth_result_t and auth_failed_t.
 * Several ids that are EditText fields in those bindings are declared here as TextView. inflate
 * produces the view tree and hands its root to bind. bind resolves every id in a fixed order and
 * constructs the binding only when all are found, otherwise throwing with the first missing id's
 * name.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityAuthResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressSearchRv;

  /**
   * A TextView here, unlike the EditText of the same name in ActivityAuthBusinessBinding, so
   * getText returns a CharSequence rather than an Editable.
   */
  @NonNull
  public final TextView authAddressEt;

  @NonNull
  public final LinearLayout authCityLayout;

  @NonNull
  public final TextView authCityT;

  /**
   * Like authNameEt below, this is typed TextView here but EditText in ActivityAuthPersonBinding,
   * so shared code must use only TextView methods on it.
   */
  @NonNull
  public final TextView authCodeEt;

  @NonNull
  public final TextView authFailedT;

  @NonNull
  public final ImageView authIdcardHead;

  @NonNull
  public final ImageView authIdcardOther;

  @NonNull
  public final TextView authNameEt;

  @NonNull
  public final TextView authProfileEt;

  /**
   * This container is a RelativeLayout while authResultPersion is a LinearLayout, so only methods
   * declared on View or ViewGroup work on both through one code path.
   */
  @NonNull
  public final RelativeLayout authResultBusi;

  @NonNull
  public final ImageView authResultImg;

  /**
   * Name kept as spelled; it must match the auth_result_persion id that bind looks up.
   */
  @NonNull
  public final LinearLayout authResultPersion;

  @NonNull
  public final TextView authResultT;

  @NonNull
  public final RecyclerView authRv;

  @NonNull
  public final NestedScrollView authScrollview;

  @NonNull
  public final LinearLayout authTypeLayout;

  @NonNull
  public final TextView authTypeT;

  @NonNull
  public final ImageView authZizhi;

  @NonNull
  public final FancyButton fancyBt;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private; reached only from bind after all twenty-four lookups succeeded, so every field is
   * non-null.
   */
  private ActivityAuthResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressSearchRv, @NonNull TextView authAddressEt,
      @NonNull LinearLayout authCityLayout, @NonNull TextView authCityT,
      @NonNull TextView authCodeEt, @NonNull TextView authFailedT,
      @NonNull ImageView authIdcardHead, @NonNull ImageView authIdcardOther,
      @NonNull TextView authNameEt, @NonNull TextView authProfileEt,
      @NonNull RelativeLayout authResultBusi, @NonNull ImageView authResultImg,
      @NonNull LinearLayout authResultPersion, @NonNull TextView authResultT,
      @NonNull RecyclerView authRv, @NonNull NestedScrollView authScrollview,
      @NonNull LinearLayout authTypeLayout, @NonNull TextView authTypeT,
      @NonNull ImageView authZizhi, @NonNull FancyButton fancyBt, @NonNull ImageView topBack,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.addressSearchRv = addressSearchRv;
    this.authAddressEt = authAddressEt;
    this.authCityLayout = authCityLayout;
    this.authCityT = authCityT;
    this.authCodeEt = authCodeEt;
    this.authFailedT = authFailedT;
    this.authIdcardHead = authIdcardHead;
    this.authIdcardOther = authIdcardOther;
    this.authNameEt = authNameEt;
    this.authProfileEt = authProfileEt;
    this.authResultBusi = authResultBusi;
    this.authResultImg = authResultImg;
    this.authResultPersion = authResultPersion;
    this.authResultT = authResultT;
    this.authRv = authRv;
    this.authScrollview = authScrollview;
    this.authTypeLayout = authTypeLayout;
    this.authTypeT = authTypeT;
    this.authZizhi = authZizhi;
    this.fancyBt = fancyBt;
    this.topBack = topBack;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent-generated layout params until
    // the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind requires. The manual addView below throws NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.activity_auth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was missing.
    // Because the order is fixed, only the first absent id is reported; for example, with
    // auth_failed_t and tv2 both absent, only auth_failed_t is named.
    missingId: {
      id = R.id.address_search_rv;
      RecyclerView addressSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchRv == null) {
        break missingId;
      }

      id = R.id.auth_address_et;
      // Assigned to a TextView, so an EditText or any other TextView subclass with this id binds
      // here, while a non-TextView with this id throws ClassCastException at this assignment.
      TextView authAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (authAddressEt == null) {
        break missingId;
      }

      id = R.id.auth_city_layout;
      LinearLayout authCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (authCityLayout == null) {
        break missingId;
      }

      id = R.id.auth_city_t;
      TextView authCityT = ViewBindings.findChildViewById(rootView, id);
      if (authCityT == null) {
        break missingId;
      }

      id = R.id.auth_code_et;
      TextView authCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (authCodeEt == null) {
        break missingId;
      }

      id = R.id.auth_failed_t;
      TextView authFailedT = ViewBindings.findChildViewById(rootView, id);
      if (authFailedT == null) {
        break missingId;
      }

      id = R.id.auth_idcard_head;
      ImageView authIdcardHead = ViewBindings.findChildViewById(rootView, id);
      if (authIdcardHead == null) {
        break missingId;
      }

      id = R.id.auth_idcard_other;
      ImageView authIdcardOther = ViewBindings.findChildViewById(rootView, id);
      if (authIdcardOther == null) {
        break missingId;
      }

      id = R.id.auth_name_et;
      TextView authNameEt = ViewBindings.findChildViewById(rootView, id);
      if (authNameEt == null) {
        break missingId;
      }

      id = R.id.auth_profile_et;
      TextView authProfileEt = ViewBindings.findChildViewById(rootView, id);
      if (authProfileEt == null) {
        break missingId;
      }

      id = R.id.auth_result_busi;
      // Cast to RelativeLayout at this assignment; a layout that gives this id another ViewGroup
      // type fails here with ClassCastException, not with the missing-view message.
      RelativeLayout authResultBusi = ViewBindings.findChildViewById(rootView, id);
      if (authResultBusi == null) {
        break missingId;
      }

      id = R.id.auth_result_img;
      ImageView authResultImg = ViewBindings.findChildViewById(rootView, id);
      if (authResultImg == null) {
        break missingId;
      }

      id = R.id.auth_result_persion;
      LinearLayout authResultPersion = ViewBindings.findChildViewById(rootView, id);
      if (authResultPersion == null) {
        break missingId;
      }

      id = R.id.auth_result_t;
      TextView authResultT = ViewBindings.findChildViewById(rootView, id);
      if (authResultT == null) {
        break missingId;
      }

      id = R.id.auth_rv;
      RecyclerView authRv = ViewBindings.findChildViewById(rootView, id);
      if (authRv == null) {
        break missingId;
      }

      id = R.id.auth_scrollview;
      NestedScrollView authScrollview = ViewBindings.findChildViewById(rootView, id);
      if (authScrollview == null) {
        break missingId;
      }

      id = R.id.auth_type_layout;
      LinearLayout authTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authTypeLayout == null) {
        break missingId;
      }

      id = R.id.auth_type_t;
      TextView authTypeT = ViewBindings.findChildViewById(rootView, id);
      if (authTypeT == null) {
        break missingId;
      }

      id = R.id.auth_zizhi;
      ImageView authZizhi = ViewBindings.findChildViewById(rootView, id);
      if (authZizhi == null) {
        break missingId;
      }

      id = R.id.fancy_bt;
      FancyButton fancyBt = ViewBindings.findChildViewById(rootView, id);
      if (fancyBt == null) {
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

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout and throws ClassCastException otherwise, even though
      // every child lookup has already passed.
      return new ActivityAuthResultBinding((LinearLayout) rootView, addressSearchRv, authAddressEt,
          authCityLayout, authCityT, authCodeEt, authFailedT, authIdcardHead, authIdcardOther,
          authNameEt, authProfileEt, authResultBusi, authResultImg, authResultPersion, authResultT,
          authRv, authScrollview, authTypeLayout, authTypeT, authZizhi, fancyBt, topBack, tv1, tv2,
          viewPlaceholder);
    }
    // Runs only on the failure path; getResourceName turns the id into its package:type/name form,
    // for example com.elronor.wegoapp:id/auth_result_t.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
