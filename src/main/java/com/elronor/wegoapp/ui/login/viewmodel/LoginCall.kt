/*
 * Suspend function object that posts the given request body through ApiService.loginByPassword and
 * returns a BaseResponse carrying the logged-in UserBean.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.UserBean
import okhttp3.RequestBody
import retrofit2.Retrofit

internal class LoginCall() : suspend (Retrofit, RequestBody) -> BaseResponse<UserBean> {

    override suspend fun invoke(retrofit: Retrofit, body: RequestBody): BaseResponse<UserBean> {
        // A fresh ApiService proxy is created from the passed Retrofit on every invocation.
        return  retrofit.create(ApiService::class.java).loginByPassword(body)
    }
}
