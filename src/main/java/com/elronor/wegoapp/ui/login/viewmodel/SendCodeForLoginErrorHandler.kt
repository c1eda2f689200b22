/*
 * Error callback for the login verification-code request, publishing the failure to the view model
 * and to the user.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class SendCodeForLoginErrorHandler(loginViewModel: LoginViewModel) :
        Function2<CoroutineScope, ApiResult.Error, Unit> {
    private val model: LoginViewModel = loginViewModel

    /**
     * 登录验证码获取失败的回调
     */
    override operator fun invoke(coroutineScope: CoroutineScope, error: ApiResult.Error) {
        // The same onErr field also receives reset, bind and register failures, so observers
        // cannot tell these requests apart by the field alone.
        model.onErr.value = ErrorMsg(error.code, error.message)
        ToastUtils.showShort(error.message)
    }
}
