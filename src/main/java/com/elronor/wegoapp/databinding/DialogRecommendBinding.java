/*
 * Wraps the dialog_recommend layout so callers reach its close icon, list, title and refresh
 * container as typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, which finds each child by id and only builds the holder once all four
 * are present. bind can also be called alone on a tree inflated elsewhere. A tree lacking any of
 * the four ids makes bind throw, so no half-filled instance is ever returned.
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

public final class DialogRecommendBinding implements ViewBinding {
  /**
   * The inflated top view, cast to RelativeLayout in bind; a layout whose root is another type
   * fails there with ClassCastException.
   */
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

  private DialogRecommendBinding(@NonNull RelativeLayout rootView,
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
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. With attach
    // true, inflate would return the parent instead of the layout's own root, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_recommend, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the view that was not
      // found. A view found under the right id but of another type fails at the assignment with
      // ClassCastException instead.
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

      return new DialogRecommendBinding((RelativeLayout) rootView, dialogClose, dialogRv,
          dialogTitle, refreshLayout);
    }
    // Example: if dialog_close is found but dialog_rv is not, the break leaves id at
    // R.id.dialog_rv, and getResourceName expands it into the full package:id/dialog_rv name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
