/*
 * Holds account type, id, avatar URL and nickname, defaulting to zero or empty strings.
 */
package com.elronor.wegoapp.net.bean

data class RecommendBean(
    var accountType: Int? = 0,
    var avatarUrl: String? = "",
    var id: Int? = 0,
    var nickname: String? = ""
)
