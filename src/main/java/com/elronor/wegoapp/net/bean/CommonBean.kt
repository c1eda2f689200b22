/*
 * Holds a key and value item with id and description; isSel is a non-null selection flag
 * defaulting to false.
 */
package com.elronor.wegoapp.net.bean

data class CommonBean(
    var description: String? = "",
    var id: Int? = 0,
    var itemKey: String? = "",
    var itemValue: String? = "",
    var isSel: Boolean = false
)
