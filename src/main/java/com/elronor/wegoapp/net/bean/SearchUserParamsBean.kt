/*
 * Pairs a non-null keyword with nullable paging info, defaulting to empty and a fresh PageInfo.
 */
package com.elronor.wegoapp.net.bean

data class SearchUserParamsBean(
    var keyword: String = "",
    var pageInfo: PageInfo? = PageInfo()
)
