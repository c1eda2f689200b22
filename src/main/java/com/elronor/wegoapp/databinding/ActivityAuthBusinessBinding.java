/*
 * Gives typed, non-null references to the views of the activity_auth_business layout, so callers
 * do not repeat id lookups or casts. An instance can only be created by bind, either directly on
 * an existing view tree or through the inflate overloads, which inflate the layout and hand its
 * root to bind. bind resolves each required view by id in a fixed order. It builds the object only
 * when all of them are found, and otherwise throws, naming the first id it could not find. The
 * root is held privately as a LinearLayout and is exposed only through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityAuthBusinessBinding implements ViewBinding {
  /**
   * Root of the tree that bind was given; bind casts it to LinearLayout, so a layout with any
   * other root type never produces an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressSearchRv;

  @NonNull
  public final EditText authAddressEt;

  @NonNull
  public final EditText authAddressNoEt;

  @NonNull
  public final View authAddressShade;

  @NonNull
  public final LinearLayout authCityLayout;

  @NonNull
  public final TextView authCityT;

  @NonNull
  public final ImageView authIdcardHead;

  @NonNull
  public final ImageView authIdcardOther;

  @NonNull
  public final EditText authProfileEt;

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
  public final View viewPlaceholder;

  /**
   * Private, so bind is the only caller, and it passes only values it has already checked against
   * null; every public field is therefore non-null for the life of the object.
   */
  private ActivityAuthBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressSearchRv, @NonNull EditText authAddressEt,
      @NonNull EditText authAddressNoEt, @NonNull View authAddressShade,
      @NonNull LinearLayout authCityLayout, @NonNull TextView authCityT,
      @NonNull ImageView authIdcardHead, @NonNull ImageView authIdcardOther,
      @NonNull EditText authProfileEt, @NonNull RecyclerView authRv,
      @NonNull NestedScrollView authScrollview, @NonNull LinearLayout authTypeLayout,
      @NonNull TextView authTypeT, @NonNull ImageView authZizhi, @NonNull FancyButton fancyBt,
      @NonNull ImageView topBack, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.addressSearchRv = addressSearchRv;
    this.authAddressEt = authAddressEt;
    this.authAddressNoEt = authAddressNoEt;
    this.authAddressShade = authAddressShade;
    this.authCityLayout = authCityLayout;
    this.authCityT = authCityT;
    this.authIdcardHead = authIdcardHead;
    this.authIdcardOther = authIdcardOther;
    this.authProfileEt = authProfileEt;
    this.authRv = authRv;
    this.authScrollview = authScrollview;
    this.authTypeLayout = authTypeLayout;
    this.authTypeT = authTypeT;
    this.authZizhi = authZizhi;
    this.fancyBt = fancyBt;
    this.topBack = topBack;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the root's layout_ attributes, and the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityAuthBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout params generated from it. Attachment is
    // always false here and is done by hand below, so bind always receives the layout's own root
    // rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_auth_business, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // with null this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, provided its root is a LinearLayout and every id
   * looked up below exists somewhere beneath it.
   */
  @NonNull
  public static ActivityAuthBusinessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    // id always holds the last id tried, so after a break it identifies exactly the view whose
    // lookup returned null.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing, only the first one is
      // reported; for example, with both address_search_rv and fancy_bt absent, the message names
      // address_search_rv.
      id = R.id.address_search_rv;
      // findChildViewById is generic, so the result is cast to RecyclerView at this assignment. A
      // view that has this id but a different type fails with ClassCastException here instead of
      // being reported as missing.
      RecyclerView addressSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchRv == null) {
        break missingId;
      }

      id = R.id.auth_address_et;
      EditText authAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (authAddressEt == null) {
        break missingId;
      }

      id = R.id.auth_address_no_et;
      EditText authAddressNoEt = ViewBindings.findChildViewById(rootView, id);
      if (authAddressNoEt == null) {
        break missingId;
      }

      id = R.id.auth_address_shade;
      View authAddressShade = ViewBindings.findChildViewById(rootView, id);
      if (authAddressShade == null) {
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

      id = R.id.auth_profile_et;
      EditText authProfileEt = ViewBindings.findChildViewById(rootView, id);
      if (authProfileEt == null) {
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

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout, even though all child views were found.
      return new ActivityAuthBusinessBinding((LinearLayout) rootView, addressSearchRv, authAddressEt,
          authAddressNoEt, authAddressShade, authCityLayout, authCityT, authIdcardHead,
          authIdcardOther, authProfileEt, authRv, authScrollview, authTypeLayout, authTypeT,
          authZizhi, fancyBt, topBack, viewPlaceholder);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example
    // com.elronor.wegoapp:id/auth_zizhi. This runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name in its message, not
    // as an inflation error, so a handler for layout problems must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
