/*
 * Mutable parameter holder whose three integer codes default to 0 and whose pageInfo defaults to a
 * new PageInfo.
 */
package com.elronor.wegoapp.net.bean

data class WorksStateParamsBean(
    var classificationType: Int? = 0,
    var pageInfo: PageInfo? = PageInfo(),
    var promotionStatus: Int? = 0,
    var worksStatus: Int? = 0
)
