/*
 * Wraps the activity_auth_person layout, giving typed, non-null access to its LinearLayout root
 * and seven child views. inflate inflates the layout without attaching it, optionally adds it to a
 * parent, and then passes the root to bind. bind looks up each view by id, returns a binding only
 * when all are present, and otherwise throws a NullPointerException naming the missing id.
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

public final class ActivityAuthPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText here, whereas ActivityAuthResultBinding declares a field of the same name as a
   * TextView.
   */
  @NonNull
  public final EditText authCodeEt;

  @NonNull
  public final EditText authNameEt;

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
   * Private; bind calls this only after every lookup has returned a view, so no field is ever
   * null.
   */
  private ActivityAuthPersonBinding(@NonNull LinearLayout rootView, @NonNull EditText authCodeEt,
      @NonNull EditText authNameEt, @NonNull FancyButton fancyBt, @NonNull ImageView topBack,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.authCodeEt = authCodeEt;
    this.authNameEt = authNameEt;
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
  public static ActivityAuthPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout itself even when a parent is
    // given. Attaching happens at addView, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_auth_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthPersonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    // Lookups run in this order. If both auth_code_et and tv2 were missing, only auth_code_et
    // would appear in the exception, and fixing it would then expose tv2.
    missingId: {
      id = R.id.auth_code_et;
      // The generic lookup is cast to EditText at this assignment, so a view with this id but
      // another type throws ClassCastException rather than being reported as missing.
      EditText authCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (authCodeEt == null) {
        break missingId;
      }

      id = R.id.auth_name_et;
      EditText authNameEt = ViewBindings.findChildViewById(rootView, id);
      if (authNameEt == null) {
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

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all lookups have passed.
      return new ActivityAuthPersonBinding((LinearLayout) rootView, authCodeEt, authNameEt, fancyBt,
          topBack, tv1, tv2, viewPlaceholder);
    }
    // id still holds the id whose lookup failed, so the message names that view, for example
    // com.elronor.wegoapp:id/tv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
