/*
 * Wraps one nullable Int payStatus, which is zero unless set.
 */
package com.elronor.wegoapp.net.bean

data class PayStatusBean(
    var payStatus: Int? = 0
)
