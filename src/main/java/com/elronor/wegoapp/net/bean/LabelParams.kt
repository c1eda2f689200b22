/*
 * Wraps a list of label ids, empty by default, as one parameter object.
 */
package com.elronor.wegoapp.net.bean

data class LabelParams(
    var ids: List<Int> = arrayListOf()
)
