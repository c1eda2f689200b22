/*
 * Handles a successful password-reset result by storing its string data as the view model's
 * onResetPwdSuccess value, its only effect.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class ResetPwdSuccessHandler(private  val viewModel: LoginViewModel) :  (CoroutineScope, ApiResult.Success<String>) -> Unit {

    override fun invoke(scope: CoroutineScope, result: ApiResult.Success<String>) {
            viewModel.onResetPwdSuccess.value = result.data
    }
}
