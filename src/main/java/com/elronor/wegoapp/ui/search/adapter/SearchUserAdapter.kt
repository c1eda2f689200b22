/*
 * Binds each searched user to an item_user_search row. Each row shows a circular avatar with a
 * circular placeholder, the nickname, the follower count, the account code with fixed text
 * prefixes, and a follow button. The owner of the list sets followedFlag and calls
 * notifyItemChanged, and convert then restyles that row's button.
 */
package com.elronor.wegoapp.ui.search.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.CacheType
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.getImageLoader
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.UserInfoBean

class SearchUserAdapter(model: MutableList<UserInfoBean>) :
    BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.item_user_search, model) {

    override fun convert(helper: BaseViewHolder, item: UserInfoBean) {
        getImageLoader().loadCircle(
            helper.getView<ImageView>(R.id.item_img),
            item.avatarUrl,
            null,
            com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
            com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
            CacheType.LOCAL2MEMORY,
            ScaleType.CIRCLE_CROP,
            0
        )
        helper.setText(R.id.item_name, item.nickname)
        helper.setText(R.id.item_fans, "粉丝：" + item.followedCount)
        helper.setText(R.id.item_no, "吾去号：" + item.accountCode)
        // Only an explicit true gets the followed colour, background and label. Null and false
        // both fall into the follow style.
        if (item.followedFlag == true){
            helper.getView<TextView>(R.id.item_bt).setTextColor(ColorUtils.getColor(R.color.text_default))
            helper.getView<TextView>(R.id.item_bt).setBackgroundResource(R.drawable.bg_item_bt_follow_sel)
            helper.setText(R.id.item_bt,"已关注")
        }else{
            helper.getView<TextView>(R.id.item_bt).setTextColor(ColorUtils.getColor(R.color.text_white))
            helper.getView<TextView>(R.id.item_bt).setBackgroundResource(R.drawable.bg_item_bt_follow)
            helper.setText(R.id.item_bt,"关注")
        }
    }

}
