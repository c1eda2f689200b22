package com.mt.ihttp.result

/**
 * What a request ends in: Success carries the envelope's data, Error the code and message of a
 * failed envelope or of an exception (data is the failed envelope's data as text).
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T?) : ApiResult<T>()
    data class Error(val code: String, val message: String, val data: String) : ApiResult<Nothing>()
}
