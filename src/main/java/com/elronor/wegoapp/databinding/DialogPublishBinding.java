/*
 * Binds the dialog_publish layout: a RelativeLayout root with two TextViews, a close ImageView and
 * a TextView named tv1. The inflate overloads create the tree and delegate to bind. bind finds
 * each child by id in a fixed order and constructs the binding only when all four are present, so
 * no public field is null on an instance.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class DialogPublishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so a lookup at this id only succeeds for a TextView or one of its
   * subclasses.
   */
  @NonNull
  public final TextView dialogPublishBtInfo;

  @NonNull
  public final TextView dialogPublishBtWorks;

  @NonNull
  public final ImageView dialogPublishClose;

  @NonNull
  public final TextView tv1;

  private DialogPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogPublishBtInfo, @NonNull TextView dialogPublishBtWorks,
      @NonNull ImageView dialogPublishClose, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.dialogPublishBtInfo = dialogPublishBtInfo;
    this.dialogPublishBtWorks = dialogPublishBtWorks;
    this.dialogPublishClose = dialogPublishClose;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is returned unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off during inflation. The root is added once by addView, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. A null result breaks out with id set to that view,
    // so only the first absent one is reported.
    missingId: {
      id = R.id.dialog_publish_bt_info;
      TextView dialogPublishBtInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogPublishBtInfo == null) {
        break missingId;
      }

      id = R.id.dialog_publish_bt_works;
      TextView dialogPublishBtWorks = ViewBindings.findChildViewById(rootView, id);
      if (dialogPublishBtWorks == null) {
        break missingId;
      }

      id = R.id.dialog_publish_close;
      ImageView dialogPublishClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogPublishClose == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException after all lookups
      // succeed.
      return new DialogPublishBinding((RelativeLayout) rootView, dialogPublishBtInfo,
          dialogPublishBtWorks, dialogPublishClose, tv1);
    }
    // Reached only through a break. The message names the first id among the four that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
