/*
 * Handles a failed by-id works request by posting the error code and message to the view model's
 * error value and showing a short toast.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class GetWorksDataByIdError(private val viewModel: MyListViewModel) {
    operator fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        viewModel.onErr.value = ErrorMsg(error.code, error.message)
        ToastUtils.showShort(error.message)
    }
}
