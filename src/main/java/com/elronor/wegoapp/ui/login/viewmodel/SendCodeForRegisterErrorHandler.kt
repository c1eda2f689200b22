/*
 * Error callback for the register verification-code request. It sets onErr to an ErrorMsg carrying
 * the error's code and message, then toasts that message briefly.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class SendCodeForRegisterErrorHandler(loginViewModel: LoginViewModel) :
        Function2<CoroutineScope, ApiResult.Error, Unit> {
    private val model: LoginViewModel = loginViewModel

    override operator fun invoke(coroutineScope: CoroutineScope, error: ApiResult.Error) {
        model.onErr.value = ErrorMsg(error.code, error.message)
        ToastUtils.showShort(error.message)
    }
}
