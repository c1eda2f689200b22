/*
 * Launches successBlock on Main as a child of the receiver scope and returns at once; a null block
 * still launches a coroutine that does nothing.
 */
package com.mt.ihttp.request

import com.mt.ihttp.base.BaseResponse
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
internal fun <R> CoroutineScope.launchSuccessBlock(
    successBlock: (suspend CoroutineScope.(ApiResult.Success<R>) -> Unit)?,
    response: BaseResponse<R>
) {
    launch(Dispatchers.Main) {
        successBlock?.invoke(this, ApiResult.Success(response.data))
    }
}
