/*
 * Binds the activity_reset_pwd layout to six typed view fields: a FancyButton, an ImageView, two
 * EditTexts, a TextView and a plain View. inflate builds the tree and passes its root to bind.
 * bind checks each id in order and returns a fully populated instance or throws, so every public
 * field is non-null after construction.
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

public final class ActivityResetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by an unchecked generic lookup, so if fancy_bt is declared as another view class, bind
   * throws ClassCastException.
   */
  @NonNull
  public final FancyButton fancyBt;

  @NonNull
  public final ImageView forgetBack;

  @NonNull
  public final EditText forgetCode;

  @NonNull
  public final TextView forgetCodeSend;

  @NonNull
  public final EditText forgetPwd;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private; only bind calls it, with views already checked for null.
   */
  private ActivityResetPwdBinding(@NonNull LinearLayout rootView, @NonNull FancyButton fancyBt,
      @NonNull ImageView forgetBack, @NonNull EditText forgetCode,
      @NonNull TextView forgetCodeSend, @NonNull EditText forgetPwd,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.fancyBt = fancyBt;
    this.forgetBack = forgetBack;
    this.forgetCode = forgetCode;
    this.forgetCodeSend = forgetCodeSend;
    this.forgetPwd = forgetPwd;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment, so the root's layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value while still letting parent shape its
    // layout params.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    // Attaching requires a non-null parent; the root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Checked in field order; with several ids missing, only the first in this order appears in
      // the error.
      id = R.id.fancy_bt;
      FancyButton fancyBt = ViewBindings.findChildViewById(rootView, id);
      if (fancyBt == null) {
        break missingId;
      }

      id = R.id.forget_back;
      ImageView forgetBack = ViewBindings.findChildViewById(rootView, id);
      if (forgetBack == null) {
        break missingId;
      }

      id = R.id.forget_code;
      EditText forgetCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetCode == null) {
        break missingId;
      }

      id = R.id.forget_code_send;
      TextView forgetCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (forgetCodeSend == null) {
        break missingId;
      }

      id = R.id.forget_pwd;
      EditText forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a non-LinearLayout root gives ClassCastException.
      return new ActivityResetPwdBinding((LinearLayout) rootView, fancyBt, forgetBack, forgetCode,
          forgetCodeSend, forgetPwd, viewPlaceholder);
    }
    // Example: if forget_pwd is absent, the four earlier lookups succeeded, and the message names
    // forget_pwd's resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
