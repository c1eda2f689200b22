/*
 * Gives the activity_user_detail screen one object holding its RelativeLayout root and
 * twenty-three typed child views, including a ViewPager and a MagicIndicator. inflate builds the
 * view tree and passes it to bind, and bind also accepts a tree the caller inflated. bind searches
 * for each id in turn and throws a NullPointerException naming the first id it cannot resolve.
 * Otherwise it calls the private constructor, so every field is set and non-null. The class only
 * looks views up: it sets no text, adapters or listeners and does not connect the indicator to the
 * pager.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elronor.wegoapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * getRoot narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
 */
public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Stored as RelativeLayout because bind casts the root to that class, so the top element of
   * activity_user_detail must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, set once in the constructor and non-null for any instance
   * returned by bind.
   */
  @NonNull
  public final RelativeLayout fyHomepageTopLayout;

  /**
   * The indicator and the ViewPager below are held as separate fields; nothing in this class links
   * them.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout myAuthLayout;

  @NonNull
  public final LinearLayout myFollowLayout;

  @NonNull
  public final ImageView myImg;

  @NonNull
  public final TextView myLabel1;

  @NonNull
  public final TextView myLabel2;

  @NonNull
  public final TextView myLabel3;

  @NonNull
  public final TextView myName;

  @NonNull
  public final TextView myNo;

  @NonNull
  public final TextView myNote;

  @NonNull
  public final TextView myNumAuth;

  @NonNull
  public final TextView myNumFans;

  @NonNull
  public final TextView myNumFollow;

  @NonNull
  public final TextView myNumZan;

  /**
   * Typed as the androidx.viewpager ViewPager, so code that gives it pages must use the
   * PagerAdapter API.
   */
  @NonNull
  public final ViewPager myViewpager;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final ImageView userAuthImg;

  @NonNull
  public final TextView userAuthT;

  @NonNull
  public final TextView userDetailFollow;

  @NonNull
  public final TextView userDetailRecommend;

  /**
   * Bound as a plain View, so the lookup accepts any view type carrying view_placeholder.
   */
  @NonNull
  public final View viewPlaceholder;

  /**
   * Takes the root and all twenty-three views in field order. It does no checking of its own and
   * relies on bind having rejected nulls.
   */
  private ActivityUserDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fyHomepageTopLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull LinearLayout myAuthLayout, @NonNull LinearLayout myFollowLayout,
      @NonNull ImageView myImg, @NonNull TextView myLabel1, @NonNull TextView myLabel2,
      @NonNull TextView myLabel3, @NonNull TextView myName, @NonNull TextView myNo,
      @NonNull TextView myNote, @NonNull TextView myNumAuth, @NonNull TextView myNumFans,
      @NonNull TextView myNumFollow, @NonNull TextView myNumZan, @NonNull ViewPager myViewpager,
      @NonNull ImageView topBack, @NonNull TextView userAddress, @NonNull ImageView userAuthImg,
      @NonNull TextView userAuthT, @NonNull TextView userDetailFollow,
      @NonNull TextView userDetailRecommend, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.fyHomepageTopLayout = fyHomepageTopLayout;
    this.magicIndicator = magicIndicator;
    this.myAuthLayout = myAuthLayout;
    this.myFollowLayout = myFollowLayout;
    this.myImg = myImg;
    this.myLabel1 = myLabel1;
    this.myLabel2 = myLabel2;
    this.myLabel3 = myLabel3;
    this.myName = myName;
    this.myNo = myNo;
    this.myNote = myNote;
    this.myNumAuth = myNumAuth;
    this.myNumFans = myNumFans;
    this.myNumFollow = myNumFollow;
    this.myNumZan = myNumZan;
    this.myViewpager = myViewpager;
    this.topBack = topBack;
    this.userAddress = userAddress;
    this.userAuthImg = userAuthImg;
    this.userAuthT = userAuthT;
    this.userDetailFollow = userDetailFollow;
    this.userDetailRecommend = userDetailRecommend;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container LayoutParams, so the caller
    // must place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's LayoutParams
    // for that container while still returning the RelativeLayout itself.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it unguarded. The
    // attach also runs before bind, so a bind failure still leaves the root added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, looks it up and breaks out on null. The break bypasses the return,
    // leaving id as the first unresolved id. If fy_homepage_top_layout is found but
    // magic_indicator is not, the second check breaks, the remaining twenty-one ids are never
    // searched, and the error names magic_indicator.
    missingId: {
      id = R.id.fy_homepage_top_layout;
      RelativeLayout fyHomepageTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (fyHomepageTopLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.my_auth_layout;
      LinearLayout myAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAuthLayout == null) {
        break missingId;
      }

      id = R.id.my_follow_layout;
      LinearLayout myFollowLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFollowLayout == null) {
        break missingId;
      }

      id = R.id.my_img;
      ImageView myImg = ViewBindings.findChildViewById(rootView, id);
      if (myImg == null) {
        break missingId;
      }

      id = R.id.my_label1;
      TextView myLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (myLabel1 == null) {
        break missingId;
      }

      id = R.id.my_label2;
      TextView myLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (myLabel2 == null) {
        break missingId;
      }

      id = R.id.my_label3;
      TextView myLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (myLabel3 == null) {
        break missingId;
      }

      id = R.id.my_name;
      TextView myName = ViewBindings.findChildViewById(rootView, id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.my_no;
      TextView myNo = ViewBindings.findChildViewById(rootView, id);
      if (myNo == null) {
        break missingId;
      }

      id = R.id.my_note;
      TextView myNote = ViewBindings.findChildViewById(rootView, id);
      if (myNote == null) {
        break missingId;
      }

      id = R.id.my_num_auth;
      TextView myNumAuth = ViewBindings.findChildViewById(rootView, id);
      if (myNumAuth == null) {
        break missingId;
      }

      id = R.id.my_num_fans;
      TextView myNumFans = ViewBindings.findChildViewById(rootView, id);
      if (myNumFans == null) {
        break missingId;
      }

      id = R.id.my_num_follow;
      TextView myNumFollow = ViewBindings.findChildViewById(rootView, id);
      if (myNumFollow == null) {
        break missingId;
      }

      id = R.id.my_num_zan;
      TextView myNumZan = ViewBindings.findChildViewById(rootView, id);
      if (myNumZan == null) {
        break missingId;
      }

      // The pager lookup accepts whatever view carries my_viewpager. Assigning it to a ViewPager
      // variable fails with a ClassCastException if the layout uses another class under that id.
      id = R.id.my_viewpager;
      ViewPager myViewpager = ViewBindings.findChildViewById(rootView, id);
      if (myViewpager == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.user_address;
      TextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.user_auth_img;
      ImageView userAuthImg = ViewBindings.findChildViewById(rootView, id);
      if (userAuthImg == null) {
        break missingId;
      }

      id = R.id.user_auth_t;
      TextView userAuthT = ViewBindings.findChildViewById(rootView, id);
      if (userAuthT == null) {
        break missingId;
      }

      id = R.id.user_detail_follow;
      TextView userDetailFollow = ViewBindings.findChildViewById(rootView, id);
      if (userDetailFollow == null) {
        break missingId;
      }

      id = R.id.user_detail_recommend;
      TextView userDetailRecommend = ViewBindings.findChildViewById(rootView, id);
      if (userDetailRecommend == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Built only when all lookups succeeded. Casting rootView throws ClassCastException if it is
      // not a RelativeLayout.
      return new ActivityUserDetailBinding((RelativeLayout) rootView, fyHomepageTopLayout,
          magicIndicator, myAuthLayout, myFollowLayout, myImg, myLabel1, myLabel2, myLabel3, myName,
          myNo, myNote, myNumAuth, myNumFans, myNumFollow, myNumZan, myViewpager, topBack,
          userAddress, userAuthImg, userAuthT, userDetailFollow, userDetailRecommend,
          viewPlaceholder);
    }
    // Converts the numeric id into its resource name, in package:id/entry form, so the exception
    // points to the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
