/*
 * Wraps the item_video layout, a RelativeLayout root with sixteen child views, in one object of
 * final fields. The children include an ExoPlayer StyledPlayerView, a Banner, and several
 * ImageView and TextView pairs. inflate builds the tree and hands its root to bind, which finds
 * every child once in a fixed order and passes them all to the private constructor. A layout
 * missing any of the sixteen throws before an instance exists, so every field is non-null on a
 * built binding.
 */
package com.elronor.wegoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.elronor.wegoapp.R;
import com.youth.banner.Banner;

public final class ItemVideoBinding implements ViewBinding {
  /**
   * Private and read through getRoot, whose RelativeLayout return type matches the cast in bind.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView playerBt;

  /**
   * Typed as StyledPlayerView rather than a plain View, so callers can hand it a player directly
   * through this field.
   */
  @NonNull public final StyledPlayerView playerView;

  @NonNull public final ImageView shadeImg;

  @NonNull public final ImageView topBack;

  @NonNull public final ImageView videoAvatar;

  /**
   * Typed as Banner, so the banner library's own API is reachable through this field without a
   * cast.
   */
  @NonNull public final Banner videoBanner;

  @NonNull public final ImageView videoCollectImg;

  @NonNull public final TextView videoCollectNum;

  @NonNull public final ImageView videoCommentImg;

  @NonNull public final TextView videoCommentNum;

  @NonNull public final TextView videoDesc;

  @NonNull public final ImageView videoFollow;

  @NonNull public final ImageView videoLikeImg;

  @NonNull public final TextView videoLikeNum;

  @NonNull public final TextView videoName;

  @NonNull public final ImageView videoShareImg;

  /**
   * All sixteen arguments must arrive in the order bind passes them. Many share the ImageView or
   * TextView type, so a misordered call still compiles and mixes up views.
   */
  private ItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView playerBt,
      @NonNull StyledPlayerView playerView, @NonNull ImageView shadeImg, @NonNull ImageView topBack,
      @NonNull ImageView videoAvatar, @NonNull Banner videoBanner,
      @NonNull ImageView videoCollectImg, @NonNull TextView videoCollectNum,
      @NonNull ImageView videoCommentImg, @NonNull TextView videoCommentNum,
      @NonNull TextView videoDesc, @NonNull ImageView videoFollow, @NonNull ImageView videoLikeImg,
      @NonNull TextView videoLikeNum, @NonNull TextView videoName,
      @NonNull ImageView videoShareImg) {
    this.rootView = rootView;
    this.playerBt = playerBt;
    this.playerView = playerView;
    this.shadeImg = shadeImg;
    this.topBack = topBack;
    this.videoAvatar = videoAvatar;
    this.videoBanner = videoBanner;
    this.videoCollectImg = videoCollectImg;
    this.videoCollectNum = videoCollectNum;
    this.videoCommentImg = videoCommentImg;
    this.videoCommentNum = videoCommentNum;
    this.videoDesc = videoDesc;
    this.videoFollow = videoFollow;
    this.videoLikeImg = videoLikeImg;
    this.videoLikeNum = videoLikeNum;
    this.videoName = videoName;
    this.videoShareImg = videoShareImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's own width and height attributes are not applied
    // until some container gives it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned View is the item root, which bind needs. addView below
    // attaches it when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first child not found. For
    // example, if video_banner is absent, the five lookups before it succeed, the checks stop
    // there, and video_collect_img through video_share_img are never searched.
    missingId: {
      id = R.id.player_bt;
      ImageView playerBt = ViewBindings.findChildViewById(rootView, id);
      if (playerBt == null) {
        break missingId;
      }

      id = R.id.player_view;
      // findChildViewById is generic, so the cast to StyledPlayerView happens at this assignment.
      // A view with this ID but of another class throws ClassCastException here instead of
      // breaking out.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.shade_img;
      ImageView shadeImg = ViewBindings.findChildViewById(rootView, id);
      if (shadeImg == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.video_avatar;
      ImageView videoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (videoAvatar == null) {
        break missingId;
      }

      id = R.id.video_banner;
      // The same holds for Banner: the view with ID video_banner must be that class, or this line
      // throws ClassCastException.
      Banner videoBanner = ViewBindings.findChildViewById(rootView, id);
      if (videoBanner == null) {
        break missingId;
      }

      id = R.id.video_collect_img;
      ImageView videoCollectImg = ViewBindings.findChildViewById(rootView, id);
      if (videoCollectImg == null) {
        break missingId;
      }

      id = R.id.video_collect_num;
      TextView videoCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (videoCollectNum == null) {
        break missingId;
      }

      id = R.id.video_comment_img;
      ImageView videoCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (videoCommentImg == null) {
        break missingId;
      }

      id = R.id.video_comment_num;
      TextView videoCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (videoCommentNum == null) {
        break missingId;
      }

      id = R.id.video_desc;
      TextView videoDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoDesc == null) {
        break missingId;
      }

      id = R.id.video_follow;
      ImageView videoFollow = ViewBindings.findChildViewById(rootView, id);
      if (videoFollow == null) {
        break missingId;
      }

      id = R.id.video_like_img;
      ImageView videoLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (videoLikeImg == null) {
        break missingId;
      }

      id = R.id.video_like_num;
      TextView videoLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (videoLikeNum == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.video_share_img;
      ImageView videoShareImg = ViewBindings.findChildViewById(rootView, id);
      if (videoShareImg == null) {
        break missingId;
      }

      // Casting the root assumes a RelativeLayout, and the argument list here must follow the
      // constructor's parameter order exactly.
      return new ItemVideoBinding((RelativeLayout) rootView, playerBt, playerView, shadeImg,
          topBack, videoAvatar, videoBanner, videoCollectImg, videoCollectNum, videoCommentImg,
          videoCommentNum, videoDesc, videoFollow, videoLikeImg, videoLikeNum, videoName,
          videoShareImg);
    }
    // Only a break reaches this line, so id is the lookup that returned null. getResourceName
    // makes it readable as a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
