/*
 * Holds typed references to the views of the activity_label layout so callers can use them without
 * repeated lookups. A caller either calls inflate, which builds the tree and hands it to bind, or
 * calls bind on a tree it already has. bind resolves each required view by ID and stops with a
 * NullPointerException that names the first one it cannot find. The result is immutable, and
 * getRoot returns the LinearLayout that bind was given.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton fancyBt;

  @NonNull
  public final ImageView labelImg;

  @NonNull
  public final RecyclerView labelLabRv;

  @NonNull
  public final RecyclerView labelMylabRv;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelSelNum;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each public field is
   * non-null for the life of the object.
   */
  private ActivityLabelBinding(@NonNull LinearLayout rootView, @NonNull FancyButton fancyBt,
      @NonNull ImageView labelImg, @NonNull RecyclerView labelLabRv,
      @NonNull RecyclerView labelMylabRv, @NonNull TextView labelName,
      @NonNull TextView labelSelNum, @NonNull ImageView topBack, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.fancyBt = fancyBt;
    this.labelImg = labelImg;
    this.labelLabRv = labelLabRv;
    this.labelMylabRv = labelMylabRv;
    this.labelName = labelName;
    this.labelSelNum = labelSelNum;
    this.topBack = topBack;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built detached and the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it.
    // Attachment is always false here and done by hand below, because inflating with attach set to
    // true would return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_label, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks straight to the error path below, with id still holding the ID
    // that failed. Reaching the return means all eight views were found.
    missingId: {
      id = R.id.fancy_bt;
      FancyButton fancyBt = ViewBindings.findChildViewById(rootView, id);
      if (fancyBt == null) {
        break missingId;
      }

      id = R.id.label_img;
      ImageView labelImg = ViewBindings.findChildViewById(rootView, id);
      if (labelImg == null) {
        break missingId;
      }

      id = R.id.label_lab_rv;
      RecyclerView labelLabRv = ViewBindings.findChildViewById(rootView, id);
      if (labelLabRv == null) {
        break missingId;
      }

      id = R.id.label_mylab_rv;
      RecyclerView labelMylabRv = ViewBindings.findChildViewById(rootView, id);
      if (labelMylabRv == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_sel_num;
      TextView labelSelNum = ViewBindings.findChildViewById(rootView, id);
      if (labelSelNum == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLabelBinding((LinearLayout) rootView, fancyBt, labelImg, labelLabRv,
          labelMylabRv, labelName, labelSelNum, topBack, viewPlaceholder);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing
    // label_name is reported by that entry name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
