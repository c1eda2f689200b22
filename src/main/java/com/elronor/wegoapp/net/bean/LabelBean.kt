/*
 * A label with an id and a name; isSel is non-null and starts false.
 */
package com.elronor.wegoapp.net.bean

data class LabelBean(
    var id: Int? = 0,
    var name: String? = "",
    var isSel:Boolean =false
)
