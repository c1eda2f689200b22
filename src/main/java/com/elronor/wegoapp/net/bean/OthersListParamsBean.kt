/*
 * Pairs a nullable account id with paging info; each instance gets its own default PageInfo.
 */
package com.elronor.wegoapp.net.bean

data class OthersListParamsBean(
    var accountId: Int? = 0,
    var pageInfo: PageInfo? = PageInfo()
)
