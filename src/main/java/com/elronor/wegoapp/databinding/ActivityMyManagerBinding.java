/*
 * Binds the activity_my_manager layout: a MagicIndicator, a ViewPager, a back image and a
 * placeholder view under a LinearLayout root. inflate builds the tree from the layout and hands
 * the root to bind. bind resolves the four views in order and throws a NullPointerException naming
 * the first one absent. The binding only holds references; pairing the indicator with the pager
 * and supplying the pager's adapter are left to the caller.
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
import androidx.viewpager.widget.ViewPager;

import com.elronor.wegoapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager myManagerViewpager;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private; bind calls it only after all four lookups succeed, so every field is non-null.
   */
  private ActivityMyManagerBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager myManagerViewpager,
      @NonNull ImageView topBack, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.myManagerViewpager = myManagerViewpager;
    this.topBack = topBack;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the result is the layout root itself; the parent, if
    // any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_my_manager, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labelled block lets each missing view break straight to the error path while id still
    // names it. magic_indicator is checked first, so it is the one reported if several views are
    // absent.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.my_manager_viewpager;
      ViewPager myManagerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (myManagerViewpager == null) {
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

      // The root view must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityMyManagerBinding((LinearLayout) rootView, magicIndicator,
          myManagerViewpager, topBack, viewPlaceholder);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
