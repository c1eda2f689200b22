/*
 * Fetches a login verification code through ApiService.sendCodeForLogin. It builds the service
 * from the given Retrofit instance each time and returns the typed BaseResponse.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.SendCodeBean
import okhttp3.RequestBody
import retrofit2.Retrofit

/**
 * 获取登录验证码
 */
class SendCodeForLoginRequest {
    suspend operator fun invoke(retrofit: Retrofit, body: RequestBody): BaseResponse<SendCodeBean> =
            retrofit.create(ApiService::class.java).sendCodeForLogin(body)
}
