/*
 * Request step for the Wx login, sending the given body through ApiService.loginByWx and returning
 * the BaseResponse as is.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.UserBean
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.create

class WxLoginRequest :
    suspend (Retrofit, RequestBody) -> BaseResponse<UserBean?> {

    override suspend fun invoke(
        retrofit: Retrofit,
        body: RequestBody
    ): BaseResponse<UserBean?> {
        // A new service proxy is built on each call.
        val service = retrofit.create<ApiService>()
        return service.loginByWx(body)
    }
}
