/*
 * Error callback for the bind verification-code request. It writes an ErrorMsg built from the
 * error's code and message to the shared onErr, then shows the message as a short toast.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class SendCodeForBindErrorHandler(loginViewModel: LoginViewModel) :
        Function2<CoroutineScope, ApiResult.Error, Unit> {
    private val model: LoginViewModel = loginViewModel

    override operator fun invoke(coroutineScope: CoroutineScope, error: ApiResult.Error) {
        model.onErr.value = ErrorMsg(error.code, error.message)
        ToastUtils.showShort(error.message)
    }
}
