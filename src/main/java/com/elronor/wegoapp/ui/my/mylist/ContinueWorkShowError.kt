/*
 * Error handler for the continueWork request: it records the failure's code and message on the
 * view model's onErr and also toasts the message.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class ContinueWorkShowError constructor(private val model: MyListViewModel) {
    operator fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        model.onErr.value = ErrorMsg(error.code, error.message)
        ToastUtils.showShort(error.message)
    }
}
