/*
 * Pairs a nullable classification code, empty by default, with a fresh PageInfo per instance.
 */
package com.elronor.wegoapp.net.bean

data class RequestParamsBean(
    var classificationCode: String? = "", //类别code
    var pageInfo: PageInfo? = PageInfo()
)
