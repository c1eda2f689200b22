/*
 * Holds refundable amounts and day counts as nullable strings, each defaulting to empty.
 */
package com.elronor.wegoapp.net.bean

data class WorkAmountBean(
    var canRefundAmount: String? = "",
    var canRefundFunBeansAmount: String? = "",
    var informationTypeName: String? = "",
    var plannedDays: String? = "",
    var remainingDays: String? = ""
)
