/*
 * Binds the activity_opinion layout: a text input, a RecyclerView, a publish button, a back image
 * and a placeholder view under a LinearLayout root. inflate creates the tree from the layout and
 * passes it to bind. bind can also wrap a tree that already exists. bind resolves each view by ID
 * and throws a NullPointerException naming the first missing one, so a returned binding always has
 * all five views.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText opinionEt;

  /**
   * Only the view is bound here; its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView opinionRv;

  @NonNull
  public final FancyButton publishBt;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private; bind is the only caller and supplies only non-null views.
   */
  private ActivityOpinionBinding(@NonNull LinearLayout rootView, @NonNull EditText opinionEt,
      @NonNull RecyclerView opinionRv, @NonNull FancyButton publishBt, @NonNull ImageView topBack,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.opinionEt = opinionEt;
    this.opinionRv = opinionRv;
    this.publishBt = publishBt;
    this.topBack = topBack;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, giving a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_opinion, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's ID. opinion_et is
    // checked first, so it is reported when several views are absent.
    missingId: {
      id = R.id.opinion_et;
      EditText opinionEt = ViewBindings.findChildViewById(rootView, id);
      if (opinionEt == null) {
        break missingId;
      }

      id = R.id.opinion_rv;
      RecyclerView opinionRv = ViewBindings.findChildViewById(rootView, id);
      if (opinionRv == null) {
        break missingId;
      }

      id = R.id.publish_bt;
      // The declared FancyButton type must match the layout's element; a different class throws
      // ClassCastException at this assignment.
      FancyButton publishBt = ViewBindings.findChildViewById(rootView, id);
      if (publishBt == null) {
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

      // Requires the layout's root element to be a LinearLayout, otherwise ClassCastException.
      return new ActivityOpinionBinding((LinearLayout) rootView, opinionEt, opinionRv, publishBt,
          topBack, viewPlaceholder);
    }
    // Only reached by a break, so id is the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
