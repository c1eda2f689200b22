/*
 * Binds the cb_dialog_bottom_menu layout, a LinearLayout root holding a cancel TextView and a
 * RecyclerView. bind reuses the root itself as dialogBottomLayout, then looks up the two child
 * ids. It throws a NullPointerException naming the first missing one. Both inflate overloads end
 * in bind.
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

import com.elronor.wegoapp.R;

public final class CbDialogBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child; bind assigns it from the cast
   * root.
   */
  @NonNull
  public final LinearLayout dialogBottomLayout;

  @NonNull
  public final TextView dialogBottomMenuCancel;

  @NonNull
  public final RecyclerView recyclerView;

  private CbDialogBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogBottomLayout, @NonNull TextView dialogBottomMenuCancel,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogBottomLayout = dialogBottomLayout;
    this.dialogBottomMenuCancel = dialogBottomMenuCancel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbDialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbDialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.cb_dialog_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbDialogBottomMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    LinearLayout dialogBottomLayout = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any id is checked.
    int id;
    // A null lookup breaks out to the throw below with id naming that view.
    // dialog_bottom_menu_cancel is checked before recyclerView.
    missingId: {
      id = R.id.dialog_bottom_menu_cancel;
      TextView dialogBottomMenuCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomMenuCancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as dialogBottomLayout, so getRoot and
      // that field return the same view.
      return new CbDialogBottomMenuBinding((LinearLayout) rootView, dialogBottomLayout,
          dialogBottomMenuCancel, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
