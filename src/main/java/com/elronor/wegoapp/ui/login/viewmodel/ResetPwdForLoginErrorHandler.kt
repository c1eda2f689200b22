/*
 * Error callback for the password update made from the login flow, with the same function shape as
 * the other error handlers here.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

/**
 * 修改密码请求失败的回调
 */
internal class ResetPwdForLoginErrorHandler(loginViewModel: LoginViewModel) :
    ((CoroutineScope), (ApiResult.Error)) -> Unit {
    private val model: LoginViewModel = loginViewModel
    override operator fun invoke(coroutineScope: CoroutineScope, error: ApiResult.Error) {
        // Publishes the failure to onErr first, then shows the message as a short toast, so both
        // the observers and the user learn of it.
        model.onErr.value = ErrorMsg(error.code, error.message)
        ToastUtils.showShort(error.message)
    }
}
