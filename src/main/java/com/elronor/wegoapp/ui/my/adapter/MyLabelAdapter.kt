/*
 * Binds each label to a single text cell by showing only its name, with no selection styling.
 */
package com.elronor.wegoapp.ui.my.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.LabelBean

class MyLabelAdapter (model: MutableList<LabelBean>) : BaseQuickAdapter<LabelBean, BaseViewHolder>(R.layout.item_label_my, model) {

    override fun convert(helper: BaseViewHolder, item: LabelBean) {

        helper.getView<TextView>(R.id.item_t).text = item.name

    }

}
