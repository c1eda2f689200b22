package com.elronor.wegoapp.net.bean

/**
 * 下单 (统一下单接口)
 */
data class OrderBean (
    //是否需要第三方支付
    var needThirdPayFlag: Boolean = true,
    //(不需要则为空) apple 支付 内购弹窗 productId 不为空调内购弹窗
    var appleGoodsNo: String? = "",
    //wego 支付订单号
    var paymentOrderNo: String? = "",
    //(不需要则为空) 微信支付参数
    var wxPrepayData: WxPrepayData? = WxPrepayData()

)
