package com.mt.ihttp.request

import com.mt.ihttp.base.BaseResponse
import com.mt.ihttp.cache.ICache
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

/**
 * One request: the JSON body set by [params] (an empty object when none is set) and the shared
 * Retrofit, both handed to the call given to [executeTest2].
 *
 * executeTest2 runs the call on IO and calls success or error on Main: success with the envelope's
 * data when its code is "200", error with the envelope's code and message otherwise, or with the
 * code and message of [com.mt.ihttp.exception.ApiException.handleException] when the call throws.
 * The two forms differ only in the callbacks' shape: one-parameter callbacks (`{ result -> }`,
 * `{ it }`, or values typed `(CoroutineScope, X) -> Unit`), or two-parameter lambdas
 * (`{ scope, result -> }`).
 */
class BaseRequest<R>(private val retrofit: Retrofit) {

    private var params: String? = null

    /** When set, the data of a successful answer is also saved in [iCache] under this key. */
    var cacheKey: String? = null

    /** Set once the server has answered (either way). */
    var tagIsRemoteFinished = false

    internal val iCache: ICache by lazy(ICacheInitializer)

    fun params(json: String): BaseRequest<R> {
        params = json
        return this
    }

    suspend fun <T> executeTest2(
        getRetrofit: suspend (Retrofit, RequestBody) -> BaseResponse<T>,
        success: CoroutineScope.(ApiResult.Success<T>) -> Unit,
        error: CoroutineScope.(ApiResult.Error) -> Unit
    ): ApiResult<T> = execute(getRetrofit, { success(it) }, { error(it) })

    suspend fun <T> executeTest2(
        getRetrofit: suspend (Retrofit, RequestBody) -> BaseResponse<T>,
        success: SuccessBlock<T>,
        error: ErrorBlock
    ): ApiResult<T> = execute(getRetrofit, { success.invoke(this, it) }, { error.invoke(this, it) })

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> execute(
        call: suspend (Retrofit, RequestBody) -> BaseResponse<T>,
        successBlock: suspend CoroutineScope.(ApiResult.Success<T>) -> Unit,
        errorBlock: suspend CoroutineScope.(ApiResult.Error) -> Unit
    ): ApiResult<T> = coroutineScope {
        // R only names the data type; the request holds no R-typed state, so it serves any T
        executeWithResult(errorBlock, this@BaseRequest as BaseRequest<T>, { call(retrofit, body()) }, successBlock)
    }

    private fun body(): RequestBody = (params ?: "{}").toRequestBody(JSON)

    /** Runs the call with a scope of its own; what it throws reaches the caller. */
    internal suspend fun safeApiCallTest(call: suspend CoroutineScope.() -> BaseResponse<R>): BaseResponse<R> =
        coroutineScope { call() }

    internal suspend fun safeApiCallTest(call: suspend () -> BaseResponse<Any?>): BaseResponse<Any?> = call()

    internal suspend fun safeApiCallTest2(call: suspend () -> BaseResponse<Any?>): BaseResponse<Any?> =
        safeApiCallTest(call)

    /** Success callback taking the scope and the result: `{ scope, result -> }`. */
    fun interface SuccessBlock<T> {
        fun invoke(scope: CoroutineScope, result: ApiResult.Success<T>)
    }

    /** Error callback taking the scope and the error: `{ scope, error -> }`. */
    fun interface ErrorBlock {
        fun invoke(scope: CoroutineScope, error: ApiResult.Error)
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
