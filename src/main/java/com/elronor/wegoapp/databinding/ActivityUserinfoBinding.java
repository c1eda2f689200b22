/*
 * Binds the activity_userinfo layout to typed, final view references so callers can reach its
 * views without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already-inflated root to bind directly.
 * bind looks up fifteen required views by id, casts the root to LinearLayout and hands everything
 * to the private constructor. If any id is absent, bind throws a NullPointerException naming that
 * id, so a returned binding has every field set.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wegoapp.R;

public final class ActivityUserinfoBinding implements ViewBinding {
  /**
   * The root view of the layout. It is private and exposed only through getRoot, and it is typed
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child views found by id in bind. Each field is final and set once by the constructor, so it
   * refers to the same view for the life of the binding.
   */
  @NonNull
  public final ImageView topBack;

  @NonNull
  public final ImageView userinfoAvatarImg;

  @NonNull
  public final LinearLayout userinfoAvatarLayout;

  @NonNull
  public final LinearLayout userinfoBindingLayout;

  @NonNull
  public final LinearLayout userinfoDescLayout;

  @NonNull
  public final TextView userinfoDescT;

  @NonNull
  public final LinearLayout userinfoNicknameLayout;

  @NonNull
  public final TextView userinfoNicknameT;

  @NonNull
  public final LinearLayout userinfoPhoneLayout;

  @NonNull
  public final TextView userinfoPhoneT;

  @NonNull
  public final LinearLayout userinfoSexLayout;

  @NonNull
  public final TextView userinfoSexT;

  @NonNull
  public final LinearLayout userinfoTagLayout;

  @NonNull
  public final TextView userinfoTagT;

  /**
   * Typed as a plain View, so callers that need a subclass method must cast it themselves.
   */
  @NonNull
  public final View viewPlaceholder;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument was
   * found before construction.
   */
  private ActivityUserinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView topBack,
      @NonNull ImageView userinfoAvatarImg, @NonNull LinearLayout userinfoAvatarLayout,
      @NonNull LinearLayout userinfoBindingLayout, @NonNull LinearLayout userinfoDescLayout,
      @NonNull TextView userinfoDescT, @NonNull LinearLayout userinfoNicknameLayout,
      @NonNull TextView userinfoNicknameT, @NonNull LinearLayout userinfoPhoneLayout,
      @NonNull TextView userinfoPhoneT, @NonNull LinearLayout userinfoSexLayout,
      @NonNull TextView userinfoSexT, @NonNull LinearLayout userinfoTagLayout,
      @NonNull TextView userinfoTagT, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.topBack = topBack;
    this.userinfoAvatarImg = userinfoAvatarImg;
    this.userinfoAvatarLayout = userinfoAvatarLayout;
    this.userinfoBindingLayout = userinfoBindingLayout;
    this.userinfoDescLayout = userinfoDescLayout;
    this.userinfoDescT = userinfoDescT;
    this.userinfoNicknameLayout = userinfoNicknameLayout;
    this.userinfoNicknameT = userinfoNicknameT;
    this.userinfoPhoneLayout = userinfoPhoneLayout;
    this.userinfoPhoneT = userinfoPhoneT;
    this.userinfoSexLayout = userinfoSexLayout;
    this.userinfoSexT = userinfoSexT;
    this.userinfoTagLayout = userinfoTagLayout;
    this.userinfoTagT = userinfoTagT;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root has no parent and takes no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent always reaches the inflater as false, so the parent, if any, only supplies
    // layout params here. Attaching happens in the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; a null parent then fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Labeled block: each lookup that returns null breaks out of it, skipping the return and
    // reaching the throw below with id still set to the missing view.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if top_back is
      // found but userinfo_avatar_img is not, id ends as R.id.userinfo_avatar_img and no later id
      // is checked.
      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.userinfo_avatar_img;
      ImageView userinfoAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (userinfoAvatarImg == null) {
        break missingId;
      }

      id = R.id.userinfo_avatar_layout;
      LinearLayout userinfoAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userinfoAvatarLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_binding_layout;
      LinearLayout userinfoBindingLayout = ViewBindings.findChildViewById(rootView, id);
      if (userinfoBindingLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_desc_layout;
      LinearLayout userinfoDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (userinfoDescLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_desc_t;
      TextView userinfoDescT = ViewBindings.findChildViewById(rootView, id);
      if (userinfoDescT == null) {
        break missingId;
      }

      id = R.id.userinfo_nickname_layout;
      LinearLayout userinfoNicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userinfoNicknameLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_nickname_t;
      TextView userinfoNicknameT = ViewBindings.findChildViewById(rootView, id);
      if (userinfoNicknameT == null) {
        break missingId;
      }

      id = R.id.userinfo_phone_layout;
      LinearLayout userinfoPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (userinfoPhoneLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_phone_t;
      TextView userinfoPhoneT = ViewBindings.findChildViewById(rootView, id);
      if (userinfoPhoneT == null) {
        break missingId;
      }

      id = R.id.userinfo_sex_layout;
      LinearLayout userinfoSexLayout = ViewBindings.findChildViewById(rootView, id);
      if (userinfoSexLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_sex_t;
      TextView userinfoSexT = ViewBindings.findChildViewById(rootView, id);
      if (userinfoSexT == null) {
        break missingId;
      }

      id = R.id.userinfo_tag_layout;
      LinearLayout userinfoTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (userinfoTagLayout == null) {
        break missingId;
      }

      id = R.id.userinfo_tag_t;
      TextView userinfoTagT = ViewBindings.findChildViewById(rootView, id);
      if (userinfoTagT == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout root is of
      // another type, even when every child id was found.
      return new ActivityUserinfoBinding((LinearLayout) rootView, topBack, userinfoAvatarImg,
          userinfoAvatarLayout, userinfoBindingLayout, userinfoDescLayout, userinfoDescT,
          userinfoNicknameLayout, userinfoNicknameT, userinfoPhoneLayout, userinfoPhoneT,
          userinfoSexLayout, userinfoSexT, userinfoTagLayout, userinfoTagT, viewPlaceholder);
    }
    // Turns the numeric id into its resource name, so the message carries a readable name instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
