/*
 * Mutable parameter holder for a works query: classificationCode defaults to empty, regionCode,
 * scope and worksOrderType to null, and pageInfo to a new PageInfo.
 */
package com.elronor.wegoapp.net.bean

data class WorksParamsBean(
    var classificationCode: String? = "",
    var regionCode: String? = null,
    var scope: Int? = null,
    var worksOrderType: Int? = null,
    var pageInfo :PageInfo? =PageInfo()

)
