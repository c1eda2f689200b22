package com.mt.ihttp.base

/**
 * The server's answer envelope: {"code":"200","message":"...","data":<T>}.
 * Only code "200" is a success; any other code carries the failure in message.
 */
data class BaseResponse<out T>(val code: String, val message: String?, val data: T?) {
    val isSuccess: Boolean
        get() = code == "200"
}
