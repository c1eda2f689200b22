/*
 * Mirrors MessageZanBean field for field, with the same names, types and defaults, yet remains a
 * separate type.
 */
package com.elronor.wegoapp.net.bean

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
data class MsgCommentBean(
    var avatarUrl: String? = "",
    var commentId: String? = "",
    var content: String? = "",
    var coverImageUrl: String? = "",
    var createDate: Long? = 0,
    var id: Int? = 0,
    var messageType: Int? = 0,
    var nickname: String? = "",
    var originalAccountId: Int? = 0,
    var readFlag: Int? = 0,
    var worksId: Int? = 0
)
