/*
 * Sends a request body to the ApiService getAuthData endpoint through the given Retrofit instance
 * and returns its BaseResponse.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.AuthResultBean
import okhttp3.RequestBody
import retrofit2.Retrofit

suspend fun getAuthDataRequest(
    retrofit: Retrofit,
    requestBody: RequestBody
): BaseResponse<AuthResultBean> {
    // A new ApiService proxy is built on every call.
    return retrofit.create(ApiService::class.java).getAuthData(requestBody)
}
