/*
 * Binds the dialog_promotion_scope layout. Its RelativeLayout root yields a close ImageView, a
 * RecyclerView, a title TextView and a SmartRefreshLayout. Its ids match those used by
 * DialogAuthTypeBinding, except that this layout has no fancy_bt lookup. Both inflate overloads
 * end in bind, which resolves the four children in order and builds the instance only when all are
 * found. Public fields are therefore never null on a constructed instance.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elronor.wegoapp.R;

public final class DialogPromotionScopeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final RecyclerView dialogRv;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private DialogPromotionScopeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogClose, @NonNull RecyclerView dialogRv,
      @NonNull TextView dialogTitle, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogRv = dialogRv;
    this.dialogTitle = dialogTitle;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionScopeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false skips addView, so the null is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, addView attaches the root once and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_promotion_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionScopeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. The first null result breaks out, and later views are not
    // searched.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_rv;
      RecyclerView dialogRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogRv == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, the cast throws ClassCastException, but only after
      // all four lookups succeed.
      return new DialogPromotionScopeBinding((RelativeLayout) rootView, dialogClose, dialogRv,
          dialogTitle, refreshLayout);
    }
    // Only the break path gets here. The message gives the full resource name of the first absent
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
