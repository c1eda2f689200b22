package com.mt.ihttp.exception

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * An exception thrown while a request ran, turned into a code and a message that can be shown.
 */
class ApiException(val code: Int, override val message: String?) : Exception(message) {

    companion object {
        const val UNKNOWN = 1000
        const val PARSE_ERROR = 1001
        const val NETWORK_ERROR = 1002
        const val TIMEOUT_ERROR = 1003

        fun handleException(e: Throwable): ApiException = when (e) {
            is ApiException -> e
            // A non-2xx HTTP status keeps its status as the code
            is HttpException -> ApiException(e.code(), "网络错误(${e.code()})")
            is JsonParseException, is JSONException -> ApiException(PARSE_ERROR, "数据解析错误")
            is SocketTimeoutException -> ApiException(TIMEOUT_ERROR, "网络连接超时")
            is ConnectException, is UnknownHostException -> ApiException(NETWORK_ERROR, "网络连接失败")
            is IOException -> ApiException(NETWORK_ERROR, "网络异常")
            else -> ApiException(UNKNOWN, e.message ?: "未知错误")
        }
    }
}
