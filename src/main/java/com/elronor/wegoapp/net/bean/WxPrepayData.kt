/*
 * Mutable holder of seven prepay fields, each a nullable String defaulting to empty, so even
 * timestamp is kept as text rather than a number.
 */
package com.elronor.wegoapp.net.bean

data class WxPrepayData(
    var appid: String? = "",
    var nonceStr: String? = "",
    var packageVal: String? = "",
    var partnerId: String? = "",
    var prepayId: String? = "",
    var sign: String? = "",
    var timestamp: String? = ""
)
