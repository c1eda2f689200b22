/*
 * Binds the fragment_setting layout: a LinearLayout root with nine required children, seven
 * LinearLayouts and two TextViews (setChange and setSignout). The inflate overloads inflate the
 * layout and pass the root to bind. bind finds each child by its set_ id in alphabetical order and
 * either returns the binding or throws, naming the first absent id. Each field is final and set
 * once by the private constructor.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout setAbout;

  @NonNull
  public final LinearLayout setAccount;

  /**
   * Typed as TextView, unlike most of its neighbours. A set_change view of another type in the
   * layout would make the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final TextView setChange;

  @NonNull
  public final LinearLayout setFankui;

  @NonNull
  public final TextView setSignout;

  @NonNull
  public final LinearLayout setUpdata;

  @NonNull
  public final LinearLayout setUserinfo;

  @NonNull
  public final LinearLayout setXieyi;

  @NonNull
  public final LinearLayout setYinsi;

  /**
   * Parameters follow the alphabetical lookup order of bind. The seven LinearLayouts are
   * interchangeable to the compiler, so their order must be kept by hand.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout setAbout,
      @NonNull LinearLayout setAccount, @NonNull TextView setChange,
      @NonNull LinearLayout setFankui, @NonNull TextView setSignout,
      @NonNull LinearLayout setUpdata, @NonNull LinearLayout setUserinfo,
      @NonNull LinearLayout setXieyi, @NonNull LinearLayout setYinsi) {
    this.rootView = rootView;
    this.setAbout = setAbout;
    this.setAccount = setAccount;
    this.setChange = setChange;
    this.setFankui = setFankui;
    this.setSignout = setSignout;
    this.setUpdata = setUpdata;
    this.setUserinfo = setUserinfo;
    this.setXieyi = setXieyi;
    this.setYinsi = setYinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless inflate; the returned root has no parent and no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root, not parent, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Requires a non-null parent; a null one with true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: a layout missing set_signout passes the first four lookups and fails on the fifth.
    // It reports set_signout even if set_yinsi is also missing.
    missingId: {
      id = R.id.set_about;
      LinearLayout setAbout = ViewBindings.findChildViewById(rootView, id);
      if (setAbout == null) {
        break missingId;
      }

      id = R.id.set_account;
      LinearLayout setAccount = ViewBindings.findChildViewById(rootView, id);
      if (setAccount == null) {
        break missingId;
      }

      id = R.id.set_change;
      TextView setChange = ViewBindings.findChildViewById(rootView, id);
      if (setChange == null) {
        break missingId;
      }

      id = R.id.set_fankui;
      LinearLayout setFankui = ViewBindings.findChildViewById(rootView, id);
      if (setFankui == null) {
        break missingId;
      }

      id = R.id.set_signout;
      TextView setSignout = ViewBindings.findChildViewById(rootView, id);
      if (setSignout == null) {
        break missingId;
      }

      id = R.id.set_updata;
      LinearLayout setUpdata = ViewBindings.findChildViewById(rootView, id);
      if (setUpdata == null) {
        break missingId;
      }

      id = R.id.set_userinfo;
      LinearLayout setUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (setUserinfo == null) {
        break missingId;
      }

      id = R.id.set_xieyi;
      LinearLayout setXieyi = ViewBindings.findChildViewById(rootView, id);
      if (setXieyi == null) {
        break missingId;
      }

      id = R.id.set_yinsi;
      LinearLayout setYinsi = ViewBindings.findChildViewById(rootView, id);
      if (setYinsi == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView must be a LinearLayout for the cast.
      return new FragmentSettingBinding((LinearLayout) rootView, setAbout, setAccount, setChange,
          setFankui, setSignout, setUpdata, setUserinfo, setXieyi, setYinsi);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
