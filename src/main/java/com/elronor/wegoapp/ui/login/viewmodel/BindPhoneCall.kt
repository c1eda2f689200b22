/*
 * Suspend function object that posts the given request body through ApiService.bindPhone and
 * returns the server's BaseResponse with string data.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import okhttp3.RequestBody
import retrofit2.Retrofit

internal class BindPhoneCall() : suspend (Retrofit, RequestBody) -> BaseResponse<String> {

    override suspend fun invoke(retrofit: Retrofit, body: RequestBody): BaseResponse<String> {
        // A fresh ApiService proxy is created from the passed Retrofit on every invocation.
        return  retrofit.create(ApiService::class.java).bindPhone(body)
    }
}
