/*
 * Binds the cb_layout_dialog_gengral layout, a LinearLayout root holding two FancyButtons, two
 * TextViews and a LinearLayout found by R.id.ln1. bind looks up the children in a fixed order,
 * reuses the root itself as dialogGeneralRelayout, and only then constructs the binding. The first
 * missing id stops the lookups and is named in a NullPointerException. Both inflate overloads end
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class CbLayoutDialogGengralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton dialogBtCancel;

  @NonNull
  public final FancyButton dialogBtSure;

  @NonNull
  public final TextView dialogContent1;

  @NonNull
  public final TextView dialogContent2;

  /**
   * The root view itself, not a child. bind assigns it from the cast rootView, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final LinearLayout dialogGeneralRelayout;

  /**
   * Found by R.id.ln1 and typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout ln1;

  private CbLayoutDialogGengralBinding(@NonNull LinearLayout rootView,
      @NonNull FancyButton dialogBtCancel, @NonNull FancyButton dialogBtSure,
      @NonNull TextView dialogContent1, @NonNull TextView dialogContent2,
      @NonNull LinearLayout dialogGeneralRelayout, @NonNull LinearLayout ln1) {
    this.rootView = rootView;
    this.dialogBtCancel = dialogBtCancel;
    this.dialogBtSure = dialogBtSure;
    this.dialogContent1 = dialogContent1;
    this.dialogContent2 = dialogContent2;
    this.dialogGeneralRelayout = dialogGeneralRelayout;
    this.ln1 = ln1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbLayoutDialogGengralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbLayoutDialogGengralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent supplying only layout params. addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cb_layout_dialog_gengral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbLayoutDialogGengralBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A null lookup breaks to the throw after this block with id left at the missing view, so
    // later ids are not checked.
    missingId: {
      id = R.id.dialog_bt_cancel;
      FancyButton dialogBtCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bt_sure;
      FancyButton dialogBtSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtSure == null) {
        break missingId;
      }

      id = R.id.dialog_content1;
      TextView dialogContent1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent1 == null) {
        break missingId;
      }

      id = R.id.dialog_content2;
      TextView dialogContent2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent2 == null) {
        break missingId;
      }

      // This cast runs midway through the lookups. A root that is not a LinearLayout throws
      // ClassCastException only after the four ids above were found, and before ln1 is checked.
      LinearLayout dialogGeneralRelayout = (LinearLayout) rootView;

      id = R.id.ln1;
      LinearLayout ln1 = ViewBindings.findChildViewById(rootView, id);
      if (ln1 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as dialogGeneralRelayout.
      return new CbLayoutDialogGengralBinding((LinearLayout) rootView, dialogBtCancel, dialogBtSure,
          dialogContent1, dialogContent2, dialogGeneralRelayout, ln1);
    }
    // Converts the id into its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
