/*
 * Supplies the ICache held by the IHttp singleton when invoked.
 */
package com.mt.ihttp.request

import com.mt.ihttp.IHttp
import com.mt.ihttp.cache.ICache

internal object ICacheInitializer : () -> ICache {
    override fun invoke(): ICache = IHttp.getInstance().iCache
}
