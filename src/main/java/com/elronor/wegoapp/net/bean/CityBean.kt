/*
 * Pairs region code and name, both defaulting to empty strings.
 */
package com.elronor.wegoapp.net.bean

data class CityBean(
    var regionCode: String? = "",
    var regionName: String? = ""
)
