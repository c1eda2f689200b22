/*
 * Binds the fragment_home_child_first layout: a RecyclerView, a SmartRefreshLayout and four
 * LinearLayout entries, all under a LinearLayout root. Both inflate paths finish in bind, which
 * checks the six ids in a fixed order. It returns a holder only when all six are found, and
 * otherwise throws with the first missing id. Callers then work with the public fields directly,
 * and the root is reachable only through getRoot.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elronor.wegoapp.R;

public final class FragmentHomeChildFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeRv;

  /**
   * First of four same-typed LinearLayout entries. Each is found by its own id, so the layout must
   * define all four.
   */
  @NonNull
  public final LinearLayout homeTopActionCompetition;

  @NonNull
  public final LinearLayout homeTopActionPreferential;

  @NonNull
  public final LinearLayout homeTopActionRecruit;

  @NonNull
  public final LinearLayout homeTopActionShow;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHomeChildFirstBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homeRv, @NonNull LinearLayout homeTopActionCompetition,
      @NonNull LinearLayout homeTopActionPreferential,
      @NonNull LinearLayout homeTopActionRecruit, @NonNull LinearLayout homeTopActionShow,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.homeRv = homeRv;
    this.homeTopActionCompetition = homeTopActionCompetition;
    this.homeTopActionPreferential = homeTopActionPreferential;
    this.homeTopActionRecruit = homeTopActionRecruit;
    this.homeTopActionShow = homeTopActionShow;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChildFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChildFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home_child_first, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChildFirstBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup so a break leaves it on the failing view's id.
      id = R.id.home_rv;
      RecyclerView homeRv = ViewBindings.findChildViewById(rootView, id);
      if (homeRv == null) {
        break missingId;
      }

      id = R.id.home_top_action_competition;
      LinearLayout homeTopActionCompetition = ViewBindings.findChildViewById(rootView, id);
      if (homeTopActionCompetition == null) {
        break missingId;
      }

      id = R.id.home_top_action_preferential;
      LinearLayout homeTopActionPreferential = ViewBindings.findChildViewById(rootView, id);
      if (homeTopActionPreferential == null) {
        break missingId;
      }

      id = R.id.home_top_action_recruit;
      LinearLayout homeTopActionRecruit = ViewBindings.findChildViewById(rootView, id);
      if (homeTopActionRecruit == null) {
        break missingId;
      }

      id = R.id.home_top_action_show;
      LinearLayout homeTopActionShow = ViewBindings.findChildViewById(rootView, id);
      if (homeTopActionShow == null) {
        break missingId;
      }

      // Shares the refreshLayout id with other layouts. The lookup only searches under rootView.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The four LinearLayouts have the same
      // type, so swapping two would still compile but bind the wrong views to the fields.
      return new FragmentHomeChildFirstBinding((LinearLayout) rootView, homeRv,
          homeTopActionCompetition, homeTopActionPreferential, homeTopActionRecruit,
          homeTopActionShow, refreshLayout);
    }
    // Example: if the four entries are present but refreshLayout is not, id is R.id.refreshLayout
    // and its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
