// Replaces the top-level getImageLoader() function of the library com.cts.imageloader (package ext; not served by any registry).
package com.cts.imageloader.ext

import com.cts.imageloader.ImageLoader

/** The same shared loader as [imageLoader]. */
fun getImageLoader(): ImageLoader = imageLoader
