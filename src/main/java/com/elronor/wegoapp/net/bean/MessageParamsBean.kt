/*
 * Holds one nullable PageInfo field that defaults to a newly constructed PageInfo.
 */
package com.elronor.wegoapp.net.bean

data class MessageParamsBean(
    var pageInfo: PageInfo? = PageInfo()

)
