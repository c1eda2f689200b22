/*
 * Binds the activity_video layout, whose root is a RelativeLayout, to two typed fields: a
 * ViewPager2 and a plain View. Both inflate methods end in bind, which looks up the two ids in
 * order. bind throws a NullPointerException naming the first missing id, so a returned binding has
 * both fields set.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elronor.wegoapp.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 videoViewpage;

  @NonNull
  public final View viewPlaceholder;

  private ActivityVideoBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 videoViewpage,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.videoViewpage = videoViewpage;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A null lookup breaks out of this block to the throw, with id naming the missing view. For
    // example, a missing view_placeholder is the one reported, because video_viewpage was found
    // first.
    missingId: {
      id = R.id.video_viewpage;
      ViewPager2 videoViewpage = ViewBindings.findChildViewById(rootView, id);
      if (videoViewpage == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityVideoBinding((RelativeLayout) rootView, videoViewpage, viewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
