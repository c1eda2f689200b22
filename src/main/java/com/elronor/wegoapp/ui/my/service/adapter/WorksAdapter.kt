/*
 * Binds one grid cell of works: the selector icon shows the item's isSel state, and the cover
 * image loads from coverImageUrl with 8dp rounded corners, center-crop scaling and the same
 * drawable for the placeholder and the error image.
 */
package com.elronor.wegoapp.ui.my.service.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.CacheType
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.getImageLoader
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.WorksBean

class WorksAdapter(data: MutableList<WorksBean>?) : BaseQuickAdapter<WorksBean, BaseViewHolder>(R.layout.item_works_img, data) {

    override fun convert(helper: BaseViewHolder, item: WorksBean) {
        // The selected and unselected icons are set in both cases, because recycled holders would
        // otherwise keep the previous item's icon.
        if (item.isSel) {
            helper.getView<ImageView>(R.id.item_sel).setImageResource(R.drawable.ic_account_rb_sel)
        } else {
            helper.getView<ImageView>(R.id.item_sel).setImageResource(R.drawable.ic_account_rb)
        }
        // Corner radius is converted from 8dp to pixels for the current screen density.
        getImageLoader().loadRoundedCorner(helper.getView<ImageView>(R.id.item_img), item.coverImageUrl, SizeUtils.dp2px(8f), null, R.drawable.custom_error_ra5, R.drawable.custom_error_ra5, CacheType.LOCAL2MEMORY, ScaleType.CENTER_CROP, 0)
    }
}
