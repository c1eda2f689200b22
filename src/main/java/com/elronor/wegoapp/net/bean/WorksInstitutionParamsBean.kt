/*
 * Groups classification, region, scope, ordering and paging values.
 */
package com.elronor.wegoapp.net.bean

/**
 * regionCode, scope and orderType start as null, while each instance gets its own new PageInfo.
 */
data class WorksInstitutionParamsBean(
    var classificationCode: String? = "",
    var regionCode: String? = null,
    var scope: Int? = null,
    var orderType: Int? = null,
    var pageInfo: PageInfo? = PageInfo()
)
