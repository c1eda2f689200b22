/*
 * Binds the dialog_circle_progress layout: a FrameLayout root, a CustomCircleProgressBar and a
 * TextView. The inflate overloads create the tree and delegate to bind. bind resolves both
 * children by id before building the instance, so both public fields are non-null once an instance
 * exists.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;
import com.elronor.wegoapp.utils.http.CustomCircleProgressBar;

public final class DialogCircleProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomCircleProgressBar dialogCircleProgressbar;

  @NonNull
  public final TextView dialogCircleProgressbarText;

  private DialogCircleProgressBinding(@NonNull FrameLayout rootView,
      @NonNull CustomCircleProgressBar dialogCircleProgressbar,
      @NonNull TextView dialogCircleProgressbarText) {
    this.rootView = rootView;
    this.dialogCircleProgressbar = dialogCircleProgressbar;
    this.dialogCircleProgressbarText = dialogCircleProgressbarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout params are left to whoever adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to produce layout params. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_circle_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleProgressBinding bind(@NonNull View rootView) {
    int id;
    // The progress bar is looked up before its text. If both are absent, the exception names the
    // progress bar id, because the first failed lookup ends the block.
    missingId: {
      id = R.id.dialog_circle_progressbar;
      CustomCircleProgressBar dialogCircleProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogCircleProgressbar == null) {
        break missingId;
      }

      id = R.id.dialog_circle_progressbar_text;
      TextView dialogCircleProgressbarText = ViewBindings.findChildViewById(rootView, id);
      if (dialogCircleProgressbarText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new DialogCircleProgressBinding((FrameLayout) rootView, dialogCircleProgressbar,
          dialogCircleProgressbarText);
    }
    // id still holds whichever of the two lookups returned null. getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
