/*
 * Holds one followed content item: the author's account and profile fields, the cover and file
 * URLs, the counters, and the viewer's follow, like and collect flags.
 */
package com.elronor.wegoapp.net.bean

/**
 * Every property is nullable but has a default, so an instance can be built with no arguments; the
 * counts are kept as strings.
 */
data class FollowBean(
    var accountId: Int? = 0,
    var accountType: Int? = 0,
    var avatarUrl: String? = "",
    var beFollowedFlag: Boolean? = false,
    var classificationType: Int? = 0,
    var collectCount: String? = "",
    var collectFlag: Boolean? = false,
    var commentCount: String? = "",
    var coverImageUrl: String? = "",
    var description: String? = "",
    var fileUrl: List<String>? = listOf(),
    var followedFlag: Boolean? = false,
    var id: Int? = 0,
    var likesCount: String? = "",
    var likesFlag: Boolean? = false,
    var mediaType: Int? = 0,
    var nickname: String? = "",
    var viewsCount: String? = ""
)
