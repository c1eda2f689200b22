/*
 * Holds one comment record; every field has a default, so an instance can be built with no
 * arguments, and all fields before isOpenChild are nullable.
 */
package com.elronor.wegoapp.net.bean

/**
 * childCommentList holds CommentBean values itself, so comments can nest into a tree; isOpenChild
 * and isHaveChildData are non-null flags defaulting to false.
 */
data class CommentBean(
    var accountId: Int? = 0,
    var avatarUrl: String? = "",
    var comment: String? = "",
    var createDate: Long? = 0,
    var id: Int? = 0,
    var likesCount: Int? = 0,
    var likesFlag: Boolean? = false,
    var nickname: String? = "",
    var replyAccountId: Int? = 0,
    var replyCommentId: Int? = 0,
    var replyCount: Int? = 0,
    var rootCommentFlag: Int? = 0,
    var rootCommentId: Int? = 0, //非0和根id关联
    var isOpenChild:Boolean=false,
    var isHaveChildData:Boolean=false,
    var childCommentList:MutableList<CommentBean> = mutableListOf()
)
