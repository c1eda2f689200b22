/*
 * Posts the request body to the ApiService getMyLabel endpoint and returns the wrapped list of
 * LabelBean.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.LabelBean
import okhttp3.RequestBody
import retrofit2.Retrofit

suspend fun getMyLabelRequest(
    retrofit: Retrofit,
    requestBody: RequestBody
): BaseResponse<List<LabelBean>> {
    // A new ApiService proxy is built on every call.
    return retrofit.create(ApiService::class.java).getMyLabel(requestBody)
}
