/*
 * Same binding as HomeChildAdapter but for the item_home_dynamics2 layout. The rounded cover,
 * circular avatar, like icon and count are filled the same way, but the description goes to
 * item_title and the nickname to item_name.
 */
package com.elronor.wegoapp.ui.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.CacheType
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.imageLoader
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.WorksBean

class HomeChildAdapter2(model: MutableList<WorksBean>) :
    BaseQuickAdapter<WorksBean, BaseViewHolder>(R.layout.item_home_dynamics2, model) {
    override fun convert(helper: BaseViewHolder, item: WorksBean) {
        // Cover uses corner radius 12, a centre crop and the rounded-rectangle placeholder.
        imageLoader.loadRoundedCorner(
            helper.getView<ImageView>(R.id.item_img),
            item.coverImageUrl,
            12,
            null,
            null,
            com.cts.imageloader.R.drawable.sdkc_shape_placeholder_rec_rad3,
            CacheType.LOCAL2MEMORY,
            ScaleType.CENTER_CROP,
            0
        )
        // Avatar is circle-cropped, with circular placeholders.
        imageLoader.loadCircle(
            helper.getView<ImageView>(R.id.item_avatar),
            item.avatarUrl,
            null,
            com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
            R.drawable.shape_placeholder_circle,
            CacheType.LOCAL2MEMORY,
            ScaleType.CIRCLE_CROP,
            0
        )
        helper.setText(R.id.item_title, item.description)
        helper.setText(R.id.item_name, item.nickName)
        // Only a likesFlag of true shows the selected icon. Null or false shows the plain one, and
        // every recycled row is reset either way.
        if (item.likesFlag == true) {
            helper.getView<ImageView>(R.id.item_like_img).setImageResource(R.drawable.ic_item_like_sel)
        } else {
            helper.getView<ImageView>(R.id.item_like_img).setImageResource(R.drawable.ic_item_like)
        }
        helper.setText(R.id.item_like_tv, item.likesCount.toString())

    }
}
