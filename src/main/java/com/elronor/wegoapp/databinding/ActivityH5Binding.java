/*
 * Binds the activity_h5 layout, giving final references to its WebView, the topbarTitle TextView,
 * the topBack ImageView and a placeholder View under a LinearLayout root. bind resolves the four
 * children by id and either returns a complete instance or throws. The inflate overloads only
 * produce the tree and defer to it.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final TextView topbarTitle;

  @NonNull
  public final View viewPlaceholder;

  /**
   * The WebView is found like any other child. The layout element with id webview must therefore
   * be a WebView or a subclass, or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final WebView webview;

  private ActivityH5Binding(@NonNull LinearLayout rootView, @NonNull ImageView topBack,
      @NonNull TextView topbarTitle, @NonNull View viewPlaceholder, @NonNull WebView webview) {
    this.rootView = rootView;
    this.topBack = topBack;
    this.topbarTitle = topbarTitle;
    this.viewPlaceholder = viewPlaceholder;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params derived from one. Use the
    // three-argument overload when the root goes into an existing ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.topbar_title;
      TextView topbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topbarTitle == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views; the constructor stores them
      // as given.
      return new ActivityH5Binding((LinearLayout) rootView, topBack, topbarTitle, viewPlaceholder,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
