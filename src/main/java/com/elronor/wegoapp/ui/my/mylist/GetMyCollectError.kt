/*
 * Error handler for the collection list request: it publishes the error code and message to onErr
 * and shows the message as a short toast.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class GetMyCollectError constructor(private val model: MyListViewModel) {
    operator fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        model.onErr.value = ErrorMsg(error.code, error.message)
        ToastUtils.showShort(error.message)
    }
}
