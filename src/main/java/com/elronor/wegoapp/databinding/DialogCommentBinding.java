/*
 * Binds the dialog_comment layout: a RelativeLayout root, a close ImageView, a title, a TextView
 * with its LinearLayout container, a RecyclerView, a SmartRefreshLayout and an inner
 * RelativeLayout named rl. The inflate overloads produce the tree and call bind. bind resolves
 * seven children by id and reuses the root itself as dialogLayout. Once constructed, all eight
 * public fields are non-null.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elronor.wegoapp.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCommonClose;

  /**
   * Declared as TextView, so any TextView subclass found at this id satisfies the field. A
   * different widget class would fail the assignment with ClassCastException.
   */
  @NonNull
  public final TextView dialogCommonEt;

  @NonNull
  public final LinearLayout dialogCommonEtLayout;

  @NonNull
  public final TextView dialogCommonTitle;

  /**
   * The same object that getRoot returns. bind takes it from rootView rather than looking it up by
   * id.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rl;

  private DialogCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogCommonClose, @NonNull TextView dialogCommonEt,
      @NonNull LinearLayout dialogCommonEtLayout, @NonNull TextView dialogCommonTitle,
      @NonNull RelativeLayout dialogLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.dialogCommonClose = dialogCommonClose;
    this.dialogCommonEt = dialogCommonEt;
    this.dialogCommonEtLayout = dialogCommonEtLayout;
    this.dialogCommonTitle = dialogCommonTitle;
    this.dialogLayout = dialogLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attaching is off, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params. addView attaches it once
    // afterwards, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, with id updated before each. The first null breaks out,
    // leaving id set to that view so the message below can name it.
    missingId: {
      id = R.id.dialog_common_close;
      ImageView dialogCommonClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonClose == null) {
        break missingId;
      }

      id = R.id.dialog_common_et;
      TextView dialogCommonEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonEt == null) {
        break missingId;
      }

      id = R.id.dialog_common_et_layout;
      LinearLayout dialogCommonEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonEtLayout == null) {
        break missingId;
      }

      id = R.id.dialog_common_title;
      TextView dialogCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonTitle == null) {
        break missingId;
      }

      // The root stands in for dialogLayout, so no id is checked for it. A root that is not a
      // RelativeLayout throws ClassCastException here, after the first four lookups but before the
      // last three.
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dialogLayout. Both fields therefore
      // refer to one view.
      return new DialogCommentBinding((RelativeLayout) rootView, dialogCommonClose, dialogCommonEt,
          dialogCommonEtLayout, dialogCommonTitle, dialogLayout, recyclerView, refreshLayout, rl);
    }
    // Reached only by a break. The exception names the first id not found among the seven lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
