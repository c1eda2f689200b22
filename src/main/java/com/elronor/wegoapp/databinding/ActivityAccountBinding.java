/*
 * Binds the account layout: a LinearLayout root with twelve required children, which include row
 * layouts, text views, a back image, a placeholder and a SwitchButton. The inflate overloads
 * inflate the layout and hand its root to bind. bind finds each child by id, in the order the
 * fields are declared, and stops at the first one missing. It either returns a fully populated,
 * immutable binding or throws a NullPointerException that names that id.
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
import com.elronor.wegoapp.utils.button.SwitchButton;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountChangeLayout;

  @NonNull
  public final TextView accountChangeT;

  @NonNull
  public final TextView accountNoT;

  @NonNull
  public final LinearLayout accountPwdLayout;

  @NonNull
  public final TextView accountTypeT;

  @NonNull
  public final LinearLayout accountZhuxiaoLayout;

  /**
   * Typed as the app's SwitchButton, so bind's generic lookup casts to that class. A different
   * widget under this id fails with ClassCastException rather than being returned.
   */
  @NonNull
  public final SwitchButton fySettingNonoticeSwitchBt;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final LinearLayout userinfoPhoneLayout;

  @NonNull
  public final TextView userinfoPhoneT;

  @NonNull
  public final TextView userinfoTagT;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Takes the views in the same order bind resolves them, and each has already been checked for
   * null there.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountChangeLayout, @NonNull TextView accountChangeT,
      @NonNull TextView accountNoT, @NonNull LinearLayout accountPwdLayout,
      @NonNull TextView accountTypeT, @NonNull LinearLayout accountZhuxiaoLayout,
      @NonNull SwitchButton fySettingNonoticeSwitchBt, @NonNull ImageView topBack,
      @NonNull LinearLayout userinfoPhoneLayout, @NonNull TextView userinfoPhoneT,
      @NonNull TextView userinfoTagT, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.accountChangeLayout = accountChangeLayout;
    this.accountChangeT = accountChangeT;
    this.accountNoT = accountNoT;
    this.accountPwdLayout = accountPwdLayout;
    this.accountTypeT = accountTypeT;
    this.accountZhuxiaoLayout = accountZhuxiaoLayout;
    this.fySettingNonoticeSwitchBt = fySettingNonoticeSwitchBt;
    this.topBack = topBack;
    this.userinfoPhoneLayout = userinfoPhoneLayout;
    this.userinfoPhoneT = userinfoPhoneT;
    this.userinfoTagT = userinfoTagT;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root stays detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always gets the layout's root. When
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Breaking out of this block skips construction, with id left at the failed lookup. Example:
    // if account_pwd_layout is absent, the three earlier lookups succeed, id equals
    // R.id.account_pwd_layout at the break, and the thrown message carries that resource name.
    missingId: {
      id = R.id.account_change_layout;
      LinearLayout accountChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountChangeLayout == null) {
        break missingId;
      }

      id = R.id.account_change_t;
      TextView accountChangeT = ViewBindings.findChildViewById(rootView, id);
      if (accountChangeT == null) {
        break missingId;
      }

      id = R.id.account_no_t;
      TextView accountNoT = ViewBindings.findChildViewById(rootView, id);
      if (accountNoT == null) {
        break missingId;
      }

      id = R.id.account_pwd_layout;
      LinearLayout accountPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountPwdLayout == null) {
        break missingId;
      }

      id = R.id.account_type_t;
      TextView accountTypeT = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeT == null) {
        break missingId;
      }

      id = R.id.account_zhuxiao_layout;
      LinearLayout accountZhuxiaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountZhuxiaoLayout == null) {
        break missingId;
      }

      id = R.id.fy_setting_nonotice_switchBt;
      SwitchButton fySettingNonoticeSwitchBt = ViewBindings.findChildViewById(rootView, id);
      if (fySettingNonoticeSwitchBt == null) {
        break missingId;
      }

      // Lookups are limited to this root's descendants, so layouts that reuse top_back or
      // view_placeholder do not interfere with each other.
      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.userinfo_phone_layout;
      LinearLayout userinfoPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (userinfoPhoneLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_phone_t;
      TextView userinfoPhoneT = ViewBindings.findChildViewById(rootView, id);
      if (userinfoPhoneT == null) {
        break missingId;
      }

      id = R.id.userinfo_tag_t;
      TextView userinfoTagT = ViewBindings.findChildViewById(rootView, id);
      if (userinfoTagT == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityAccountBinding((LinearLayout) rootView, accountChangeLayout, accountChangeT,
          accountNoT, accountPwdLayout, accountTypeT, accountZhuxiaoLayout, fySettingNonoticeSwitchBt,
          topBack, userinfoPhoneLayout, userinfoPhoneT, userinfoTagT, viewPlaceholder);
    }
    // Resolves the int id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
