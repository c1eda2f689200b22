/*
 * Holds string keys for cached entries, with the search history key under Common.
 */
package com.elronor.wegoapp.utils.cache

class CacheKeyConstant {

    class Common {
        companion object {
            const val search_history = "search_history"
        }
    }
}
