/*
 * Holds five nullable totals as strings, each defaulting to empty.
 */
package com.elronor.wegoapp.net.bean

data class StatisticsBean(
    var cashAmount: String? = "",
    var funBeansAmount: String? = "",
    var likesCount: String? = "",
    var promotionCount: String? = "",
    var viewsCount: String? = ""
)
