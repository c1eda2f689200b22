/*
 * Binds each CommonBean into an item_tgfw row by showing its itemKey in item_name, backed by the
 * list passed in.
 */
package com.elronor.wegoapp.ui.my.service.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.CommonBean

class PromotionScopeAdapter(model: MutableList<CommonBean>) : BaseQuickAdapter<CommonBean, BaseViewHolder>(R.layout.item_tgfw, model) {

    override fun convert(helper: BaseViewHolder, item: CommonBean) {
        helper.setText(R.id.item_name, item.itemKey)
    }
}
