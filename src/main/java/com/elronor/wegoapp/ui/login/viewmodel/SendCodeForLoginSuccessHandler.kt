/*
 * Success callback for the login code request, one of the separate success handlers that each
 * write to their own view model field.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.bean.SendCodeBean
import kotlinx.coroutines.CoroutineScope

internal class SendCodeForLoginSuccessHandler(loginViewModel: LoginViewModel) :
        Function2<CoroutineScope, ApiResult.Success<SendCodeBean>, Unit> {
    private val model: LoginViewModel = loginViewModel

    /**
     * 登录验证码获取成功的回调
     */
    override operator fun invoke(coroutineScope: CoroutineScope, success: ApiResult.Success<SendCodeBean>) {
        // Stores the received SendCodeBean in onGetCodeLoginSuccess, where observers of the login
        // screen can pick it up.
        model.onGetCodeLoginSuccess.value = success.data
    }
}
