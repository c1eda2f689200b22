/*
 * Launches errorBlock on Main as a child of the receiver scope without suspending, wrapping the
 * response's code, message (empty if null) and data text into ApiResult.Error.
 */
package com.mt.ihttp.request

import com.mt.ihttp.base.BaseResponse
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun <R> CoroutineScope.launchErrorBlock(
    errorBlock: (suspend CoroutineScope.(ApiResult.Error) -> Unit)?,
    response: BaseResponse<R>
) {
    launch(Dispatchers.Main) {
        errorBlock?.invoke(
            this, ApiResult.Error(
                response.code,
                response.message ?: "",
                response.data.toString()
            )
        )
    }
}
