/*
 * Binds one CommonBean row: the selector icon follows isSel and the label shows itemKey.
 */
package com.elronor.wegoapp.ui.my.service.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.CommonBean

class AccountTypeAdapter(model: MutableList<CommonBean>) : BaseQuickAdapter<CommonBean, BaseViewHolder>(R.layout.item_account_error, model) {
    /**
     * Both icon branches are needed because recycled holders keep the image from their previous
     * item.
     */
    override fun convert(helper: BaseViewHolder, item: CommonBean) {
        if (item.isSel) {
            helper.getView<ImageView>(R.id.item_sel).setImageResource(R.drawable.ic_account_error2_sel)
        } else {
            helper.getView<ImageView>(R.id.item_sel).setImageResource(R.drawable.ic_account_error2)
        }
        helper.setText(R.id.item_name, item.itemKey)
    }
}
