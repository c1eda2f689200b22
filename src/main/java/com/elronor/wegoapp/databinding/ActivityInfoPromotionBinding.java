/*
 * Binds the activity_info_promotion layout beneath a LinearLayout root. It exposes three
 * LinearLayouts (nameLayout, phoneLayout, contactsLayout), three EditTexts (nameT, phoneT,
 * contactsT), a FancyButton bt, the topBack ImageView and a placeholder View. The inflate
 * overloads build the tree from the layout and defer to bind, which requires all nine children.
 * Every field is final and filled only through bind, so holders of an instance can read any of
 * them without null checks.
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

public final class ActivityInfoPromotionBinding implements ViewBinding {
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
   * Parameters follow alphabetical field order. Three EditTexts and three LinearLayouts share
   * types, so a reordered argument list would still compile but would bind views to the wrong
   * fields.
   */
  private ActivityInfoPromotionBinding(@NonNull LinearLayout rootView, @NonNull FancyButton bt,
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
  public static ActivityInfoPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params here. Attaching, if requested, happens afterwards
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_info_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoPromotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in field order. A failure at phone_layout, for example, skips phone_t,
    // top_back and view_placeholder entirely, and id keeps R.id.phone_layout for the error.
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

      return new ActivityInfoPromotionBinding((LinearLayout) rootView, bt, contactsLayout,
          contactsT, nameLayout, nameT, phoneLayout, phoneT, topBack, viewPlaceholder);
    }
    // The message is built from the resource name rather than the raw integer id, so it reads as
    // package:id/entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
