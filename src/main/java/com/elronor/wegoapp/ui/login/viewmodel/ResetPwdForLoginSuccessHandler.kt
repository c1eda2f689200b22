/*
 * Success callback for the password update, taking ApiResult.Success<String> in place of the error
 * type the matching error handler takes.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

/**
 * 修改密码成功的回调
 */
internal class ResetPwdForLoginSuccessHandler(loginViewModel: LoginViewModel) :
        ((CoroutineScope, ApiResult.Success<String>) -> Unit) {
    private val model: LoginViewModel = loginViewModel
    override operator fun invoke(coroutineScope: CoroutineScope, success: ApiResult.Success<String>) {
        // Forwards the response's string data unchanged to onUpdatePwdSuccess for observers.
        model.onUpdatePwdSuccess.value = success.data
    }
}
