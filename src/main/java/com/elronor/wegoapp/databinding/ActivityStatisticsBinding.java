/*
 * Holds typed references to the views of the activity_statistics layout, so callers reach them
 * without repeated lookups. A caller either uses one of the two inflate methods, which both end in
 * bind, or hands an already inflated root straight to bind. bind resolves sixteen child ids under
 * the root and throws a NullPointerException naming the first id it cannot find. It calls the
 * constructor only after every lookup succeeds, so each public field is non-null once an instance
 * exists. The root must be a LinearLayout, because bind casts it to that type and getRoot returns
 * it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elronor.wegoapp.R;

/**
 * Instances are immutable: every reference is final and set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityStatisticsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete LinearLayout type instead
   * of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is looked up by bind under the root. None is null after construction,
   * because bind throws before the constructor runs if any lookup fails.
   */
  @NonNull
  public final TextView listTitle;

  @NonNull
  public final LinearLayout ln1;

  @NonNull
  public final RecyclerView opinionRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView staticBrowse;

  @NonNull
  public final TextView staticBrowseChild;

  @NonNull
  public final TextView staticCoin;

  @NonNull
  public final TextView staticCoinChild;

  @NonNull
  public final TextView staticCount;

  @NonNull
  public final TextView staticRmb;

  @NonNull
  public final TextView staticRmbChild;

  @NonNull
  public final TextView staticZan;

  @NonNull
  public final TextView staticZanChild;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Only stores the references it is given; all lookup and null checking happens in bind
   * beforehand.
   */
  private ActivityStatisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView listTitle,
      @NonNull LinearLayout ln1, @NonNull RecyclerView opinionRv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView staticBrowse,
      @NonNull TextView staticBrowseChild, @NonNull TextView staticCoin,
      @NonNull TextView staticCoinChild, @NonNull TextView staticCount, @NonNull TextView staticRmb,
      @NonNull TextView staticRmbChild, @NonNull TextView staticZan, @NonNull TextView staticZanChild,
      @NonNull TextView titleText, @NonNull ImageView topBack, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.listTitle = listTitle;
    this.ln1 = ln1;
    this.opinionRv = opinionRv;
    this.refreshLayout = refreshLayout;
    this.staticBrowse = staticBrowse;
    this.staticBrowseChild = staticBrowseChild;
    this.staticCoin = staticCoin;
    this.staticCoinChild = staticCoinChild;
    this.staticCount = staticCount;
    this.staticRmb = staticRmb;
    this.staticRmbChild = staticRmbChild;
    this.staticZan = staticZan;
    this.staticZanChild = staticZanChild;
    this.titleText = titleText;
    this.topBack = topBack;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, whether it came from inflate or from
    // the caller.
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams and is not attached
    // anywhere. The caller must add getRoot to a hierarchy, for example through an activity's
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching LayoutParams for the root.
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent;
    // attaching, if requested, happens explicitly below.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, then breaks out of this block on null. The
    // break skips the return, so the code after the block sees the id of the first view not found.
    // Lookups run in the order shown: with list_title and ln1 present but opinion_rv absent, id
    // ends as R.id.opinion_rv and later ids are never searched.
    missingId: {
      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.ln1;
      LinearLayout ln1 = ViewBindings.findChildViewById(rootView, id);
      if (ln1 == null) {
        break missingId;
      }

      id = R.id.opinion_rv;
      RecyclerView opinionRv = ViewBindings.findChildViewById(rootView, id);
      if (opinionRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.static_browse;
      TextView staticBrowse = ViewBindings.findChildViewById(rootView, id);
      if (staticBrowse == null) {
        break missingId;
      }

      id = R.id.static_browse_child;
      TextView staticBrowseChild = ViewBindings.findChildViewById(rootView, id);
      if (staticBrowseChild == null) {
        break missingId;
      }

      id = R.id.static_coin;
      TextView staticCoin = ViewBindings.findChildViewById(rootView, id);
      if (staticCoin == null) {
        break missingId;
      }

      id = R.id.static_coin_child;
      TextView staticCoinChild = ViewBindings.findChildViewById(rootView, id);
      if (staticCoinChild == null) {
        break missingId;
      }

      id = R.id.static_count;
      TextView staticCount = ViewBindings.findChildViewById(rootView, id);
      if (staticCount == null) {
        break missingId;
      }

      id = R.id.static_rmb;
      TextView staticRmb = ViewBindings.findChildViewById(rootView, id);
      if (staticRmb == null) {
        break missingId;
      }

      id = R.id.static_rmb_child;
      TextView staticRmbChild = ViewBindings.findChildViewById(rootView, id);
      if (staticRmbChild == null) {
        break missingId;
      }

      id = R.id.static_zan;
      TextView staticZan = ViewBindings.findChildViewById(rootView, id);
      if (staticZan == null) {
        break missingId;
      }

      id = R.id.static_zan_child;
      TextView staticZanChild = ViewBindings.findChildViewById(rootView, id);
      if (staticZanChild == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityStatisticsBinding((LinearLayout) rootView, listTitle, ln1, opinionRv,
          refreshLayout, staticBrowse, staticBrowseChild, staticCoin, staticCoinChild, staticCount,
          staticRmb, staticRmbChild, staticZan, staticZanChild, titleText, topBack,
          viewPlaceholder);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
