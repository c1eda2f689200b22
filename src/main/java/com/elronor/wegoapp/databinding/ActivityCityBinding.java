/*
 * Gives typed access to the five required child views of the activity_city layout, plus its
 * LinearLayout root. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks each child up by id and stores all of them in one instance. Callers that
 * already hold an inflated tree can call bind directly.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class ActivityCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText citySearchEt;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final View viewPlaceholder;

  private ActivityCityBinding(@NonNull LinearLayout rootView, @NonNull EditText citySearchEt,
      @NonNull RecyclerView rvArea, @NonNull RecyclerView rvCity, @NonNull ImageView topBack,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.citySearchEt = citySearchEt;
    this.rvArea = rvArea;
    this.rvCity = rvCity;
    this.topBack = topBack;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root: parent only supplies layout params here, and
    // the root is added below. A true attachToParent with a null parent therefore fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. When a view is missing, the break leaves id
    // naming exactly that view, and the later lookups are skipped.
    missingId: {
      id = R.id.city_search_et;
      EditText citySearchEt = ViewBindings.findChildViewById(rootView, id);
      if (citySearchEt == null) {
        break missingId;
      }

      id = R.id.rv_area;
      RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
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

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws a
      // ClassCastException here, even when every id was found.
      return new ActivityCityBinding((LinearLayout) rootView, citySearchEt, rvArea, rvCity, topBack,
          viewPlaceholder);
    }
    // Example: if city_search_et is present and rv_area is absent, id still holds R.id.rv_area.
    // getResourceName then returns a name of the form package:id/rv_area, and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
