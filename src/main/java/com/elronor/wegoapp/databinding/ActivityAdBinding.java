/*
 * Binds the ad layout: a LinearLayout root holding a button, three row layouts each paired with an
 * EditText, a back image and a placeholder. The inflate methods inflate the layout and pass its
 * root to bind. bind resolves all nine children by id, in the declared order. It returns an
 * immutable binding only if none is missing, and otherwise throws a NullPointerException naming
 * the first id that failed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton bt;

  @NonNull
  public final LinearLayout contactsLayout;

  @NonNull
  public final EditText contactsT;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final EditText nameT;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final EditText phoneT;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so bind is the only way to build one, and it supplies only views it has already
   * checked for null.
   */
  private ActivityAdBinding(@NonNull LinearLayout rootView, @NonNull FancyButton bt,
      @NonNull LinearLayout contactsLayout, @NonNull EditText contactsT,
      @NonNull LinearLayout nameLayout, @NonNull EditText nameT, @NonNull LinearLayout phoneLayout,
      @NonNull EditText phoneT, @NonNull ImageView topBack, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.bt = bt;
    this.contactsLayout = contactsLayout;
    this.contactsT = contactsT;
    this.nameLayout = nameLayout;
    this.nameT = nameT;
    this.phoneLayout = phoneLayout;
    this.phoneT = phoneT;
    this.topBack = topBack;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards makes bind always receive the layout's root.
    // When attachToParent is true, parent has to be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each failed lookup breaks here with id still set, and control falls to the exception below.
    // Example: if name_t is missing, the lookups of bt, contacts_layout, contacts_t and
    // name_layout succeed, id equals R.id.name_t at the break, and that resource name is reported.
    missingId: {
      id = R.id.bt;
      FancyButton bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.contacts_layout;
      LinearLayout contactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.contacts_t;
      EditText contactsT = ViewBindings.findChildViewById(rootView, id);
      if (contactsT == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_t;
      EditText nameT = ViewBindings.findChildViewById(rootView, id);
      if (nameT == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The lookup's generic type casts the result to EditText, so a different widget under
      // phone_t throws ClassCastException.
      id = R.id.phone_t;
      EditText phoneT = ViewBindings.findChildViewById(rootView, id);
      if (phoneT == null) {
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

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityAdBinding((LinearLayout) rootView, bt, contactsLayout, contactsT,
          nameLayout, nameT, phoneLayout, phoneT, topBack, viewPlaceholder);
    }
    // Maps the int id to its resource name so the error identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
