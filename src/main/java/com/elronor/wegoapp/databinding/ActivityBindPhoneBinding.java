/*
 * Provides typed, non-null references to the LinearLayout root of the activity_bind_phone layout
 * and its six child views. The inflate overloads inflate the layout unattached, optionally add it
 * to a parent, and pass the root to bind. bind looks up each id in order and builds the binding
 * only if all views exist, otherwise throwing with the missing id's name.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bindBack;

  @NonNull
  public final EditText bindCode;

  /**
   * Declared as a TextView, so only TextView behavior is available on it, unlike bindCode and
   * bindPhone, which are EditText.
   */
  @NonNull
  public final TextView bindCodeSend;

  @NonNull
  public final EditText bindPhone;

  @NonNull
  public final FancyButton fancyBt;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private; the only caller is bind, which passes only views it found, so no field can be null.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView bindBack,
      @NonNull EditText bindCode, @NonNull TextView bindCodeSend, @NonNull EditText bindPhone,
      @NonNull FancyButton fancyBt, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.bindBack = bindBack;
    this.bindCode = bindCode;
    this.bindCodeSend = bindCodeSend;
    this.bindPhone = bindPhone;
    this.fancyBt = fancyBt;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is always the layout root; a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    // Lookups go in this order, so if several views are missing, only the first is named; for
    // example, bind_back is reported before fancy_bt.
    missingId: {
      id = R.id.bind_back;
      ImageView bindBack = ViewBindings.findChildViewById(rootView, id);
      if (bindBack == null) {
        break missingId;
      }

      id = R.id.bind_code;
      // The generic lookup is cast to EditText here; a view with this id of another type throws
      // ClassCastException instead of the missing-view exception.
      EditText bindCode = ViewBindings.findChildViewById(rootView, id);
      if (bindCode == null) {
        break missingId;
      }

      id = R.id.bind_code_send;
      TextView bindCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (bindCodeSend == null) {
        break missingId;
      }

      id = R.id.bind_phone;
      EditText bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.fancy_bt;
      FancyButton fancyBt = ViewBindings.findChildViewById(rootView, id);
      if (fancyBt == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; otherwise the cast throws
      // ClassCastException after every lookup has succeeded.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, bindBack, bindCode, bindCodeSend,
          bindPhone, fancyBt, viewPlaceholder);
    }
    // id still holds the failed lookup's id, turned here into a name such as
    // com.elronor.wegoapp:id/bind_code_send for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
