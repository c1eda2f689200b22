/*
 * Holds promotion fee amounts as nullable Floats, each defaulting to zero unless set.
 */
package com.elronor.wegoapp.net.bean

data class CalculatePromotionFeeBean(
    var actualPayAmount: Float? = 0f,
    var funBeansAvailableAmount: Float? = 0f,
    var funBeansDeductionAmount: Float? = 0f,
    var funBeansPayAmount: Float? = 0f,
    var totalPayAmount: Float? = 0f
)
