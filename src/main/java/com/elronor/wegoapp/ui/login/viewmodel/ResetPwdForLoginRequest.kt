/*
 * Sends the password update through ApiService.updatePwd, creating the Retrofit service from the
 * given instance on each call and suspending until the response arrives.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import okhttp3.RequestBody
import retrofit2.Retrofit

/**
 * 修改密码请求相关方法
 */
class ResetPwdForLoginRequest {
    suspend operator fun invoke(retrofit: Retrofit, body: RequestBody): BaseResponse<String> =
            retrofit.create(ApiService::class.java).updatePwd(body)
}
