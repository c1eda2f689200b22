/*
 * Creates one shared ICache on first access, built with the application context.
 */
package com.elronor.wegoapp.utils.cache

import com.blankj.utilcode.util.Utils
import com.mt.icache.ICache

class CacheManager {
    companion object {

        val iCache by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
             ICache(Utils.getApp())
        }


    }
}
