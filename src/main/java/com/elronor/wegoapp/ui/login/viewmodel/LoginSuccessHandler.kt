/*
 * Handles a successful password-login result by storing the returned UserBean data as the view
 * model's onLoginSuccess value, which observers of that field receive.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.bean.UserBean
import kotlinx.coroutines.CoroutineScope

internal class LoginSuccessHandler(private  val viewModel: LoginViewModel) :  (CoroutineScope, ApiResult.Success<UserBean>) -> Unit {

    override fun invoke(scope: CoroutineScope, result: ApiResult.Success<UserBean>) {
            viewModel.onLoginSuccess.value = result.data
    }
}
