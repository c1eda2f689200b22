package com.elronor.wegoapp.net.bean

/**
 * 搜索作品接口 参数Bean
 */
data class SearchWorksParamsBean(
    var classificationCode:String = "",
    var keyword:String = "",
    var pageInfo:PageInfo? =  PageInfo()
)
