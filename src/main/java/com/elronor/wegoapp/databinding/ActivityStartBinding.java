/*
 * Binds the activity_start layout to its root LinearLayout and a single ImageView. inflate builds
 * the tree and passes it to bind, which returns an instance only when start_img is found.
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

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from an unchecked generic lookup, so a non-ImageView under start_img makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView startImg;

  private ActivityStartBinding(@NonNull LinearLayout rootView, @NonNull ImageView startImg) {
    this.rootView = rootView;
    this.startImg = startImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; parent, when given, still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.start_img;
      ImageView startImg = ViewBindings.findChildViewById(rootView, id);
      if (startImg == null) {
        break missingId;
      }

      // The root is cast only after start_img is found, so a non-LinearLayout root fails with
      // ClassCastException.
      return new ActivityStartBinding((LinearLayout) rootView, startImg);
    }
    // id can only be start_img at this point, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
