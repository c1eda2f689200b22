/*
 * Fetches a register verification code through ApiService.sendCodeForRegister, suspending the
 * caller until Retrofit returns a BaseResponse<SendCodeBean> or throws.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.SendCodeBean
import okhttp3.RequestBody
import retrofit2.Retrofit

/**
 * 获取注册验证码
 */
class SendCodeForRegisterRequest {
    suspend operator fun invoke(retrofit: Retrofit, body: RequestBody): BaseResponse<SendCodeBean> =
            retrofit.create(ApiService::class.java).sendCodeForRegister(body)
}
