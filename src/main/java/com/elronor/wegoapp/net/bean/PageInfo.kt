/*
 * Holds a count flag, page number and page size, defaulting to false, zero and zero.
 */
package com.elronor.wegoapp.net.bean

data class PageInfo(
    var count: Boolean? = false,
    var pageNum: Int? = 0,
    var pageSize: Int? = 0
)
