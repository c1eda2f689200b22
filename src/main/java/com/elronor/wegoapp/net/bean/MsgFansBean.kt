/*
 * Carries one account's avatar, nickname, follow flags in both directions, read flag and creation
 * time; every field is nullable with a default.
 */
package com.elronor.wegoapp.net.bean

data class MsgFansBean (
    var accountType: Int? = 0,
    var avatarUrl: String? = "",
    var beFollowedFlag: Boolean? = false,
    var createDate: Long? = 0L,
    var followedFlag: Boolean? = false,
    var id: Int? = 0,
    var nickname: String? = "",
    var originalAccountId: Int? = 0,
    var readFlag: Int? = 0,
    var accountId: Int? = 0

)
