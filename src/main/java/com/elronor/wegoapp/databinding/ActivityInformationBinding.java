/*
 * Binds the activity_information layout beneath a LinearLayout root. It exposes a ViewPager, a
 * MagicIndicator, two ImageViews (tabHomeSearch and topBack), the topTitle TextView and a
 * placeholder View. Either inflate overload creates the tree and calls bind, which resolves all
 * six children by id before any instance is built. The first missing id ends the lookups and is
 * reported by name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elronor.wegoapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager infoViewpager;

  /**
   * This type comes from the magicindicator library rather than the platform. bind only checks
   * that a view with id magicIndicator exists, and the result is cast to this type on assignment.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView tabHomeSearch;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final View viewPlaceholder;

  /**
   * tabHomeSearch and topBack are both ImageViews and sit next to each other in the parameter
   * list. Their order must match the constructor call at the end of bind.
   */
  private ActivityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager infoViewpager, @NonNull MagicIndicator magicIndicator,
      @NonNull ImageView tabHomeSearch, @NonNull ImageView topBack, @NonNull TextView topTitle,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.infoViewpager = infoViewpager;
    this.magicIndicator = magicIndicator;
    this.tabHomeSearch = tabHomeSearch;
    this.topBack = topBack;
    this.topTitle = topTitle;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, the inflater builds layout params suited to it for the root, even
    // though nothing is attached yet.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.info_viewpager;
      ViewPager infoViewpager = ViewBindings.findChildViewById(rootView, id);
      if (infoViewpager == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tab_home_search;
      ImageView tabHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeSearch == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      return new ActivityInformationBinding((LinearLayout) rootView, infoViewpager, magicIndicator,
          tabHomeSearch, topBack, topTitle, viewPlaceholder);
    }
    // Reaching this line means one lookup returned null. A ClassCastException from a wrongly typed
    // view or a non-LinearLayout root propagates from inside the block instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
