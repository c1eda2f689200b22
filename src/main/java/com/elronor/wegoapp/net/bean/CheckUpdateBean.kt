/*
 * Carries update-check results; fields default to null, empty text, false, or version code 999.
 */
package com.elronor.wegoapp.net.bean

data class CheckUpdateBean(
    var content: String? = null,
    var fileUrl: String? = "",
    var haveNewVersion: Boolean? = false,
    var version: String? = "",
    var versionCode: Int? = 999,
    var versionName: String? = null,
    var fileSize: String? = null


)
