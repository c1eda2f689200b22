/*
 * Publishes the string data of a successful description update on the view model's
 * onSetDescSuccess.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class SetDescSuccessHandler(val viewModel: UserInfoViewModel) : (CoroutineScope, ApiResult.Success<String>) -> Unit {
    override fun invoke(
        scope: CoroutineScope,
        result: ApiResult.Success<String>
    ) {
        // The server's string is forwarded unchanged, and each success replaces the earlier value.
        viewModel.onSetDescSuccess.value = result.data
    }
}
