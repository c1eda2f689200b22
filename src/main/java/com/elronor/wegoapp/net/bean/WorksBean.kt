/*
 * Carries one work's author, media, flags and counters, with counts kept as strings. Because it
 * implements Serializable, every value stored in its fields must also be serializable.
 */
package com.elronor.wegoapp.net.bean

import java.io.Serializable

/**
 * A plain class rather than a data class, so equals and hashCode compare identity. The last three
 * fields are non-null with zero or false defaults.
 */
class WorksBean(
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
    var fileUrl: List<String>? = emptyList(),
    var followedFlag: Boolean? = false,
    var id: Int? = 0,
    var likesCount: String? = "",
    var likesFlag: Boolean? = false,
    var mediaType: Int? = 0,
    var nickName: String? = "",
    var viewsCount: String? = "",

    var isSel: Boolean = false,//是否选中
    var status: Int = 0,//作品状态
    var promotionStatus: Int = 0,
): Serializable
