/*
 * Handles a failed phone-binding result: it copies the error's code and message into an ErrorMsg
 * on the view model's onErr, then toasts the message.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class BindPhoneErrorHandler(private  val viewModel: LoginViewModel) :  (CoroutineScope, ApiResult.Error) -> Unit {

    override fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
            viewModel.onErr.value = ErrorMsg(error.code,error.message)
            ToastUtils.showShort(error.message)
    }
}
