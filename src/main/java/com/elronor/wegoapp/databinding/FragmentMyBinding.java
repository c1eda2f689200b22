/*
 * Binds the fragment_my layout, a RelativeLayout root with twenty-two required children: thirteen
 * TextViews, four LinearLayouts, two ImageViews, a nested RelativeLayout, a MagicIndicator and a
 * ViewPager. Each inflate overload inflates the layout and passes the root to bind. bind looks
 * every child up by id in a fixed order and either returns one binding holding all of them or
 * throws, naming the first id not found. Fields are final and set once by the private constructor,
 * so a binding never changes after bind returns.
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

public final class FragmentMyBinding implements ViewBinding {
  /**
   * The inflated root itself; unlike the children it is not looked up, only cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout nested inside the root RelativeLayout; its id is the first one bind checks.
   */
  @NonNull
  public final RelativeLayout fyHomepageTopLayout;

  /**
   * Found under magic_indicator, the same id name FragmentMessageBinding uses. Each lookup
   * searches only within the given root, so the two layouts do not clash.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout myAuthLayout;

  @NonNull
  public final LinearLayout myFansLayout;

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
  public final TextView myMore;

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
   * The ViewPager that sits beside magicIndicator; this binding only exposes both and does not
   * connect them.
   */
  @NonNull
  public final ViewPager myViewpager;

  @NonNull
  public final LinearLayout myZanLayout;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final ImageView userAuthImg;

  @NonNull
  public final TextView userAuthT;

  /**
   * Takes the twenty-two children in the order bind finds them. Arguments of one type, such as the
   * thirteen TextViews, must keep that order, because swapping two still compiles but binds the
   * wrong views.
   */
  private FragmentMyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fyHomepageTopLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull LinearLayout myAuthLayout, @NonNull LinearLayout myFansLayout,
      @NonNull LinearLayout myFollowLayout, @NonNull ImageView myImg,
      @NonNull TextView myLabel1, @NonNull TextView myLabel2, @NonNull TextView myLabel3,
      @NonNull TextView myMore, @NonNull TextView myName, @NonNull TextView myNo,
      @NonNull TextView myNote, @NonNull TextView myNumAuth, @NonNull TextView myNumFans,
      @NonNull TextView myNumFollow, @NonNull TextView myNumZan, @NonNull ViewPager myViewpager,
      @NonNull LinearLayout myZanLayout, @NonNull TextView userAddress,
      @NonNull ImageView userAuthImg, @NonNull TextView userAuthT) {
    this.rootView = rootView;
    this.fyHomepageTopLayout = fyHomepageTopLayout;
    this.magicIndicator = magicIndicator;
    this.myAuthLayout = myAuthLayout;
    this.myFansLayout = myFansLayout;
    this.myFollowLayout = myFollowLayout;
    this.myImg = myImg;
    this.myLabel1 = myLabel1;
    this.myLabel2 = myLabel2;
    this.myLabel3 = myLabel3;
    this.myMore = myMore;
    this.myName = myName;
    this.myNo = myNo;
    this.myNote = myNote;
    this.myNumAuth = myNumAuth;
    this.myNumFans = myNumFans;
    this.myNumFollow = myNumFollow;
    this.myNumZan = myNumZan;
    this.myViewpager = myViewpager;
    this.myZanLayout = myZanLayout;
    this.userAddress = userAddress;
    this.userAuthImg = userAuthImg;
    this.userAuthT = userAuthT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, not a new lookup.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated RelativeLayout as the return value. Passing true would make inflate
    // return parent, and the cast in bind would then act on the wrong view.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if a layout lacks both my_name and user_address, lookups one to ten succeed and the
    // eleventh, my_name, fails. The exception names my_name, and user_address is never checked.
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

      id = R.id.my_fans_layout;
      LinearLayout myFansLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFansLayout == null) {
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

      id = R.id.my_more;
      TextView myMore = ViewBindings.findChildViewById(rootView, id);
      if (myMore == null) {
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

      id = R.id.my_viewpager;
      ViewPager myViewpager = ViewBindings.findChildViewById(rootView, id);
      if (myViewpager == null) {
        break missingId;
      }

      id = R.id.my_zan_layout;
      LinearLayout myZanLayout = ViewBindings.findChildViewById(rootView, id);
      if (myZanLayout == null) {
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

      // Reached only when all twenty-two lookups returned non-null; the cast requires rootView to
      // be a RelativeLayout.
      return new FragmentMyBinding((RelativeLayout) rootView, fyHomepageTopLayout, magicIndicator,
          myAuthLayout, myFansLayout, myFollowLayout, myImg, myLabel1, myLabel2, myLabel3, myMore,
          myName, myNo, myNote, myNumAuth, myNumFans, myNumFollow, myNumZan, myViewpager,
          myZanLayout, userAddress, userAuthImg, userAuthT);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName yields
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
