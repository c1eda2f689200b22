/*
 * Binds each comment notification to an item_remark row: the commenter's circular avatar, the
 * commented cover image loaded with a corner value of 12, the "@" nickname, and the comment text
 * after a fixed "评论了你：" prefix. Unlike the fans and like adapters, the time text comes from the
 * shared OthersUtils getTime instead of a private helper.
 */
package com.elronor.wegoapp.ui.message.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.CacheType
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.imageLoader
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.MsgCommentBean
import com.elronor.wegoapp.utils.OthersUtils

class MesRemarkAdapter(model: MutableList<MsgCommentBean>): BaseQuickAdapter<MsgCommentBean, BaseViewHolder>(R.layout.item_remark,model) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MsgCommentBean) {

        imageLoader.loadCircle(helper.getView<ImageView>(R.id.item_img), item.avatarUrl, null,
            com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
            com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
            CacheType.LOCAL2MEMORY, ScaleType.CIRCLE_CROP, 0)
        imageLoader.loadRoundedCorner(helper.getView<ImageView>(R.id.item_img_content), item.coverImageUrl, 12, null, null,
            com.cts.imageloader.R.drawable.sdkc_shape_placeholder_rec_rad3,
            CacheType.LOCAL2MEMORY, ScaleType.CENTER_CROP, 0)
        // A null createDate is passed as 0, so OthersUtils receives the epoch rather than null.
        helper.getView<TextView>(R.id.item_time).text=OthersUtils.instance.getTime(item.createDate?:0)
        helper.setText(R.id.item_name,"@"+item.nickname)
        // The comment body is appended after the prefix, so the row reads "评论了你：" followed by the
        // content.
        helper.setText(R.id.item_content,"评论了你："+item.content)
    }

}
