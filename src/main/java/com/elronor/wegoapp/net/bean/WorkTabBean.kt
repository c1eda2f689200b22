/*
 * Holds one classification entry, whose nullable fields default to empty or zero.
 */
package com.elronor.wegoapp.net.bean

/**
 * is_sel is non-null and starts false.
 */
data class WorkTabBean (
    var classificationCode: String? = "",
    var classificationId: Int? = 0,
    var classificationName: String? = "",
    var parentCode: String? = "",
    var parentId: String? = "",

    var is_sel: Boolean = false
)
