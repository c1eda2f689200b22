/*
 * Binds the activity_fans layout: a LinearLayout root holding a child LinearLayout with id
 * fragment, the topBack ImageView and a placeholder View. inflate produces the tree, and bind
 * verifies that all three children exist before building the instance. Callers can then use the
 * fields without null checks.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class ActivityFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as LinearLayout, so the layout element with id fragment must be a
   * LinearLayout or a subclass. A different type makes the assignment in bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout fragment;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final View viewPlaceholder;

  private ActivityFansBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fragment,
      @NonNull ImageView topBack, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.topBack = topBack;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment;
      // The search covers the children of rootView, so a root that itself carries this id does not
      // satisfy the lookup.
      LinearLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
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

      return new ActivityFansBinding((LinearLayout) rootView, fragment, topBack, viewPlaceholder);
    }
    // Only a failed lookup reaches here. With fragment found and top_back missing, id is
    // R.id.top_back, and the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
