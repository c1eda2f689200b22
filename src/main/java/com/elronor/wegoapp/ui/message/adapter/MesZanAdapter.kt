/*
 * Binds each like notification to an item_zan row. Each row shows the liker's circular avatar, the
 * liked cover image with a corner value of 12, the "@" nickname and a relative time. getTime
 * repeats MesFansAdapter's helper and turns elapsed minutes into minutes, hours or a calendar
 * date.
 */
package com.elronor.wegoapp.ui.message.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.CacheType
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.imageLoader
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.MessageZanBean
import java.text.SimpleDateFormat
import java.util.Locale

class MesZanAdapter(model: MutableList<MessageZanBean>): BaseQuickAdapter<MessageZanBean, BaseViewHolder>(R.layout.item_zan,model) {
    override fun convert(helper: BaseViewHolder, item: MessageZanBean) {
        imageLoader.loadCircle(helper.getView<ImageView>(R.id.item_img), item.avatarUrl, null,
            com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
            com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
            CacheType.LOCAL2MEMORY, ScaleType.CIRCLE_CROP, 0)
        imageLoader.loadRoundedCorner(helper.getView<ImageView>(R.id.item_img_content), item.coverImageUrl, 12, null, null,
            com.cts.imageloader.R.drawable.sdkc_shape_placeholder_rec_rad3,
            CacheType.LOCAL2MEMORY, ScaleType.CENTER_CROP, 0)
        helper.setText(R.id.item_name,"@"+item.nickname)
        // A null createDate becomes 0, the epoch, so the row shows that date instead of a relative
        // time.
        helper.setText(R.id.item_time,getTime(item.createDate?:0))
    }
    private fun getTime(timeStamp: Long):String{
        // Negating the span from getTimeSpanByNow gives minutes since timeStamp; a like 30 minutes
        // old returns "30分钟前", and one 200 minutes old returns "3小时前".
        val difference=TimeUtils.getTimeSpanByNow(timeStamp,60000)*(-1)
            return if (difference<60){
                difference.toString()+"分钟前"
            }else if (60<=difference && difference<60*24){
                (difference/60).toString()+"小时前"
            }else{

                // Locale.US fixes the digits and separators of the yyyy/MM/dd date; a new
                // SimpleDateFormat is built on every call.
                val format = SimpleDateFormat("yyyy/MM/dd", Locale.US)
                TimeUtils.millis2String(timeStamp,format)
            }
    }
}
