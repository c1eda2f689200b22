/*
 * Pairs a required follow type with optional paging, defaulting to a new PageInfo.
 */
package com.elronor.wegoapp.net.bean

data class MyFansParamsBean (
    var followType: Int,
    var pageInfo: PageInfo? = PageInfo()
)
