/*
 * Binds the fragment_follow_child layout: a search field inside its own row, a SmartRefreshLayout
 * and a RecyclerView, all beneath a LinearLayout root. Both inflate overloads end in bind, which
 * resolves the four ids one at a time. It builds the holder only when none is absent, and
 * otherwise throws naming the missing id. The refresh container and list use ids that other
 * layouts also use, so lookups are confined to this root's subtree.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elronor.wegoapp.R;

public final class FragmentFollowChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText followSearchEt;

  /**
   * Row that contains the search field. Each is looked up separately, so either one missing makes
   * bind throw.
   */
  @NonNull
  public final LinearLayout followSearchLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private FragmentFollowChildBinding(@NonNull LinearLayout rootView,
      @NonNull EditText followSearchEt, @NonNull LinearLayout followSearchLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.followSearchEt = followSearchEt;
    this.followSearchLayout = followSearchLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind searches this layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_follow_child, parent, false);
    // A parent must be given when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.follow_search_et;
      EditText followSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (followSearchEt == null) {
        break missingId;
      }

      id = R.id.follow_search_layout;
      LinearLayout followSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (followSearchLayout == null) {
        break missingId;
      }

      // R.id.refreshLayout is shared with other layouts. The search runs under rootView only, so
      // another inflated layout with the same id does not interfere.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentFollowChildBinding((LinearLayout) rootView, followSearchEt,
          followSearchLayout, refreshLayout, rv);
    }
    // Example: if everything up to the refresh container is present but rv is absent, id holds
    // R.id.rv and the exception text names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
