/*
 * Success callback for the Wx login request, passing the returned user data to the view model's
 * onWxLoginSuccess.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.bean.UserBean
import kotlinx.coroutines.CoroutineScope

class WxLoginSuccess(private val viewModel: LoginViewModel) :
    (CoroutineScope, ApiResult.Success<UserBean?>) -> Unit {

    override fun invoke(scope: CoroutineScope, result: ApiResult.Success<UserBean?>) {
        // Null user data is published as is.
        viewModel.onWxLoginSuccess.value = result.data
    }
}
