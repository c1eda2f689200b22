/*
 * Wraps a single nullable id that defaults to zero rather than null.
 */
package com.elronor.wegoapp.net.bean

data class WorkBean(
        var id: Int? = 0,
)
