package com.mt.ihttp.cache

import android.content.Context
import com.google.gson.Gson

/**
 * Keeps the data of successful requests that set a cache key, as JSON text in the disk cache.
 */
class ICache(context: Context) {
    private val cache = com.mt.icache.ICache(context)

    fun save(key: String, data: Any?) {
        cache.put(key, Gson().toJson(data))
    }
}
