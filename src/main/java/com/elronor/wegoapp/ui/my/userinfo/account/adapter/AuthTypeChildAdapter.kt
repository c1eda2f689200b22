/*
 * Draws one sub-classification cell: its name plus an icon chosen by isSel, which
 * AuthTypeAdapter's click handler flips before calling notifyItemChanged.
 */
package com.elronor.wegoapp.ui.my.userinfo.account.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.AuthTypeChildBean

class AuthTypeChildAdapter(model: MutableList<AuthTypeChildBean>) :
    BaseQuickAdapter<AuthTypeChildBean, BaseViewHolder>(R.layout.item_auth_type_content, model) {

    override fun convert(helper: BaseViewHolder, item: AuthTypeChildBean) {
        helper.setText(R.id.item_name,item.classificationName)
        // Both branches set the image, so a recycled holder never keeps the icon from the item it
        // showed before.
        if(item.isSel){
            helper.getView<ImageView>(R.id.item_sel).setImageResource(R.drawable.ic_auth_type_sel)
        }else{
            helper.getView<ImageView>(R.id.item_sel).setImageResource(R.drawable.ic_auth_type)
        }
    }

}
