/*
 * Wraps the activity_stop_works layout with final, typed fields for fifteen of its child views
 * plus the LinearLayout root. Either inflate overload ends in bind, which is also the entry point
 * for a root the caller inflated itself. bind checks the views one at a time and throws a
 * NullPointerException naming the first absent id, so a constructed instance never holds a null
 * view. The object keeps no other state and sets no text, listeners or adapters on the views.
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
 * The private constructor is reachable only through bind, so an instance cannot be built with
 * views that failed to resolve.
 */
public final class ActivityStopWorksBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once. Holding a binding keeps all these views reachable
   * for as long as the binding itself is referenced.
   */
  @NonNull
  public final LinearLayout ln1;

  @NonNull
  public final RecyclerView opinionRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView stopAmount;

  @NonNull
  public final View stopBottomLine;

  @NonNull
  public final TextView stopContinue;

  @NonNull
  public final TextView stopReduceT;

  @NonNull
  public final TextView stopRefund;

  @NonNull
  public final TextView stopState;

  @NonNull
  public final TextView stopStop;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final TextView stopType;

  @NonNull
  public final TextView t1;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Parameter order matches the field order and the argument list in bind. Adding a view means
   * updating all three together.
   */
  private ActivityStopWorksBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ln1,
      @NonNull RecyclerView opinionRv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView stopAmount, @NonNull View stopBottomLine, @NonNull TextView stopContinue,
      @NonNull TextView stopReduceT, @NonNull TextView stopRefund, @NonNull TextView stopState,
      @NonNull TextView stopStop, @NonNull TextView stopTime, @NonNull TextView stopType,
      @NonNull TextView t1, @NonNull ImageView topBack, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.ln1 = ln1;
    this.opinionRv = opinionRv;
    this.refreshLayout = refreshLayout;
    this.stopAmount = stopAmount;
    this.stopBottomLine = stopBottomLine;
    this.stopContinue = stopContinue;
    this.stopReduceT = stopReduceT;
    this.stopRefund = stopRefund;
    this.stopState = stopState;
    this.stopStop = stopStop;
    this.stopTime = stopTime;
    this.stopType = stopType;
    this.t1 = t1;
    this.topBack = topBack;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStopWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the only combination in which a null parent
    // is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStopWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root. Attaching is left to the explicit addView, so
    // the value passed to bind is the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_stop_works, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStopWorksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a forward jump: any failed lookup breaks out with id still set to
    // the id it was searching for. With ln1, opinion_rv and refreshLayout found but stop_amount
    // missing, the jump happens at the fourth check and the error names stop_amount.
    missingId: {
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

      id = R.id.stop_amount;
      TextView stopAmount = ViewBindings.findChildViewById(rootView, id);
      if (stopAmount == null) {
        break missingId;
      }

      // Bound as a plain View, so any view class carrying stop_bottom_line satisfies the lookup.
      id = R.id.stop_bottom_line;
      View stopBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (stopBottomLine == null) {
        break missingId;
      }

      id = R.id.stop_continue;
      TextView stopContinue = ViewBindings.findChildViewById(rootView, id);
      if (stopContinue == null) {
        break missingId;
      }

      id = R.id.stop_reduce_t;
      TextView stopReduceT = ViewBindings.findChildViewById(rootView, id);
      if (stopReduceT == null) {
        break missingId;
      }

      id = R.id.stop_refund;
      TextView stopRefund = ViewBindings.findChildViewById(rootView, id);
      if (stopRefund == null) {
        break missingId;
      }

      id = R.id.stop_state;
      TextView stopState = ViewBindings.findChildViewById(rootView, id);
      if (stopState == null) {
        break missingId;
      }

      id = R.id.stop_stop;
      TextView stopStop = ViewBindings.findChildViewById(rootView, id);
      if (stopStop == null) {
        break missingId;
      }

      id = R.id.stop_time;
      TextView stopTime = ViewBindings.findChildViewById(rootView, id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.stop_type;
      TextView stopType = ViewBindings.findChildViewById(rootView, id);
      if (stopType == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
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

      // Only reached once every lookup returned a view. The cast requires the root of
      // activity_stop_works to be a LinearLayout, otherwise a ClassCastException escapes.
      return new ActivityStopWorksBinding((LinearLayout) rootView, ln1, opinionRv, refreshLayout,
          stopAmount, stopBottomLine, stopContinue, stopReduceT, stopRefund, stopState, stopStop,
          stopTime, stopType, t1, topBack, viewPlaceholder);
    }
    // The resolved name has the form package:id/entry and is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
