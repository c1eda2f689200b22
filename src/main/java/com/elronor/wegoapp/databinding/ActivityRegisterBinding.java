/*
 * Binds the activity_register layout to eleven typed view fields, including two EditText inputs, a
 * FancyButton and two ImageViews. inflate creates the tree from the layout and hands its root to
 * bind. bind looks up each id in a fixed order and returns an instance only when all are present,
 * so no public field is ever null. The constructor is private, which makes bind the single path
 * that creates a binding, and getRoot returns the LinearLayout bind received.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout, the type bind casts the root to.
   */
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

  /**
   * Taken from an unchecked generic lookup, so a different view class declared under register_bt
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final FancyButton registerBt;

  @NonNull
  public final EditText registerCode;

  @NonNull
  public final TextView registerCodeSend;

  @NonNull
  public final EditText registerPhone;

  @NonNull
  public final LinearLayout registerUsertypeLayout;

  @NonNull
  public final TextView registerUsertypeT;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private; bind constructs the instance only after confirming every view argument is non-null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginAgreePrivacy, @NonNull ImageView loginAgreeSel,
      @NonNull TextView loginAgreeUser, @NonNull ImageView loginBack, @NonNull FancyButton registerBt,
      @NonNull EditText registerCode, @NonNull TextView registerCodeSend,
      @NonNull EditText registerPhone, @NonNull LinearLayout registerUsertypeLayout,
      @NonNull TextView registerUsertypeT, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.loginAgreePrivacy = loginAgreePrivacy;
    this.loginAgreeSel = loginAgreeSel;
    this.loginAgreeUser = loginAgreeUser;
    this.loginBack = loginBack;
    this.registerBt = registerBt;
    this.registerCode = registerCode;
    this.registerCodeSend = registerCodeSend;
    this.registerPhone = registerPhone;
    this.registerUsertypeLayout = registerUsertypeLayout;
    this.registerUsertypeT = registerUsertypeT;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; true would make LayoutInflater return
    // the parent instead. parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Requires a non-null parent whenever attaching; the root is appended to it before the
    // lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing tree without inflating; the root must contain all eleven ids, whichever
   * screen inflated it.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the first in this order is the
      // one reported.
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

      id = R.id.register_bt;
      FancyButton registerBt = ViewBindings.findChildViewById(rootView, id);
      if (registerBt == null) {
        break missingId;
      }

      id = R.id.register_code;
      EditText registerCode = ViewBindings.findChildViewById(rootView, id);
      if (registerCode == null) {
        break missingId;
      }

      id = R.id.register_code_send;
      TextView registerCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (registerCodeSend == null) {
        break missingId;
      }

      id = R.id.register_phone;
      EditText registerPhone = ViewBindings.findChildViewById(rootView, id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.register_usertype_layout;
      LinearLayout registerUsertypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerUsertypeLayout == null) {
        break missingId;
      }

      id = R.id.register_usertype_t;
      TextView registerUsertypeT = ViewBindings.findChildViewById(rootView, id);
      if (registerUsertypeT == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a root of another type fails with
      // ClassCastException, not the missing-view message.
      return new ActivityRegisterBinding((LinearLayout) rootView, loginAgreePrivacy, loginAgreeSel,
          loginAgreeUser, loginBack, registerBt, registerCode, registerCodeSend, registerPhone,
          registerUsertypeLayout, registerUsertypeT, viewPlaceholder);
    }
    // Example: if register_phone is missing, the seven lookups before it succeeded, and the
    // message ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Turns a layout mismatch into an immediate NullPointerException that names the id, before any
    // caller can dereference a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
