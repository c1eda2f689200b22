/*
 * Serializable pair of non-null keyword and classification code, both empty by default.
 */
package com.elronor.wegoapp.net.bean

import java.io.Serializable

data class SearchCacheBean(
    var keyword: String = "",
    var classificationCode: String = ""
):Serializable
