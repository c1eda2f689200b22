/*
 * Binds the dialog_h5 layout, whose RelativeLayout root holds a close ImageView, a FancyButton and
 * a WebView. The inflate overloads build the tree and pass it to bind. bind treats the root itself
 * as dialogBottomLayout and then resolves the three children by id, throwing if any is absent.
 * Every public field is non-null on a constructed instance.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class DialogH5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root. bind assigns it from rootView without an id lookup.
   */
  @NonNull
  public final RelativeLayout dialogBottomLayout;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final FancyButton fancyBt;

  @NonNull
  public final WebView webview;

  private DialogH5Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogBottomLayout, @NonNull ImageView dialogClose,
      @NonNull FancyButton fancyBt, @NonNull WebView webview) {
    this.rootView = rootView;
    this.dialogBottomLayout = dialogBottomLayout;
    this.dialogClose = dialogClose;
    this.fancyBt = fancyBt;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView does the single attach and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogH5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is first assigned. A root that is not a RelativeLayout therefore
      // fails with ClassCastException rather than the missing-view message.
      RelativeLayout dialogBottomLayout = (RelativeLayout) rootView;

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      // The id is fancyBt, unlike fancy_bt in DialogAuthTypeBinding, so the two refer to separate
      // resources.
      id = R.id.fancyBt;
      FancyButton fancyBt = ViewBindings.findChildViewById(rootView, id);
      if (fancyBt == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new DialogH5Binding((RelativeLayout) rootView, dialogBottomLayout, dialogClose, fancyBt,
          webview);
    }
    // Reached only by a break, with id holding the first of dialog_close, fancyBt and webview that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
