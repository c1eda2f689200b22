/*
 * Binds each follower entry to an item_fans row with a circular avatar, the nickname prefixed with
 * "@", a relative time from getTime, and a follow button. BaseQuickAdapter calls convert once for
 * each bound row with the item at that position. Rows are recycled, so the button's colour,
 * background and text are set in both branches. Otherwise a reused row would keep the previous
 * item's look.
 */
package com.elronor.wegoapp.ui.message.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.CacheType
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.imageLoader
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.MsgFansBean
import java.text.SimpleDateFormat
import java.util.Locale

class MesFansAdapter(model: MutableList<MsgFansBean>): BaseQuickAdapter<MsgFansBean, BaseViewHolder>(R.layout.item_fans,model) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MsgFansBean) {
        imageLoader.loadCircle(helper.getView<ImageView>(R.id.item_img), item.avatarUrl, null,
            com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
            com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
            CacheType.LOCAL2MEMORY, ScaleType.CIRCLE_CROP, 0)
        helper.setText(R.id.item_name,"@"+item.nickname)
        // A null createDate becomes 0, the epoch, which is far more than a day old, so getTime
        // prints a date for it.
        helper.setText(R.id.item_time,getTime(item.createDate?:0))
        // followedFlag is nullable; only true shows the "已关注" (followed) state, while false and
        // null both show "关注" (follow).
        if (item.followedFlag==true){
            helper.getView<TextView>(R.id.item_bt).setTextColor(ColorUtils.getColor(R.color.text_default))
            helper.getView<TextView>(R.id.item_bt).setBackgroundResource(R.drawable.bg_item_bt_follow_sel)
            helper.setText(R.id.item_bt,"已关注")
        }else{
            helper.getView<TextView>(R.id.item_bt).setTextColor(ColorUtils.getColor(R.color.text_white))
            helper.getView<TextView>(R.id.item_bt).setBackgroundResource(R.drawable.bg_item_bt_follow)
            helper.setText(R.id.item_bt,"关注")
        }
    }
    private fun getTime(timeStamp: Long):String{
        // getTimeSpanByNow gives timeStamp minus now in minute units, so negating it yields
        // minutes elapsed; a timestamp 150 minutes old gives 150.
        val difference=TimeUtils.getTimeSpanByNow(timeStamp,60000)*(-1)
        // Under 60 shows minutes, under 1440 (one day) shows whole hours by integer division, so
        // 150 gives "2小时前", and anything older shows yyyy/MM/dd.
        return if (difference<60){
            difference.toString()+"分钟前"
        }else if (60<=difference && difference<60*24){
            (difference/60).toString()+"小时前"
        }else{

            val format = SimpleDateFormat("yyyy/MM/dd", Locale.US)
             TimeUtils.millis2String(timeStamp,format)
        }
    }
}
