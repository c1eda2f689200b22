/*
 * Pairs a nullable account id with paging info, the same shape as OthersListParamsBean.
 */
package com.elronor.wegoapp.net.bean

data class RecommendParamsBean(
    var accountId: Int? = 0,
    var pageInfo: PageInfo? = PageInfo()
)
