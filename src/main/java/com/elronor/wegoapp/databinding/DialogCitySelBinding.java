/*
 * Binds the dialog_city_sel layout. Its LinearLayout root yields nine children found by id: a
 * chooseTab LinearLayout, three TextView tabs each paired with a plain View field, a RecyclerView
 * and a selectedLine view. Both inflate overloads funnel into bind. bind searches for the children
 * in declaration order and constructs the binding only if every one is found. A caller can
 * therefore read any public field without a null check; otherwise bind throws a
 * NullPointerException naming the first absent id.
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

public final class DialogCitySelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseTab;

  @NonNull
  public final TextView dialogCityTab1;

  /**
   * Typed only as View, so the lookup accepts a widget of any class at this id. Callers that need
   * a specific type must cast it themselves.
   */
  @NonNull
  public final View dialogCityTab1In;

  @NonNull
  public final TextView dialogCityTab2;

  @NonNull
  public final View dialogCityTab2In;

  @NonNull
  public final TextView dialogCityTab3;

  @NonNull
  public final View dialogCityTab3In;

  /**
   * Bound to the id named rv, which is unrelated to ids such as dialog_rv in the other bindings.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View selectedLine;

  private DialogCitySelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chooseTab,
      @NonNull TextView dialogCityTab1, @NonNull View dialogCityTab1In,
      @NonNull TextView dialogCityTab2, @NonNull View dialogCityTab2In,
      @NonNull TextView dialogCityTab3, @NonNull View dialogCityTab3In,
      @NonNull RecyclerView rv, @NonNull View selectedLine) {
    this.rootView = rootView;
    this.chooseTab = chooseTab;
    this.dialogCityTab1 = dialogCityTab1;
    this.dialogCityTab1In = dialogCityTab1In;
    this.dialogCityTab2 = dialogCityTab2;
    this.dialogCityTab2In = dialogCityTab2In;
    this.dialogCityTab3 = dialogCityTab3;
    this.dialogCityTab3In = dialogCityTab3In;
    this.rv = rv;
    this.selectedLine = selectedLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitySelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The null is safe because addView is
    // never reached on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitySelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, the single attach is the
    // addView call, and parent must be non-null for it.
    View root = inflater.inflate(R.layout.dialog_city_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitySelBinding bind(@NonNull View rootView) {
    int id;
    // There are nine sequential lookups. Each one assigns id first, so the break leaves the id of
    // the first null result. For example, if dialog_city_tab2 were absent, the tab1 views would be
    // found, id would equal R.id.dialog_city_tab2, and the tab3, rv and selected_line lookups
    // would never run.
    missingId: {
      id = R.id.choose_tab;
      LinearLayout chooseTab = ViewBindings.findChildViewById(rootView, id);
      if (chooseTab == null) {
        break missingId;
      }

      id = R.id.dialog_city_tab1;
      TextView dialogCityTab1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCityTab1 == null) {
        break missingId;
      }

      id = R.id.dialog_city_tab1_in;
      View dialogCityTab1In = ViewBindings.findChildViewById(rootView, id);
      if (dialogCityTab1In == null) {
        break missingId;
      }

      id = R.id.dialog_city_tab2;
      TextView dialogCityTab2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCityTab2 == null) {
        break missingId;
      }

      id = R.id.dialog_city_tab2_in;
      View dialogCityTab2In = ViewBindings.findChildViewById(rootView, id);
      if (dialogCityTab2In == null) {
        break missingId;
      }

      id = R.id.dialog_city_tab3;
      TextView dialogCityTab3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCityTab3 == null) {
        break missingId;
      }

      id = R.id.dialog_city_tab3_in;
      View dialogCityTab3In = ViewBindings.findChildViewById(rootView, id);
      if (dialogCityTab3In == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.selected_line;
      View selectedLine = ViewBindings.findChildViewById(rootView, id);
      if (selectedLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise, only after
      // all nine lookups have passed.
      return new DialogCitySelBinding((LinearLayout) rootView, chooseTab, dialogCityTab1,
          dialogCityTab1In, dialogCityTab2, dialogCityTab2In, dialogCityTab3, dialogCityTab3In, rv,
          selectedLine);
    }
    // Only the break path reaches here. getResourceName gives the full name for the message, so
    // the exception reports one missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
