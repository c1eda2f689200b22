/*
 * Binds the dialog_start_auth layout, a LinearLayout root holding a close text, a FancyButton and
 * another text view. Inflation runs through inflate into bind, which looks up the three children
 * by id and returns the holder only if all are found. The public dialogBottomLayout field is not a
 * separate child: bind fills it with the root itself, so it and getRoot return the same view.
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

import mehdi.sakout.fancybuttons.FancyButton;

public final class DialogStartAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root view, not a nested layout. Changing its children or visibility changes the
   * whole dialog content.
   */
  @NonNull
  public final LinearLayout dialogBottomLayout;

  @NonNull
  public final TextView dialogBtClose;

  @NonNull
  public final FancyButton fancyBt;

  @NonNull
  public final TextView startAuthT;

  private DialogStartAuthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogBottomLayout, @NonNull TextView dialogBtClose,
      @NonNull FancyButton fancyBt, @NonNull TextView startAuthT) {
    this.rootView = rootView;
    this.dialogBottomLayout = dialogBottomLayout;
    this.dialogBtClose = dialogBtClose;
    this.fancyBt = fancyBt;
    this.startAuthT = startAuthT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is left to the check below so bind
    // gets this layout's root.
    View root = inflater.inflate(R.layout.dialog_start_auth, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartAuthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root before any search, so it can never trigger the missing-id path.
      // Casting fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout dialogBottomLayout = (LinearLayout) rootView;

      id = R.id.dialog_bt_close;
      TextView dialogBtClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtClose == null) {
        break missingId;
      }

      id = R.id.fancy_bt;
      FancyButton fancyBt = ViewBindings.findChildViewById(rootView, id);
      if (fancyBt == null) {
        break missingId;
      }

      id = R.id.start_auth_t;
      TextView startAuthT = ViewBindings.findChildViewById(rootView, id);
      if (startAuthT == null) {
        break missingId;
      }

      return new DialogStartAuthBinding((LinearLayout) rootView, dialogBottomLayout, dialogBtClose,
          fancyBt, startAuthT);
    }
    // Example: with dialog_bt_close and fancy_bt present but start_auth_t absent, the last
    // assignment leaves id at R.id.start_auth_t, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
