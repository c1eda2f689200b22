/*
 * Binds each work to a grid cell. The cover image is loaded with rounded corners, and the cell
 * shows either a refusal label or the view count, depending on the work's status.
 */
package com.elronor.wegoapp.ui.my.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.CacheType
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.getImageLoader
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.WorksBean

class MyAdapter (model: MutableList<WorksBean>) : BaseQuickAdapter<WorksBean, BaseViewHolder>(R.layout.item_my_child, model) {

    override fun convert(helper: BaseViewHolder, item: WorksBean) {

        // The corner radius is 4 dp converted to pixels for the current screen, and the
        // placeholder shape stays visible until the cover loads.
        getImageLoader()
            .loadRoundedCorner(
                helper.getView<ImageView>(R.id.item_img),
                item.coverImageUrl,
                SizeUtils.dp2px(4f),
                null,
                null,
                com.cts.imageloader.R.drawable.sdkc_shape_placeholder_rec_rad3,
                CacheType.LOCAL2MEMORY,
                ScaleType.CENTER_CROP,
                0
            )

        // Status 3 shows the refusal label in place of the count; every other status hides that
        // label and shows viewsCount.
        if (item.status == 3) {
            helper.getView<TextView>(R.id.item_refuse).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.item_count).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.item_refuse).visibility = View.GONE
            helper.getView<TextView>(R.id.item_count).visibility = View.VISIBLE
            helper.setText(R.id.item_count, item.viewsCount)
        }

    }

}
