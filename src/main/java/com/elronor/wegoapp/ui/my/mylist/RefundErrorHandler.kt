/*
 * Reports a failed API call: wraps the error's code and message in an ErrorMsg on the view model's
 * onErr, then shows the message as a short toast.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class RefundErrorHandler(private val viewModel: MyListViewModel) :
    (CoroutineScope, ApiResult.Error) -> Unit {

    override fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        viewModel.onErr.value = ErrorMsg(error.code, error.message)
        ToastUtils.showShort(error.message)
    }
}
