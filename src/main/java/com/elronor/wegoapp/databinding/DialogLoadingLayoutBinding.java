/*
 * Binds dialog_loading_layout: a RelativeLayout root that holds a tvLoadingInfo TextView. With
 * only one required child, bind has no labeled block. It checks the single lookup and throws
 * directly when it fails.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class DialogLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself. bind passes the root into both constructor slots.
   */
  @NonNull
  public final RelativeLayout dialogLoadingRelayout;

  @NonNull
  public final TextView tvLoadingInfo;

  private DialogLoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogLoadingRelayout, @NonNull TextView tvLoadingInfo) {
    this.rootView = rootView;
    this.dialogLoadingRelayout = dialogLoadingRelayout;
    this.tvLoadingInfo = tvLoadingInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens once, through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingLayoutBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout throws ClassCastException before the text lookup runs.
    RelativeLayout dialogLoadingRelayout = (RelativeLayout) rootView;

    TextView tvLoadingInfo = ViewBindings.findChildViewById(rootView, R.id.tvLoadingInfo);
    if (tvLoadingInfo == null) {
      // This is the only failure path for a missing view, so the message always names
      // tvLoadingInfo.
      String missingId = rootView.getResources().getResourceName(R.id.tvLoadingInfo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogLoadingLayoutBinding(dialogLoadingRelayout, dialogLoadingRelayout,
        tvLoadingInfo);
  }
}
