/*
 * Success callback for the register code request, built like the login and bind success handlers
 * but bound to its own field.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.bean.SendCodeBean
import kotlinx.coroutines.CoroutineScope

internal class SendCodeForRegisterSuccessHandler(loginViewModel: LoginViewModel) :
        Function2<CoroutineScope, ApiResult.Success<SendCodeBean>, Unit> {
    private val model: LoginViewModel = loginViewModel

    override operator fun invoke(coroutineScope: CoroutineScope, success: ApiResult.Success<SendCodeBean>) {
        // Passes the SendCodeBean payload unchanged to onGetCodeRegisterSuccess.
        model.onGetCodeRegisterSuccess.value = success.data
    }
}
