/*
 * Binds the item_tab_home_top_layout layout, a FrameLayout root with one TextView, titleText, into
 * a small holder. inflate creates and optionally attaches the views, then bind finds titleText and
 * either returns the holder or throws, naming title_text.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class ItemTabHomeTopLayoutBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView titleText;

  /**
   * Only bind calls this, after titleText was found, so the field is non-null.
   */
  private ItemTabHomeTopLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabHomeTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabHomeTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get LayoutParams suited to it, while attaching waits for
    // the flag. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_tab_home_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabHomeTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, matching getRoot's return type; otherwise this cast
      // throws ClassCastException.
      return new ItemTabHomeTopLayoutBinding((FrameLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
