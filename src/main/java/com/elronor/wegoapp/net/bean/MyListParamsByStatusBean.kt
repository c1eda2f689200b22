/*
 * Bundles a classification type, optional status filters that default to null, a works status list
 * and paging.
 */
package com.elronor.wegoapp.net.bean

data class MyListParamsByStatusBean(
    var classificationType: Int = 0,
    var promotionStatus: Int? = null,
    var worksStatus: Int? = null,
    var worksStatusList: ArrayList<Int> = ArrayList<Int>(),
    var pageInfo: PageInfo? = PageInfo()
)
