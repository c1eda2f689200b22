/*
 * Binds the activity_login_code layout: four single-character TextViews, an EditText, phone and
 * timer labels, a back image and a placeholder view, under a LinearLayout root. inflate builds the
 * tree and delegates to bind. bind finds each view by ID and either returns a complete binding or
 * throws a NullPointerException naming the missing ID. Once built, the binding only exposes the
 * views and does not change them.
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

public final class ActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeInput1;

  @NonNull
  public final TextView codeInput2;

  @NonNull
  public final TextView codeInput3;

  @NonNull
  public final TextView codeInput4;

  @NonNull
  public final EditText codeInputEt;

  @NonNull
  public final TextView codePhone;

  @NonNull
  public final TextView codeTime;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Called only from bind once all nine lookups have succeeded, so none of the fields can be null.
   */
  private ActivityLoginCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView codeInput1,
      @NonNull TextView codeInput2, @NonNull TextView codeInput3, @NonNull TextView codeInput4,
      @NonNull EditText codeInputEt, @NonNull TextView codePhone, @NonNull TextView codeTime,
      @NonNull ImageView loginBack, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.codeInput1 = codeInput1;
    this.codeInput2 = codeInput2;
    this.codeInput3 = codeInput3;
    this.codeInput4 = codeInput4;
    this.codeInputEt = codeInputEt;
    this.codePhone = codePhone;
    this.codeTime = codeTime;
    this.loginBack = loginBack;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root unparented; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; attaching to
    // the parent is done manually afterwards.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id set to the failing ID. The return inside
    // is reached only when every view exists.
    missingId: {
      id = R.id.code_input1;
      TextView codeInput1 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput1 == null) {
        break missingId;
      }

      id = R.id.code_input2;
      TextView codeInput2 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput2 == null) {
        break missingId;
      }

      id = R.id.code_input3;
      TextView codeInput3 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput3 == null) {
        break missingId;
      }

      id = R.id.code_input4;
      TextView codeInput4 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput4 == null) {
        break missingId;
      }

      id = R.id.code_input_et;
      EditText codeInputEt = ViewBindings.findChildViewById(rootView, id);
      if (codeInputEt == null) {
        break missingId;
      }

      id = R.id.code_phone;
      TextView codePhone = ViewBindings.findChildViewById(rootView, id);
      if (codePhone == null) {
        break missingId;
      }

      id = R.id.code_time;
      TextView codeTime = ViewBindings.findChildViewById(rootView, id);
      if (codeTime == null) {
        break missingId;
      }

      id = R.id.login_back;
      ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root must be a LinearLayout in the layout file, or this cast throws
      // ClassCastException.
      return new ActivityLoginCodeBinding((LinearLayout) rootView, codeInput1, codeInput2,
          codeInput3, codeInput4, codeInputEt, codePhone, codeTime, loginBack, viewPlaceholder);
    }
    // Resolves the failing ID to its resource name, so the message identifies code_time, for
    // example, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
