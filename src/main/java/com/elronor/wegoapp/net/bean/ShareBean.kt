/*
 * Holds one nullable share url, defaulting to an empty string.
 */
package com.elronor.wegoapp.net.bean

data class ShareBean(
    var url:String? = ""
)
