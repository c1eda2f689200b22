package com.mt.ihttp.base

/**
 * A failed request as the screens see it: the server's code and its message.
 */
data class ErrorMsg(val code: String, val msg: String)
