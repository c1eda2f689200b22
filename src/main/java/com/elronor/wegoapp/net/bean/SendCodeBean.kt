package com.elronor.wegoapp.net.bean

/**
 * 发送验证码 实体类
 */
data class SendCodeBean(
    var codeId:String? = "",
    var expireTimeMills:Int? = 0
)
