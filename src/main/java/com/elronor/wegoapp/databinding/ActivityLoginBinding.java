/*
 * Gives typed access to the thirteen named views of the activity_login layout, plus its
 * LinearLayout root. inflate builds the tree from the layout resource and passes it to bind. bind
 * can also be called on an existing tree. bind looks up each view in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException naming the first missing
 * view. The fields are final and public, so callers read the views directly and never see a
 * partially filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginAgreePrivacy;

  @NonNull
  public final ImageView loginAgreeSel;

  @NonNull
  public final TextView loginAgreeUser;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final FancyButton loginBt;

  @NonNull
  public final FancyButton loginBtCode;

  @NonNull
  public final TextView loginBtRegister;

  @NonNull
  public final TextView loginForget;

  @NonNull
  public final EditText loginPhone;

  @NonNull
  public final EditText loginPwd;

  /**
   * Typed only as View, so anything beyond base View methods needs a cast by the caller.
   */
  @NonNull
  public final View loginPwdLing;

  @NonNull
  public final ImageView loginWx;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so bind is the only route to an instance, and its lookups guarantee every argument is
   * non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginAgreePrivacy, @NonNull ImageView loginAgreeSel,
      @NonNull TextView loginAgreeUser, @NonNull ImageView loginBack, @NonNull FancyButton loginBt,
      @NonNull FancyButton loginBtCode, @NonNull TextView loginBtRegister,
      @NonNull TextView loginForget, @NonNull EditText loginPhone, @NonNull EditText loginPwd,
      @NonNull View loginPwdLing, @NonNull ImageView loginWx, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.loginAgreePrivacy = loginAgreePrivacy;
    this.loginAgreeSel = loginAgreeSel;
    this.loginAgreeUser = loginAgreeUser;
    this.loginBack = loginBack;
    this.loginBt = loginBt;
    this.loginBtCode = loginBtCode;
    this.loginBtRegister = loginBtRegister;
    this.loginForget = loginForget;
    this.loginPhone = loginPhone;
    this.loginPwd = loginPwd;
    this.loginPwdLing = loginPwdLing;
    this.loginWx = loginWx;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree; the caller must attach the returned root itself, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the returned view is the layout root, not the parent. The
    // parent still supplies layout parameters for the root's attributes.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // If this flag is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, so when several views are missing only the first is
    // reported. Fixing that one may then expose the next.
    missingId: {
      id = R.id.login_agree_privacy;
      TextView loginAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.login_agree_sel;
      ImageView loginAgreeSel = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreeSel == null) {
        break missingId;
      }

      id = R.id.login_agree_user;
      TextView loginAgreeUser = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreeUser == null) {
        break missingId;
      }

      id = R.id.login_back;
      ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.login_bt;
      // The declared type must match the view in the layout; a mismatch throws ClassCastException
      // at this assignment rather than returning null.
      FancyButton loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      id = R.id.login_bt_code;
      FancyButton loginBtCode = ViewBindings.findChildViewById(rootView, id);
      if (loginBtCode == null) {
        break missingId;
      }

      id = R.id.login_bt_register;
      TextView loginBtRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginBtRegister == null) {
        break missingId;
      }

      id = R.id.login_forget;
      TextView loginForget = ViewBindings.findChildViewById(rootView, id);
      if (loginForget == null) {
        break missingId;
      }

      id = R.id.login_phone;
      EditText loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      EditText loginPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.login_pwd_ling;
      View loginPwdLing = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdLing == null) {
        break missingId;
      }

      id = R.id.login_wx;
      ImageView loginWx = ViewBindings.findChildViewById(rootView, id);
      if (loginWx == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown here.
      return new ActivityLoginBinding((LinearLayout) rootView, loginAgreePrivacy, loginAgreeSel,
          loginAgreeUser, loginBack, loginBt, loginBtCode, loginBtRegister, loginForget, loginPhone,
          loginPwd, loginPwdLing, loginWx, viewPlaceholder);
    }
    // Only reached by a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
