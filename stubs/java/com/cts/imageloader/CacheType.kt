// Replaces the CacheType enum of the image-loading library com.cts.imageloader (not served by any registry).
package com.cts.imageloader

/** Where a loaded image is cached. LOCAL2MEMORY: on disk and in memory. */
enum class CacheType {
    LOCAL2MEMORY
}
