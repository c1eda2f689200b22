/*
 * Wraps executeCall so the call runs on Dispatchers.IO, and turns any thrown exception into an
 * ApiResult.Error that is also reported to errorBlock on Main.
 */
package com.mt.ihttp.request

import com.mt.ihttp.base.BaseResponse
import com.mt.ihttp.exception.ApiException
import com.mt.ihttp.result.ApiResult
import com.mt.ihttp.utils.HttpLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal suspend fun <R> CoroutineScope.executeWithResult(
    errorBlock: (suspend CoroutineScope.(ApiResult.Error) -> Unit)?,
    request: BaseRequest<R>,
    call: suspend CoroutineScope.() -> BaseResponse<R>,
    successBlock: (suspend CoroutineScope.(ApiResult.Success<R>) -> Unit)?,
): ApiResult<R> {
    try {

        //返回远程数据
        return withContext(Dispatchers.IO) {
            executeCall(request, call, successBlock, errorBlock)
        }
    } catch (e: Exception) {
        HttpLog.e(e.message)
        // Maps the exception to a code and message; the code is turned into text for
        // ApiResult.Error, whose data is empty on this path.
        val exception = ApiException.handleException(e)
        // As on the non-exception path, the callback runs on Main; it is awaited before returning.
        withContext(Dispatchers.Main) { errorBlock?.invoke(
            this,
            ApiResult.Error("${exception.code}", exception.message ?: "", "")
        ) }
        return ApiResult.Error("${exception.code}", exception.message ?: "", "")
    }
}
