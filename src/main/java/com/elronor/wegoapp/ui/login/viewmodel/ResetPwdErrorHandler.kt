/*
 * Error callback for the password-reset request, usable anywhere a (CoroutineScope,
 * ApiResult.Error) -> Unit function is expected.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

/**
 * 修改密码请求失败的回调
 */
internal class ResetPwdErrorHandler(loginViewModel: LoginViewModel) :
    ((CoroutineScope), (ApiResult.Error)) -> Unit {
    private val model: LoginViewModel = loginViewModel
    override operator fun invoke(coroutineScope: CoroutineScope, error: ApiResult.Error) {
        // Wraps the error's code and message into an ErrorMsg for observers of onErr, while the
        // toast below shows only the message text.
        model.onErr.value = ErrorMsg(error.code, error.message)
        ToastUtils.showShort(error.message)
    }
}
