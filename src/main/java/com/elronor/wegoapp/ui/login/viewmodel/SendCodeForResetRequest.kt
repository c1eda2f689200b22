/*
 * Fetches a password-reset verification code through ApiService.sendCodeForReset. Like the other
 * request classes here, it needs a configured Retrofit instance and a ready-made request body.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.SendCodeBean
import okhttp3.RequestBody
import retrofit2.Retrofit

/**
 * 获取重置密码验证码
 */
class SendCodeForResetRequest {
    suspend operator fun invoke(retrofit: Retrofit, body: RequestBody): BaseResponse<SendCodeBean> =
            retrofit.create(ApiService::class.java).sendCodeForReset(body)
}
