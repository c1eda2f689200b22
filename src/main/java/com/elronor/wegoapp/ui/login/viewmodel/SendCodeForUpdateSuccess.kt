/*
 * Success callback for the update-code request, passing the response data to the view model's
 * onGetCodeUpdateSuccess.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.bean.SendCodeBean
import kotlinx.coroutines.CoroutineScope

class SendCodeForUpdateSuccess(private val viewModel: LoginViewModel) :
    (CoroutineScope, ApiResult.Success<SendCodeBean?>) -> Unit {

    override fun invoke(scope: CoroutineScope, result: ApiResult.Success<SendCodeBean?>) {
        // A null data value is published as is.
        viewModel.onGetCodeUpdateSuccess.value = result.data
    }
}
