package com.elronor.wegoapp.net.bean

/**
 * 类型 实体类
 */
data class TypeBean(
    var type_t:String = "",
    var is_sel :Boolean = true
)
