/*
 * Binds the home layout, exposing its root RelativeLayout and eight child views as final fields
 * that are resolved once. Both inflate methods end in bind, and callers holding an already
 * inflated root can call bind directly. bind looks up each required child by id and either builds
 * the binding or throws, naming the first id it did not find. A constructed instance therefore
 * never holds a null view.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class ActitityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout homeContent;

  @NonNull
  public final TextView homeTabFollow;

  @NonNull
  public final TextView homeTabHome;

  @NonNull
  public final TextView homeTabMes;

  @NonNull
  public final TextView homeTabMy;

  @NonNull
  public final LinearLayout homeTabPublish;

  @NonNull
  public final View line1;

  /**
   * Not a separate child: bind fills it by casting the root again, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout llMain;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActitityHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull FrameLayout homeContent, @NonNull TextView homeTabFollow,
      @NonNull TextView homeTabHome, @NonNull TextView homeTabMes, @NonNull TextView homeTabMy,
      @NonNull LinearLayout homeTabPublish, @NonNull View line1, @NonNull RelativeLayout llMain) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.homeContent = homeContent;
    this.homeTabFollow = homeTabFollow;
    this.homeTabHome = homeTabHome;
    this.homeTabMes = homeTabMes;
    this.homeTabMy = homeTabMy;
    this.homeTabPublish = homeTabPublish;
    this.line1 = line1;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActitityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActitityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand, so bind receives the layout's own root
    // rather than the parent. A true flag needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.actitity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActitityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each break skips the return and goes to the error code below, with id still holding the view
    // that was not found. Example: if home_tab_mes is absent, the four checks before it pass, id
    // holds R.id.home_tab_mes at the break, and the message reports that resource's name.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.home_content;
      FrameLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.home_tab_follow;
      TextView homeTabFollow = ViewBindings.findChildViewById(rootView, id);
      if (homeTabFollow == null) {
        break missingId;
      }

      id = R.id.home_tab_home;
      TextView homeTabHome = ViewBindings.findChildViewById(rootView, id);
      if (homeTabHome == null) {
        break missingId;
      }

      id = R.id.home_tab_mes;
      TextView homeTabMes = ViewBindings.findChildViewById(rootView, id);
      if (homeTabMes == null) {
        break missingId;
      }

      id = R.id.home_tab_my;
      TextView homeTabMy = ViewBindings.findChildViewById(rootView, id);
      if (homeTabMy == null) {
        break missingId;
      }

      id = R.id.home_tab_publish;
      LinearLayout homeTabPublish = ViewBindings.findChildViewById(rootView, id);
      if (homeTabPublish == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The root is cast rather than searched for among the children; this throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout llMain = (RelativeLayout) rootView;

      return new ActitityHomeBinding((RelativeLayout) rootView, bottomLayout, homeContent,
          homeTabFollow, homeTabHome, homeTabMes, homeTabMy, homeTabPublish, line1, llMain);
    }
    // Converts the numeric id back to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
