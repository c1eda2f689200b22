/*
 * Success callback for the bind code request, declared as a Function2 so it can be passed wherever
 * a two-argument function of this type is expected.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.bean.SendCodeBean
import kotlinx.coroutines.CoroutineScope

internal class SendCodeForBindSuccessHandler(loginViewModel: LoginViewModel) :
        Function2<CoroutineScope, ApiResult.Success<SendCodeBean>, Unit> {
    private val model: LoginViewModel = loginViewModel

    override operator fun invoke(coroutineScope: CoroutineScope, success: ApiResult.Success<SendCodeBean>) {
        // Hands the SendCodeBean payload to onGetCodeBindSuccess.
        model.onGetCodeBindSuccess.value = success.data
    }
}
