/*
 * Serializable wrapper around a mutable list of SearchCacheBean, whose elements are also
 * Serializable.
 */
package com.elronor.wegoapp.net.bean

import java.io.Serializable

data class SearchCacheListBean(
    var list: MutableList<SearchCacheBean> = mutableListOf()
):Serializable
