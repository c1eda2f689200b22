/*
 * Handles a failed label update by storing the error's code and message in onErr and showing the
 * message in a short toast.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class SetMyLabelErrorHandler(
    val viewModel: UserInfoViewModel
) : (CoroutineScope, ApiResult.Error) -> Unit {
    override fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        // Shares onErr with the other error handlers, so observers cannot tell from this field
        // alone which update failed.
        viewModel.onErr.value = ErrorMsg(error.code, error.message)
        ToastUtils.showShort(error.message)
    }
}
