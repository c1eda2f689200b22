/*
 * Binds the fragment_home layout, exposing a ViewPager, a MagicIndicator, a search icon and a
 * placeholder view that sit under a RelativeLayout root. The inflate overloads create the tree and
 * call bind. bind checks the four ids in turn and builds the holder only if every lookup succeeds;
 * otherwise it throws with the name of the first absent id.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elronor.wegoapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager homeViewpager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView tabHomeSearch;

  /**
   * Held as a plain View, so any widget type with this id is accepted.
   */
  @NonNull
  public final View viewPlaceholder;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager homeViewpager, @NonNull MagicIndicator magicIndicator,
      @NonNull ImageView tabHomeSearch, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.homeViewpager = homeViewpager;
    this.magicIndicator = magicIndicator;
    this.tabHomeSearch = tabHomeSearch;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate step so that bind
    // receives this layout's root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if home_viewpager and tab_home_search are
      // both missing, only home_viewpager is named.
      id = R.id.home_viewpager;
      ViewPager homeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewpager == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tab_home_search;
      ImageView tabHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeSearch == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      return new FragmentHomeBinding((RelativeLayout) rootView, homeViewpager, magicIndicator,
          tabHomeSearch, viewPlaceholder);
    }
    // getResourceName returns the full package:id/entry form of the failing id, so the message
    // pinpoints the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
