/*
 * Holds nullable ids, tokens, login code and workbench list, defaulting to zero or empty.
 */
package com.elronor.wegoapp.net.bean

data class UserBean(
    var accountId: Int?=0,
    var currentToken: String?="",
    var loginCode: String?="",
    var tokenList: List<String>?= emptyList(),
    var userId: Int?=0,
    var workBenchList: List<String>?= emptyList()
)
