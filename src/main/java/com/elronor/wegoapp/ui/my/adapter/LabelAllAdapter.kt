/*
 * Binds each label to a text cell: it gets the selected background and white text when isSel is
 * set, and the default background and colour otherwise.
 */
package com.elronor.wegoapp.ui.my.adapter

import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.LabelBean

class LabelAllAdapter (model: MutableList<LabelBean>) : BaseQuickAdapter<LabelBean, BaseViewHolder>(R.layout.item_label_all, model) {

    override fun convert(helper: BaseViewHolder, item: LabelBean) {

        // Both branches set the background and the colour, so a recycled cell never keeps the look
        // of the label it showed before.
        if (item.isSel) {
            helper.getView<TextView>(R.id.item_t).setBackgroundResource(R.drawable.bg_label_all_sel)
            helper.getView<TextView>(R.id.item_t).setTextColor(ColorUtils.getColor(R.color.text_white))
        } else {
            helper.getView<TextView>(R.id.item_t).setBackgroundResource(R.drawable.bg_label_all)
            helper.getView<TextView>(R.id.item_t).setTextColor(ColorUtils.getColor(R.color.text_default))
        }

        helper.getView<TextView>(R.id.item_t).text = item.name

    }

}
