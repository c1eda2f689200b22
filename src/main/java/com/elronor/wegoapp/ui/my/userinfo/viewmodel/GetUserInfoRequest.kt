/*
 * Posts the request body to the ApiService getUserInfo endpoint and returns a BaseResponse that
 * wraps a UserInfoBean.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.UserInfoBean
import okhttp3.RequestBody
import retrofit2.Retrofit

suspend fun getUserInfoRequest(
    retrofit: Retrofit,
    requestBody: RequestBody
): BaseResponse<UserInfoBean> {
    // A new ApiService proxy is built on every call.
    return retrofit.create(ApiService::class.java).getUserInfo(requestBody)
}
