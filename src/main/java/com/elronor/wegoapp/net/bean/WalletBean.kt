/*
 * Holds a wallet's cash and bean amounts, account status, fee and payment order number; every
 * field is nullable and defaults to zero or empty.
 */
package com.elronor.wegoapp.net.bean

data class WalletBean(
    var cashAvailableAmount: Float? = 0.0f,
    var funBeansAvailableAmount: Float? = 0.0f,  //萌豆数量
    var fundAccountStatus: Int? = 0,
    var id: Int? = 0,
    var openAccountFee: Float? = 0.0f,
    var paymentOrderNo: String? = ""
)
