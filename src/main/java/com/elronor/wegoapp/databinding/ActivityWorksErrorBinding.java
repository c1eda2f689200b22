/*
 * Binds the activity_works_error layout, rooted in a LinearLayout, to six typed views: an
 * EditText, a RecyclerView, a FancyButton, a SmartRefreshLayout, an ImageView and a plain View.
 * Callers inflate the layout through either inflate overload or hand an existing root to bind, and
 * every path ends in bind. bind resolves the ids in a fixed order and builds the binding only when
 * all are found. A missing id throws a NullPointerException that names it, so fields are never
 * null on a returned binding.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elronor.wegoapp.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityWorksErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText opinionEt;

  @NonNull
  public final RecyclerView opinionRv;

  @NonNull
  public final FancyButton publishBt;

  /**
   * Typed as the library's SmartRefreshLayout, so the view found under R.id.refreshLayout must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final View viewPlaceholder;

  private ActivityWorksErrorBinding(@NonNull LinearLayout rootView, @NonNull EditText opinionEt,
      @NonNull RecyclerView opinionRv, @NonNull FancyButton publishBt,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView topBack,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.opinionEt = opinionEt;
    this.opinionRv = opinionRv;
    this.publishBt = publishBt;
    this.refreshLayout = refreshLayout;
    this.topBack = topBack;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorksErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView attaches the root at most once. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_works_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksErrorBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each null result breaks to the throw below with id left at the missing view, so only the
    // first missing id in this order is reported.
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
      FancyButton publishBt = ViewBindings.findChildViewById(rootView, id);
      if (publishBt == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // The LinearLayout cast throws ClassCastException if the layout root is of another type.
      return new ActivityWorksErrorBinding((LinearLayout) rootView, opinionEt, opinionRv, publishBt,
          refreshLayout, topBack, viewPlaceholder);
    }
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
