/*
 * Does the same work as executeTest, but calls safeApiCallTest2 and writes a debug log when the IO
 * block starts. The request runs on the IO dispatcher, and success or error callbacks are launched
 * onto Main. Both response branches mark tagIsRemoteFinished. Only a successful response with a
 * non-null cacheKey is written to iCache. Thrown exceptions are logged, converted by
 * ApiException.handleException and passed to errorBlock.
 */
package com.mt.ihttp.request

import android.util.Log
import com.mt.ihttp.base.BaseResponse
import com.mt.ihttp.exception.ApiException
import com.mt.ihttp.result.ApiResult
import com.mt.ihttp.utils.HttpLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 测试：在 IO 线程发起请求，结果切回主线程回调，成功时写入缓存
 */

internal suspend fun <R> BaseRequest<R>.executeTest2(
    call: suspend () -> BaseResponse<Any?>,
    successBlock: ((CoroutineScope, ApiResult.Success<Any?>) -> Unit)?,
    errorBlock: ((CoroutineScope, ApiResult.Error) -> Unit)?
) = coroutineScope {
    try {

        withContext(Dispatchers.IO) {
            Log.d("测试接口", "executeTest2-async(Dispatchers.IO)")
            val response = safeApiCallTest2(call)
            if (response.isSuccess) {
                tagIsRemoteFinished = true

                // Child of the IO block, so the cache save below runs alongside this callback;
                // the enclosing scope waits for both.
                launch(Dispatchers.Main) {
                    successBlock?.invoke(this, ApiResult.Success(response.data))
                }
                // A missing key returns null from withContext without saving; the launched success
                // callback is unaffected and still completes before withContext returns.
                val cacheKey = cacheKey ?: return@withContext null
                iCache.save(cacheKey, response.data)
            } else {
                tagIsRemoteFinished = true

                launch(Dispatchers.Main) {
                    // For example, a null message and null data produce an Error whose message is
                    // "" and whose data text is "null".
                    errorBlock?.invoke(
                        this,
                        ApiResult.Error(
                            response.code,
                            response.message ?: "",
                            "" + response.data
                        )
                    )
                }
            }
        }
    } catch (e: Exception) {
        HttpLog.e(e.message)
        // Unlike the branches above, this callback is not moved to Main, and its data argument is
        // always "".
        ApiException.handleException(e).also {
            errorBlock?.invoke(this, ApiResult.Error(it.code.toString(), it.message ?: "", ""))
        }
    }
}
