package com.elronor.wegoapp.utils

import com.blankj.utilcode.util.SPUtils
import java.util.Calendar

class TimeIntervalUtils {

    companion object {
        val instance by lazy {
            TimeIntervalUtils()
        }
    }

    enum class TypeEnum(var tag: String) {
        EnumUserID("enum_userid"),
        EnumCheckUpdate("enum_check_update"),
    }


    fun isNewDay(typeEnum: TypeEnum, isUpdate: Boolean = true): Boolean {
        return isNewDay(typeEnum.tag, isUpdate = isUpdate)
    }

    fun isNewDay(key: String, isUpdate: Boolean = true): Boolean {

        val year = Calendar.getInstance().get(Calendar.YEAR)
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        // Encodes the date as year*10000+month*100+day, so March 5 2025 is 20250305. Returns true
        // when this exceeds the stored value by more than 6. An unset key reads as 0.
        val dt = year * 10000 + month * 100 + day
        return if (dt - SPUtils.getInstance().getInt(key, 0) > 6) {
            if (isUpdate)
                SPUtils.getInstance().put(key, dt)
            true
        } else {
            false
        }
    }


}
