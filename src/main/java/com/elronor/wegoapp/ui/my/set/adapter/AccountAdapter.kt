/*
 * Binds each AccountBean to an item_account row in the account list. Each row shows a circular
 * avatar, the nickname, a text label for the account type, and a selected or unselected radio icon
 * marking the current account.
 */
package com.elronor.wegoapp.ui.my.set.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.CacheType
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.imageLoader
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.AccountBean

class AccountAdapter(model: MutableList<AccountBean>): BaseQuickAdapter<AccountBean, BaseViewHolder>(R.layout.item_account, model) {
    override fun convert(helper: BaseViewHolder, item: AccountBean) {
        // The avatar is drawn circular with circle-crop scaling, and the two placeholder drawables
        // come from the loader library and from the app.
        imageLoader.loadCircle(helper.getView<ImageView>(R.id.item_img), item.avatarUrl, null, com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle, R.drawable.shape_placeholder_circle, CacheType.LOCAL2MEMORY, ScaleType.CIRCLE_CROP, 0)
        helper.setText(R.id.item_name, item.nickname)
        // accountType values 1, 2 and 3 map to the personal, merchant and institution labels.
        if(item.accountType==1){
            helper.setText(R.id.item_type, "个人")
        }else if(item.accountType==2){
            helper.setText(R.id.item_type, "商家")
        }else if(item.accountType==3){
            helper.setText(R.id.item_type, "机构")
        }

        // Only currentAccountFlag == 1 gets the selected icon; any other value, including 0, gets
        // the plain one.
        if(item.currentAccountFlag==1){
            helper.getView<ImageView>(R.id.item_rb).setImageResource(R.drawable.ic_account_rb_sel)
        }else{
            helper.getView<ImageView>(R.id.item_rb).setImageResource(R.drawable.ic_account_rb)
        }

    }

}
