/*
 * Binds the item_citylist layout, a LinearLayout root with a single text view, to a typed field.
 * Both inflate overloads end in bind, which looks up item_city and either builds the object or
 * throws with that id's resource name.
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

public final class ItemCitylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCity;

  /**
   * Uses the same child id as ItemCityBinding but expects a LinearLayout root, so a root that
   * passes ItemCityBinding's RelativeLayout cast fails this one.
   */
  private ItemCitylistBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCity) {
    this.rootView = rootView;
    this.itemCity = itemCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the item root; addView below attaches it when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_citylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A single lookup, so the error path can only ever report item_city.
    missingId: {
      id = R.id.item_city;
      TextView itemCity = ViewBindings.findChildViewById(rootView, id);
      if (itemCity == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemCitylistBinding((LinearLayout) rootView, itemCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
