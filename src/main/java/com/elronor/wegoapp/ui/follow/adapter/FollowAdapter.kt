/*
 * Binds each FollowBean to an item_follow row, showing its avatar as a circle-cropped image and
 * its nickname as text.
 */
package com.elronor.wegoapp.ui.follow.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.CacheType
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.imageLoader
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.FollowBean

class FollowAdapter(model: MutableList<FollowBean>) :
    BaseQuickAdapter<FollowBean, BaseViewHolder>(R.layout.item_follow, model) {

    override fun convert(helper: BaseViewHolder, item: FollowBean) {
        // Passes two circular placeholder drawables, one from the image-loader library and one
        // from this app, and caches the image locally and in memory.
        imageLoader.loadCircle(
            helper.getView<ImageView>(R.id.item_img),
            item.avatarUrl,
            null,
            com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
            R.drawable.shape_placeholder_circle,
            CacheType.LOCAL2MEMORY,
            ScaleType.CIRCLE_CROP,
            0
        )
        helper.setText(R.id.item_name, item.nickname)
    }
}
