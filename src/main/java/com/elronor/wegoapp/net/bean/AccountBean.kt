/*
 * Holds one account's fields, each with a default so it can be built with no arguments; isSel
 * starts false.
 */
package com.elronor.wegoapp.net.bean

data class AccountBean(
        var accountType: Int? = 0,
        var avatarUrl: String? = "",
        var currentAccountFlag: Int? = 0,
        var id: Int? = 0,
        var nickname: String? = "",
        var isSel: Boolean = false
)
