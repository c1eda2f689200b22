/*
 * Binds each WorksBean into a feed item that either plays one video with ExoPlayer or shows its
 * images in a banner with a circle indicator. convert fills the cover or banner, avatar, follow,
 * like and collect states, and the text counts. onViewAttachedToWindow creates or reuses a player
 * stored in cachePlayerMap under the holder's layout position, prepares it paused, and wires
 * tap-to-toggle plus listener callbacks. onViewDetachedFromWindow releases that player and drops
 * it from the map. Stops and completions are posted as PlayerEvent on the default EventBus, and
 * clearPlayer and pausePlayer let the host act on every player in the map.
 */
package com.elronor.wegoapp.ui.video.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.CacheType
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.imageLoader
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.elronor.wegoapp.R
import com.elronor.wegoapp.event.PlayerEvent
import com.elronor.wegoapp.net.bean.WorksBean
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.EventBus

class VideoPlayerAdapter(var model: MutableList<WorksBean>) :
    BaseQuickAdapter<WorksBean, BaseViewHolder>(R.layout.item_video, model) {

    /**
     * Players keyed by adapter layout position, only for items whose mediaType is 2; entries are
     * added on attach and removed on detach or by clearPlayer.
     */
    var cachePlayerMap: MutableMap<Int, ExoPlayer> = mutableMapOf()

    override fun convert(helper: BaseViewHolder, item: WorksBean) {
        Log.d("测试显示","convert")
        helper.itemView.setTag(helper.layoutPosition)
        item.run {
            // mediaType 2 takes the video path; any other value, including null, is shown as an
            // image banner.
            when(mediaType){
                2 ->{
                    helper.getView<StyledPlayerView>(R.id.player_view).visibility = View.VISIBLE
                    // Cover and banner visibility are set only when no player exists yet for this
                    // position; once one is attached, the cover keeps whatever state the player
                    // listener gave it.
                    if(cachePlayerMap[helper.layoutPosition] == null){
                        Log.d("测试显示","player_view-convert-显示")
                        helper.getView<ImageView>(R.id.shade_img).visibility = View.VISIBLE
                        helper.getView<Banner<*, *>>(R.id.video_banner).visibility = View.GONE
                        // Show a frame of the video as cover until playback starts
                        Glide.with(context).load(item.fileUrl?.get(0) ?: "")
                            .apply(
                                RequestOptions()
                                    .frame(100L)
                                    .centerInside())
                            .into(helper.getView<ImageView>(R.id.shade_img))
                    }
                }
                else ->{
                    helper.getView<StyledPlayerView>(R.id.player_view).visibility = View.GONE
                    Log.d("测试显示","player_view-convert-显示")
                    helper.getView<ImageView>(R.id.shade_img).visibility = View.GONE
                    helper.getView<Banner<*, *>>(R.id.video_banner).visibility = View.VISIBLE
                    helper.getView<Banner<String, ImageAdapter>>(R.id.video_banner)?.let {
                        // A fresh ImageAdapter is set on every bind; a null fileUrl gives an empty
                        // banner.
                        it.setAdapter(ImageAdapter(item.fileUrl?: mutableListOf()))
                            .setIndicator(CircleIndicator(context))
                    }
                }
            }

            // Avatar is drawn circle-cropped, with placeholder drawables from the loader library
            // and from this app.
            imageLoader.loadCircle(
                helper.getView<ImageView>(R.id.video_avatar),
                avatarUrl,
                null,
                com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
                R.drawable.shape_placeholder_circle,
                CacheType.LOCAL2MEMORY,
                ScaleType.CIRCLE_CROP,
                0
            )

            // A null followedFlag counts as not followed, so the follow button stays visible; the
            // like and collect flags below treat null the same way.
            if(item.followedFlag == true){
                helper.getView<ImageView>(R.id.video_follow).visibility = View.GONE
            }else{
                helper.getView<ImageView>(R.id.video_follow).visibility = View.VISIBLE
            }

            if(item.likesFlag == true){
                helper.getView<ImageView>(R.id.video_like_img).setImageResource(R.drawable.ic_video_like_sel)
            }else{
                helper.getView<ImageView>(R.id.video_like_img).setImageResource(R.drawable.ic_video_like)
            }

            if(item.collectFlag == true){
                helper.getView<ImageView>(R.id.video_collect_img).setImageResource(R.drawable.ic_video_collect_sel)
            }else{
                helper.getView<ImageView>(R.id.video_collect_img).setImageResource(R.drawable.ic_video_collect)
            }

            helper.setText(R.id.video_name,"@${nickName}")

            // A null or blank description falls back to the fixed placeholder text.
            helper.setText(R.id.video_desc,  if (description.isNullOrBlank()) "暂无详情" else description)

            helper.setText(R.id.video_like_num, likesCount)

            helper.setText(R.id.video_like_num, likesCount)

            helper.setText(R.id.video_comment_num, commentCount)

            helper.setText(R.id.video_collect_num, collectCount)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Local to this attach and shared by the listener and the click handler: a tap-pause sets
        // it, and the next onIsPlayingChanged(false) consumes it without posting. Any other stop,
        // such as buffering or pausePlayer, finds it false and posts a PlayerEvent with ended set
        // to false.
        var isPressStop = false
        if(model[holder.layoutPosition].mediaType == 2){

            if(cachePlayerMap[holder.layoutPosition] == null){
                // A player is built only when this position has none, so a reattach before detach
                // reuses the same instance.
                val newPlayer = ExoPlayer.Builder(context).build()
                cachePlayerMap[holder.layoutPosition] = newPlayer
            }

            val exoPlayer = cachePlayerMap[holder.layoutPosition]

            holder.getView<StyledPlayerView>(R.id.player_view).player = exoPlayer

            // Prepared with playWhenReady false, so the media loads but playback waits for a tap.
            exoPlayer?.playWhenReady = false

            // Only the first URL is played; a null list yields an empty URI.
            exoPlayer?.setMediaItem(MediaItem.fromUri(model[holder.layoutPosition].fileUrl?.get(0) ?: ""))
            exoPlayer?.prepare()
            exoPlayer?.let {
                cachePlayerMap[holder.layoutPosition]?.addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        Log.d("测试显示","onIsPlayingChanged:" + isPlaying)
                        if (isPlaying) {
                            // Once playback really starts, the cover frame and play button are
                            // hidden.
                            holder.getView<ImageView>(R.id.shade_img).visibility = View.GONE
                            holder.getView<ImageView>(R.id.player_bt).visibility = View.GONE
                        } else {
                            holder.getView<ImageView>(R.id.player_bt).visibility = View.VISIBLE
                            if(isPressStop){
                                isPressStop = false
                            }else{
                                EventBus.getDefault().post(PlayerEvent(model[holder.layoutPosition].id?:0,it.currentPosition,false))

                            }
                        }
                    }
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        // On completion the player is paused, so it stays idle until tapped, and
                        // the event carries true to mark that the video ended.
                        if (playbackState == ExoPlayer.STATE_ENDED){
                            it.pause()
                            holder.getView<ImageView>(R.id.player_bt).visibility = View.VISIBLE
                            EventBus.getDefault().post(PlayerEvent(model[holder.layoutPosition].id?:0,it.currentPosition,true))
                        }

                    }
                })
            }

            holder.getView<StyledPlayerView>(R.id.player_view).setOnClickListener {
                // A tap on an ended video seeks to the default start position of the current item
                // (C.TIME_UNSET) and plays again; otherwise the tap toggles between play and
                // pause.
                if(exoPlayer?.playbackState == ExoPlayer.STATE_ENDED){
                    holder.getView<ImageView>(R.id.player_bt).visibility = View.GONE
                    //重新播放
                    exoPlayer?.let {p->
                        p.seekTo(p.currentMediaItemIndex, C.TIME_UNSET)
                        p.play()
                    }
                }else{
                    if(exoPlayer?.isPlaying == true){
                        // Set before pause() so the listener can tell this user pause apart from
                        // other stops.
                        isPressStop = true
                        exoPlayer.pause()
                        holder.getView<ImageView>(R.id.player_bt).visibility = View.VISIBLE
                    }else{
                        holder.getView<ImageView>(R.id.player_bt).visibility = View.GONE
                        exoPlayer?.play()
                    }
                }
            }
        }

    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Log.d("ViewPager2", "View 离屏 第${holder.layoutPosition + 1}页")
        if(model[holder.layoutPosition].mediaType == 2){
            // Released before removal; the next attach of this position builds a new player.
            cachePlayerMap[holder.layoutPosition]?.release()
            cachePlayerMap.remove(holder.layoutPosition)
        }

    }

    /**
     * Banner adapter whose holders are bare ImageViews that fill the banner.
     */
    inner class ImageAdapter(mDatas: List<String>) :
        BannerAdapter<String, ImageAdapter.BannerViewHolder>(mDatas) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return BannerViewHolder(imageView)
        }

        override fun onBindView(
            holder: BannerViewHolder,
            data: String,
            position: Int,
            size: Int
        ) {
            // Each banner URL is loaded center-inside, with no placeholder or error drawable.
            imageLoader.loadUrl(
                holder.imageView,
                data,
                null,
                null,
                null,
                CacheType.LOCAL2MEMORY,
                ScaleType.CENTER_INSIDE,
                0
            )
        }

        inner class BannerViewHolder(var imageView: ImageView) :
            RecyclerView.ViewHolder(imageView)
    }

    /**
     * Releases every cached player and empties the map; items attached afterwards get new players.
     */
    fun clearPlayer(){
        for (entry in cachePlayerMap.entries) {
            entry.value.release()
        }
        cachePlayerMap.clear()
    }

    /**
     * Pauses without releasing, keeping prepared media. Because isPressStop stays false, each
     * player that was playing posts a non-ended PlayerEvent.
     */
    fun pausePlayer(){
        for (entry in cachePlayerMap.entries) {
            entry.value.pause()
        }
    }

}
