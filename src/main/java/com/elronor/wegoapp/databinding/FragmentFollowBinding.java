/*
 * Binds the fragment_follow layout, giving typed access to a ViewPager, a MagicIndicator tab strip
 * and a plain placeholder view under a LinearLayout root. inflate creates the tree and defers to
 * bind. bind finds each child by id in a fixed order and stops at the first missing one, so every
 * field of a returned instance is non-null.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elronor.wegoapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager followViewpager;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Held as a plain View, so bind accepts any view type for this id.
   */
  @NonNull
  public final View viewPlaceholder;

  private FragmentFollowBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager followViewpager, @NonNull MagicIndicator magicIndicator,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.followViewpager = followViewpager;
    this.magicIndicator = magicIndicator;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root is this layout's, not the parent.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id pointing at the view that
      // was not found.
      id = R.id.follow_viewpager;
      ViewPager followViewpager = ViewBindings.findChildViewById(rootView, id);
      if (followViewpager == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      return new FragmentFollowBinding((LinearLayout) rootView, followViewpager, magicIndicator,
          viewPlaceholder);
    }
    // Example: if follow_viewpager is found but magic_indicator is not, the message carries the
    // full resource name of magic_indicator, and view_placeholder is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
