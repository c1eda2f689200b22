/*
 * Wraps only paging details, which default to a new PageInfo but may be null.
 */
package com.elronor.wegoapp.net.bean

data class MyListParamsBean (
    var pageInfo: PageInfo? = PageInfo()
)
