/*
 * Holds one account's verification record: the account type and status, the log entry id, the
 * merchant's province, city and county codes and names, its coordinates, profile and remark, and
 * the image URLs for the business licence, both sides of the legal representative's ID card and
 * the premises photos.
 */
package com.elronor.wegoapp.net.bean

/**
 * Every property is a nullable var with a default, so the class can be built with no arguments.
 * Coordinates are kept as strings, and the category name is one string rather than a list.
 */
data class AuthResultBean(

        // 账户类型
        var accountType:Int? = 0,

        // 商家经营地详细信息
        var address:String? = "",

        // 认证日志ID
        var authLogId:Int? = 0,

        // 认证状态
        var authStatus:Int? = 0,

        // 营业执照图片地址
        var businessLicenseUrl:String? = "",

        // 市代码
        var cityCode:String? = "",

        // 市名称
        var cityName:String? = "",

        // 区（县）代码
        var countyCode:String? = "",

        // 区（县）名称
        var countyName:String? = "",

        // 法定代表人身份证国徽面,图片地址
        var judicialPersonIdCardEmblemUrl:String? = "",

        // 法定代表人身份证人像面,图片地址
        var judicialPersonIdCardInfoUrl:String? = "",

        // 商家纬度
        var latitude:String? = "",

        // 商家经度
        var longitude:String? = "",

        // 个人身份证编号
        var personalIdCardNo:String? = "",

        // 个人姓名
        var personalName:String? = "",

        // 门店照片图片地址
        var premiseUrls:List<String>? = ArrayList<String>(),

        // 简介
        var profile:String? = "",

        // 省代码
        var provinceCode:String? = "",

        // 省名称
        var provinceName:String? = "",

        // 备注说明
        var remark:String? = "",

        // 经营类目名称
        var classificationNameStr:String? = "",

        )
