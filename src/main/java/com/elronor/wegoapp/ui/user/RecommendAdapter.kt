/*
 * Turns a list of RecommendBean items into recommendation rows, where each row shows the bean's
 * avatar cut into a circle and its nickname.
 */
package com.elronor.wegoapp.ui.user

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.CacheType
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.imageLoader
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.RecommendBean

class RecommendAdapter(model: MutableList<RecommendBean>): BaseQuickAdapter<RecommendBean, BaseViewHolder>(R.layout.item_recommend,model) {
    override fun convert(helper: BaseViewHolder, item: RecommendBean) {
        // The avatar uses LOCAL2MEMORY caching and CIRCLE_CROP scaling, and the circular shape
        // drawable stays visible until the image arrives.
        imageLoader.loadCircle(
            helper.getView<ImageView>(R.id.item_img),
            item.avatarUrl,
            placeholderId = R.drawable.shape_placeholder_circle,
            imageType = CacheType.LOCAL2MEMORY,
            scaleType = ScaleType.CIRCLE_CROP
        )
        helper.setText(R.id.item_name,item.nickname)
    }
}
