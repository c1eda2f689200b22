/*
 * Requests a verification code for binding through ApiService.sendCodeForBind. It passes the body
 * through unchanged, and any exception from the call reaches the caller, since nothing here
 * catches it.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.SendCodeBean
import okhttp3.RequestBody
import retrofit2.Retrofit

class SendCodeForBindRequest {
    suspend operator fun invoke(retrofit: Retrofit, body: RequestBody): BaseResponse<SendCodeBean> =
            retrofit.create(ApiService::class.java).sendCodeForBind(body)
}
