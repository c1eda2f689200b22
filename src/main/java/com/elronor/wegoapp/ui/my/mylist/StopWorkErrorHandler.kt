/*
 * Error callback matching (CoroutineScope, ApiResult.Error) -> Unit; it publishes an ErrorMsg
 * built from the error's code and message to onErr and toasts the message.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class StopWorkErrorHandler(private val viewModel: MyListViewModel) :
    (CoroutineScope, ApiResult.Error) -> Unit {

    override fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        viewModel.onErr.value = ErrorMsg(error.code, error.message)
        ToastUtils.showShort(error.message)
    }
}
