/*
 * Error callback that records a failed ApiResult on the view model and then shows its message to
 * the user.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class GetAuthDataError(private val viewModel: UserInfoViewModel) :
    Function2<CoroutineScope, ApiResult.Error, Unit> {
    override fun invoke(p1: CoroutineScope, p2: ApiResult.Error) {
        // Copies the result's code and message into a new ErrorMsg on onErr.
        viewModel.onErr.value = ErrorMsg(p2.code, p2.message)
        // The same message text is shown as a short toast.
        ToastUtils.showShort(p2.message)
    }
}
