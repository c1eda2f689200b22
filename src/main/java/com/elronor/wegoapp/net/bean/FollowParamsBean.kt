/*
 * Query fields for a follow list request; pageInfo defaults to a new PageInfo.
 */
package com.elronor.wegoapp.net.bean

data class FollowParamsBean(
    var accountType: Int,
    var followType: Int,
    var keyword: String,
    var pageInfo: PageInfo? = PageInfo()
)
