/*
 * Runs the supplied suspend call on the IO dispatcher through safeApiCallTest, then hands the
 * outcome to the success or error callback on the Main dispatcher. Both response branches set
 * tagIsRemoteFinished, and a successful payload is also saved to iCache when cacheKey is set.
 * Exceptions from the IO block are logged, mapped by ApiException.handleException and reported
 * through errorBlock.
 */
package com.mt.ihttp.request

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

internal suspend fun <R> BaseRequest<R>.executeTest(
    call: suspend () -> BaseResponse<Any?>,
    successBlock: ((CoroutineScope, ApiResult.Success<Any?>) -> Unit)?,
    errorBlock: ((CoroutineScope, ApiResult.Error) -> Unit)?
) = coroutineScope {
    try {
        withContext(Dispatchers.IO) {
            val response = safeApiCallTest(call)
            if (response.isSuccess) {
                tagIsRemoteFinished = true
                // Child of the IO block: the save below runs alongside this Main callback, and
                // coroutineScope returns only after both finish.
                launch(Dispatchers.Main) {
                    successBlock?.invoke(this, ApiResult.Success(response.data))
                }
                // With no cache key the IO block ends early with null, but the Main callback
                // already launched still runs, because withContext waits for its children.
                val cacheKey = cacheKey ?: return@withContext null
                iCache.save(cacheKey, response.data)
            } else {
                tagIsRemoteFinished = true

                launch(Dispatchers.Main) {
                    // The concatenation turns a null data into the text "null", and a null message
                    // becomes "".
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
        // This error callback runs on the caller's dispatcher, not Main, and always gets an empty
        // data string.
        ApiException.handleException(e).also {
            errorBlock?.invoke(this, ApiResult.Error(it.code.toString(), it.message ?: "", ""))
        }
    }
}
