/*
 * Failure callback for the update-code request, storing the error code and message in the view
 * model's shared onErr.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class SendCodeForUpdateError(private val viewModel: LoginViewModel) :
    (CoroutineScope, ApiResult.Error) -> Unit {

    override fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        //获取 code 和 message 属性
        viewModel.onErr.value = ErrorMsg(error.code, error.message)
        // Also shows that message as a short toast.
        ToastUtils.showShort(error.message)
    }
}
