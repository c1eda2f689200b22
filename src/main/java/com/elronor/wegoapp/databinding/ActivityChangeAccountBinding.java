/*
 * Exposes typed, non-null references to the LinearLayout root of the activity_change_account
 * layout and its four child views. inflate inflates the layout unattached, adds it to the parent
 * only on request, then calls bind. bind looks up every id and returns a binding only when all are
 * found, otherwise throwing a NullPointerException that names the missing id.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityChangeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton fancyBt;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so instances exist only after bind has found all four views, and every field is
   * therefore non-null.
   */
  private ActivityChangeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FancyButton fancyBt, @NonNull RecyclerView rv, @NonNull ImageView topBack,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.fancyBt = fancyBt;
    this.rv = rv;
    this.topBack = topBack;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so bind always receives the layout root. addView
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_change_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    // Lookups follow this order, so with both fancy_bt and top_back missing, only fancy_bt appears
    // in the exception.
    missingId: {
      id = R.id.fancy_bt;
      FancyButton fancyBt = ViewBindings.findChildViewById(rootView, id);
      if (fancyBt == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      // Reached only after all lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityChangeAccountBinding((LinearLayout) rootView, fancyBt, rv, topBack,
          viewPlaceholder);
    }
    // Converts the failed id into its package:type/name form, for example
    // com.elronor.wegoapp:id/view_placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
