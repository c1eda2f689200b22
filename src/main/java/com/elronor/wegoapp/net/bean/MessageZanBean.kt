/*
 * Holds one message record as mutable, nullable fields, each defaulting to an empty string or zero
 * instead of null.
 */
package com.elronor.wegoapp.net.bean

data class MessageZanBean(
    var avatarUrl: String?="",
    var commentId: String?="",
    var content: String?="",
    var coverImageUrl: String?="",
    var createDate: Long?=0,
    var id: Int?=0,
    var messageType: Int?=0,
    var nickname: String?="",
    var originalAccountId: Int?=0,
    var readFlag: Int?=0,
    var worksId: Int?=0
)
