package com.elronor.wegoapp.net.bean

/**
 * Every field is nullable despite its default, so readers still need null checks. Counts are
 * strings: followCount and followedCount default to empty, recommendedCount to "0", so parse them
 * before doing arithmetic.
 */
data class UserInfoBean(
    var accountCode: String? = "",    //账户标识  wego+id
    var accountId: Int? = 0,   //账户主键
    var accountType: Int? = 0,   //账户类型:1-用户,2-主播
    var address: String? = "",   //地址
    var authStatus: Int? = 0,   //授权状态:0-未授权,1-已授权
    var avatarUrl: String? = "",   //头像地址
    var beFollowedFlag: Boolean? = false, //是否关注
    var followCount: String? = "",   //关注数量
    var followedCount: String? = "",   //被关注数量
    var followedFlag: Boolean? = false,  //我是否关注改用户
    var id: Int? = 0,   //用户主键
    var labelList: List<String>? = listOf(),    //标签列表
    var latitude: String? = "",    //纬度
    var longitude: String? = "",   //经度
    var nickname: String? = "",   //昵称
    var phone: String? = "",
    var profile: String? = "",   //简介
    var sex: Int? = 0,   //用户性别:0.未知,1.男,2.女
    var totalLikesSum: String? = "",   //获赞
    var userId: Int? = 0,    //用户id
    /**
     * 推荐标识
     */
    var recommendedFlag: Boolean? = false, //是否推荐
    var recommendedCount: String? = "0" //推荐数量
)
