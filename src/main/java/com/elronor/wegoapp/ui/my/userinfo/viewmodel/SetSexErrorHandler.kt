/*
 * Handles a failed sex request the same way as the nickname error handler. The error's code and
 * message go into onErr, then the message is toasted.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult

import kotlinx.coroutines.CoroutineScope

class SetSexErrorHandler(private val viewModel: UserInfoViewModel) : (CoroutineScope, ApiResult.Error) -> Unit {

    override fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        viewModel.onErr.value = ErrorMsg(error.code, error.message)
        ToastUtils.showShort(error.message)
    }

}
