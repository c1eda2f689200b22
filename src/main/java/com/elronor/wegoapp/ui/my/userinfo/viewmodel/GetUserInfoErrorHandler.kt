/*
 * Handles a failed user-info request by publishing the error's code and message on the view
 * model's onErr and showing the message in a short toast.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class GetUserInfoErrorHandler(
    val viewModel: UserInfoViewModel
) : (CoroutineScope, ApiResult.Error) -> Unit {
    override fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        // onErr is also set by the avatar, description and label error handlers, so it holds
        // whichever of these failed last.
        viewModel.onErr.value = ErrorMsg(error.code, error.message)
        ToastUtils.showShort(error.message)
    }
}
