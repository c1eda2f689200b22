/*
 * Binds the activity_forgetpwd layout, exposing eight required child views. These are four
 * EditTexts (forgetPhone, forgetCode, forgetPwd, forgetPwdAgain), the forgetCodeSend TextView, the
 * forgetBack ImageView, a FancyButton and a placeholder View. Either inflate overload creates the
 * tree and passes its root to bind, which resolves the children by id in declaration order. The
 * instance is built only when all eight are present. A missing child stops the lookups and raises
 * a NullPointerException naming it, so every field on a returned instance is non-null.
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

public final class ActivityForgetpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton fancyBt;

  @NonNull
  public final ImageView forgetBack;

  @NonNull
  public final EditText forgetCode;

  @NonNull
  public final TextView forgetCodeSend;

  @NonNull
  public final EditText forgetPhone;

  @NonNull
  public final EditText forgetPwd;

  @NonNull
  public final EditText forgetPwdAgain;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Four parameters share the EditText type and are matched by position. Swapping two of them
   * would still compile but would bind the wrong views to the fields.
   */
  private ActivityForgetpwdBinding(@NonNull LinearLayout rootView, @NonNull FancyButton fancyBt,
      @NonNull ImageView forgetBack, @NonNull EditText forgetCode,
      @NonNull TextView forgetCodeSend, @NonNull EditText forgetPhone, @NonNull EditText forgetPwd,
      @NonNull EditText forgetPwdAgain, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.fancyBt = fancyBt;
    this.forgetBack = forgetBack;
    this.forgetCode = forgetCode;
    this.forgetCodeSend = forgetCodeSend;
    this.forgetPhone = forgetPhone;
    this.forgetPwd = forgetPwd;
    this.forgetPwdAgain = forgetPwdAgain;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout attributes for that parent type.
    // attachToRoot stays false so the inflater returns the layout root itself for bind.
    View root = inflater.inflate(R.layout.activity_forgetpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetpwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup. If forget_code_send were the first absent view, id
    // would still equal R.id.forget_code_send when the break lands after this block.
    missingId: {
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

      id = R.id.forget_phone;
      EditText forgetPhone = ViewBindings.findChildViewById(rootView, id);
      if (forgetPhone == null) {
        break missingId;
      }

      id = R.id.forget_pwd;
      EditText forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.forget_pwd_again;
      EditText forgetPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdAgain == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      return new ActivityForgetpwdBinding((LinearLayout) rootView, fancyBt, forgetBack, forgetCode,
          forgetCodeSend, forgetPhone, forgetPwd, forgetPwdAgain, viewPlaceholder);
    }
    // getResourceName needs the id to exist in the app's resources. That holds here because every
    // assignment to id comes from an R.id constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
