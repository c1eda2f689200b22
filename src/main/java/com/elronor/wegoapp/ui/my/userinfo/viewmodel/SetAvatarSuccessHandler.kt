/*
 * Publishes the string data of a successful avatar update on the view model's onSetAvatarSuccess.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class SetAvatarSuccessHandler(val viewModel: UserInfoViewModel) : (CoroutineScope, ApiResult.Success<String>) -> Unit {
    override fun invoke(
        scope: CoroutineScope,
        result: ApiResult.Success<String>
    ) {
        // The server's string is forwarded unchanged, and each success replaces the previous
        // value.
        viewModel.onSetAvatarSuccess.value = result.data
    }
}
