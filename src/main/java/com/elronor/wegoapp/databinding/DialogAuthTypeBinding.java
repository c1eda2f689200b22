/*
 * Holds typed references to the views of the dialog_auth_type layout, so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind can also be called directly on a tree that was inflated elsewhere. It finds each required
 * child by id and passes them all to the private constructor. Every public field is set once and
 * is non-null, because bind throws before construction if any lookup fails.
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

import mehdi.sakout.fancybuttons.FancyButton;

public final class DialogAuthTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final RecyclerView dialogRv;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final FancyButton fancyBt;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private DialogAuthTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogClose, @NonNull RecyclerView dialogRv,
      @NonNull TextView dialogTitle, @NonNull FancyButton fancyBt,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogRv = dialogRv;
    this.dialogTitle = dialogTitle;
    this.fancyBt = fancyBt;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is neither attached nor given layout params by a parent;
    // attachToParent is false, so that null is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is added exactly once, by addView below. The parent is
    // still passed so the root's layout params are generated for it. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_auth_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming the
    // first absent view. Views are checked in this fixed order, and later ones are not searched
    // after a failure.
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

      id = R.id.fancy_bt;
      FancyButton fancyBt = ViewBindings.findChildViewById(rootView, id);
      if (fancyBt == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException, and only after
      // every lookup has succeeded.
      return new DialogAuthTypeBinding((RelativeLayout) rootView, dialogClose, dialogRv, dialogTitle,
          fancyBt, refreshLayout);
    }
    // Reached only through a break. The message carries the full resource name of the first id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
