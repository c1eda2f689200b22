// Replaces the top-level `imageLoader` property of the library com.cts.imageloader (package ext; not served by any registry).
package com.cts.imageloader.ext

import com.cts.imageloader.ImageLoader

/** The one shared loader (its calls need no Context: each load takes it from the ImageView). */
val imageLoader: ImageLoader by lazy { ImageLoader() }
