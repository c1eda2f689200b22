/*
 * Writes error messages to the Android log under one tag; a null message is logged as empty text.
 */
package com.mt.ihttp.utils

import android.util.Log

object HttpLog {
    private const val TAG = "IHttp"

    fun e(msg: String?) {
        Log.e(TAG, msg ?: "")
    }
}
