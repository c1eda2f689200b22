/*
 * Binds the fragment_home_child_others layout, a LinearLayout root with twelve required children.
 * They include two selector rows, each paired with its own label, a location row with its label,
 * two top text options, a type container, a SmartRefreshLayout and two RecyclerViews. Both inflate
 * overloads create the tree and call bind. bind looks up the twelve ids in the order they are
 * listed and throws on the first absent one. A returned instance therefore has every field filled,
 * and each field refers to a distinct child found in that root's subtree.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elronor.wegoapp.R;

public final class FragmentHomeChildOthersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row found by its own id, separate from the label inside it. The layout must supply both ids.
   */
  @NonNull
  public final LinearLayout homeBottomTypeRecommend;

  /**
   * Label of the recommend row. Missing it makes bind throw even when the row is present.
   */
  @NonNull
  public final TextView homeBottomTypeRecommendT;

  @NonNull
  public final LinearLayout homeBottomTypeType;

  @NonNull
  public final TextView homeBottomTypeTypeT;

  /**
   * Container found by id like the others. It is required, so a layout without it cannot be bound.
   */
  @NonNull
  public final LinearLayout homeChildTypeLayout;

  @NonNull
  public final LinearLayout homeLocationLayout;

  @NonNull
  public final TextView homeLocationT;

  @NonNull
  public final TextView homeTopTypeSamecity;

  @NonNull
  public final TextView homeTopTypeWonderful;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * One of two RecyclerViews. They are told apart only by id (rv versus rv_type), so a swapped id
   * in the layout would bind each list to the other field.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvType;

  /**
   * Takes the root plus all twelve children in a fixed order. Several arguments share a type, so
   * the order at the call in bind must match this list exactly.
   */
  private FragmentHomeChildOthersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeBottomTypeRecommend,
      @NonNull TextView homeBottomTypeRecommendT, @NonNull LinearLayout homeBottomTypeType,
      @NonNull TextView homeBottomTypeTypeT, @NonNull LinearLayout homeChildTypeLayout,
      @NonNull LinearLayout homeLocationLayout, @NonNull TextView homeLocationT,
      @NonNull TextView homeTopTypeSamecity, @NonNull TextView homeTopTypeWonderful,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.homeBottomTypeRecommend = homeBottomTypeRecommend;
    this.homeBottomTypeRecommendT = homeBottomTypeRecommendT;
    this.homeBottomTypeType = homeBottomTypeType;
    this.homeBottomTypeTypeT = homeBottomTypeTypeT;
    this.homeChildTypeLayout = homeChildTypeLayout;
    this.homeLocationLayout = homeLocationLayout;
    this.homeLocationT = homeLocationT;
    this.homeTopTypeSamecity = homeTopTypeSamecity;
    this.homeTopTypeWonderful = homeTopTypeWonderful;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChildOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChildOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives this layout's root. Attaching to the parent is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_home_child_others, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChildOthersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and the first failure ends the search. The remaining ids are
      // not checked, so only one missing id is reported per call.
      id = R.id.home_bottom_type_recommend;
      LinearLayout homeBottomTypeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomTypeRecommend == null) {
        break missingId;
      }

      id = R.id.home_bottom_type_recommend_t;
      TextView homeBottomTypeRecommendT = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomTypeRecommendT == null) {
        break missingId;
      }

      id = R.id.home_bottom_type_type;
      LinearLayout homeBottomTypeType = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomTypeType == null) {
        break missingId;
      }

      id = R.id.home_bottom_type_type_t;
      TextView homeBottomTypeTypeT = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomTypeTypeT == null) {
        break missingId;
      }

      id = R.id.home_child_type_layout;
      LinearLayout homeChildTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeChildTypeLayout == null) {
        break missingId;
      }

      id = R.id.home_location_layout;
      LinearLayout homeLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLocationLayout == null) {
        break missingId;
      }

      id = R.id.home_location_t;
      TextView homeLocationT = ViewBindings.findChildViewById(rootView, id);
      if (homeLocationT == null) {
        break missingId;
      }

      id = R.id.home_top_type_samecity;
      TextView homeTopTypeSamecity = ViewBindings.findChildViewById(rootView, id);
      if (homeTopTypeSamecity == null) {
        break missingId;
      }

      id = R.id.home_top_type_wonderful;
      TextView homeTopTypeWonderful = ViewBindings.findChildViewById(rootView, id);
      if (homeTopTypeWonderful == null) {
        break missingId;
      }

      // Uses the refreshLayout id that other layouts share. The search stays within rootView.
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

      // Last lookup. Reaching the return below means all twelve children were found.
      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      // Argument order matches the constructor. The TextViews and LinearLayouts here share types,
      // so a misordered argument would still compile but attach views to the wrong fields.
      return new FragmentHomeChildOthersBinding((LinearLayout) rootView, homeBottomTypeRecommend,
          homeBottomTypeRecommendT, homeBottomTypeType, homeBottomTypeTypeT, homeChildTypeLayout,
          homeLocationLayout, homeLocationT, homeTopTypeSamecity, homeTopTypeWonderful,
          refreshLayout, rv, rvType);
    }
    // Example: if home_location_t is the first absent id, the eight earlier lookups succeed, id
    // stops at R.id.home_location_t, and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
