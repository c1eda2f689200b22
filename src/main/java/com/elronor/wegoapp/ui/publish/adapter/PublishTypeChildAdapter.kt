/*
 * Binds each WorkTabBean to one text label in item_publish_child. The label shows
 * classificationName and takes a selected or unselected style based on is_sel. The adapter only
 * reads is_sel, so whoever toggles the flag must refresh the adapter for the style to change.
 */
package com.elronor.wegoapp.ui.publish.adapter

import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.WorkTabBean

class PublishTypeChildAdapter(model: MutableList<WorkTabBean>) :
    BaseQuickAdapter<WorkTabBean, BaseViewHolder>(R.layout.item_publish_child, model) {
    override fun convert(helper: BaseViewHolder, item: WorkTabBean) {
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // previous item's style.
        if (item.is_sel) {
            helper.getView<TextView>(R.id.item_t).setBackgroundResource(R.drawable.bg_label_all_sel)
            helper.getView<TextView>(R.id.item_t).setTextColor(ColorUtils.getColor(R.color.text_white))
        } else {
            helper.getView<TextView>(R.id.item_t).setBackgroundResource(R.drawable.bg_label_all)
            helper.getView<TextView>(R.id.item_t).setTextColor(ColorUtils.getColor(R.color.text_default))
        }
        helper.getView<TextView>(R.id.item_t).text = item.classificationName
    }
}
