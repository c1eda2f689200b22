/*
 * Runs one call, marks the request remote-finished, hands the outcome to a Main-thread callback
 * launched in the caller's scope, and on success saves the data under the request's cache key
 * before returning it as ApiResult.
 */
package com.mt.ihttp.request

import com.mt.ihttp.base.BaseResponse
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
internal suspend fun <R> CoroutineScope.executeCall(
    request: BaseRequest<R>,
    call: suspend CoroutineScope.() -> BaseResponse<R>,
    successBlock: (suspend CoroutineScope.(ApiResult.Success<R>) -> Unit)?,
    errorBlock: (suspend CoroutineScope.(ApiResult.Error) -> Unit)?
): ApiResult<R> {
    val response = request.safeApiCallTest(call)
    // Non-success responses are never cached, and null data becomes the text "null" in the error.
    if (!response.isSuccess) {
        request.tagIsRemoteFinished = true
        launchErrorBlock(errorBlock, response)
        return ApiResult.Error(
            response.code,
            response.message ?: "",
            response.data.toString()
        )
    }
    request.tagIsRemoteFinished = true
    launchSuccessBlock(successBlock, response)

    request.cacheKey?.let {
        //保存
        request.iCache.save(it, response.data)
    }
    return ApiResult.Success(response.data)
}
