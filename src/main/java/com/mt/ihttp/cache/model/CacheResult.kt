/*
 * Pairs a nullable payload with a flag recording whether it was served from cache.
 */
package com.mt.ihttp.cache.model

import java.io.Serializable

data class CacheResult<T>(var isFromCache: Boolean = false, var data: T?) : Serializable {

    // Alias of isFromCache
    var isCache: Boolean
        get() = isFromCache
        set(cache) {
            isFromCache = cache
        }

    override fun toString(): String {
        // The flag prints under the isCache label, not isFromCache.
        return "CacheResult{isCache=$isFromCache, data=$data}"
    }
}
