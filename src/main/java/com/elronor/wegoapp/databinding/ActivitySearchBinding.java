/*
 * Binds the activity_search layout to nine typed view fields, including a MagicIndicator from a
 * library, an androidx ViewPager and a RecyclerView. inflate creates the tree from the layout and
 * hands its root to bind. A caller may also pass an existing root directly to bind. bind resolves
 * each id in a fixed order and either returns a complete instance or throws, so no public field is
 * null once a binding exists. getRoot returns the LinearLayout that bind was given.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elronor.wegoapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Library view type, bound the same way as platform views through an unchecked generic lookup,
   * so a different class under magic_indicator makes bind throw ClassCastException.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView searchHistoryClean;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final RecyclerView searchHistoryRv;

  /**
   * androidx ViewPager, not ViewPager2; the layout must declare this class, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPager searchViewpager;

  @NonNull
  public final TextView tabSearch;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private; bind builds instances only after every one of the nine lookups returned non-null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull EditText searchEt,
      @NonNull TextView searchHistoryClean, @NonNull LinearLayout searchHistoryLayout,
      @NonNull RecyclerView searchHistoryRv, @NonNull ViewPager searchViewpager,
      @NonNull TextView tabSearch, @NonNull ImageView topBack, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.searchEt = searchEt;
    this.searchHistoryClean = searchHistoryClean;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchHistoryRv = searchHistoryRv;
    this.searchViewpager = searchViewpager;
    this.tabSearch = tabSearch;
    this.topBack = topBack;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than the parent, while parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // parent must be non-null when attaching; the root is appended as its last child before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so when several ids are missing the earliest one here is the
      // one reported.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_history_clean;
      TextView searchHistoryClean = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryClean == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      LinearLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.search_history_rv;
      RecyclerView searchHistoryRv = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRv == null) {
        break missingId;
      }

      id = R.id.search_viewpager;
      ViewPager searchViewpager = ViewBindings.findChildViewById(rootView, id);
      if (searchViewpager == null) {
        break missingId;
      }

      id = R.id.tab_search;
      TextView tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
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

      // The LinearLayout cast happens only after all children are found, so a wrong root type
      // raises ClassCastException instead of the missing-view error.
      return new ActivitySearchBinding((LinearLayout) rootView, magicIndicator, searchEt,
          searchHistoryClean, searchHistoryLayout, searchHistoryRv, searchViewpager, tabSearch,
          topBack, viewPlaceholder);
    }
    // Example: if search_viewpager is missing, the five lookups before it succeeded, and the
    // message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch becomes an immediate NullPointerException naming the id, rather than a
    // null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
