/*
 * Formats timestamps as relative Chinese labels and filters repeated clicks against one last-click
 * time shared by all callers of the singleton.
 */
package com.elronor.wegoapp.utils

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

class OthersUtils {

    companion object {
        val instance = OthersUtils()
    }

    private var lastClickTime: Long = 0
    fun getTime(timeStamp: Long): String {

        var showTime: String? = ""

        // The span is negative for past times, so it is flipped: 90 minutes ago gives 90, shown as
        // 1小时前, and 1440 or more falls through to a date.
        var getTime = TimeUtils.getTimeSpanByNow(timeStamp, TimeConstants.MIN) * (-1)
        if (getTime < 60) {
            showTime = "${getTime}分钟前"
        } else if (getTime in 60..1439) {
            showTime = "${getTime / 60}小时前"
        } else {
            showTime = TimeUtils.millis2String(
                timeStamp,
                SimpleDateFormat("yyyy/MM/dd", Locale.US)
            )
        }

        return showTime.orEmpty()
    }


    fun isFastDoubleClick(millisecond: Int): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        // A gap of 0, or of millisecond or more, is accepted and becomes the new reference, while
        // a blocked click leaves the reference unchanged.
        if (timeD in 1 until millisecond) {
            return true
        }
        lastClickTime = time
        return false
    }


}
