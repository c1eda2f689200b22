/*
 * Holds one address search result, with latitude and longitude kept as nullable strings.
 */
package com.elronor.wegoapp.net.bean

data class AddressSearchBean(
        var address: String? = "",
        var latitude: String? = "",
        var longitude: String? = "",
        var name: String? = ""
)
