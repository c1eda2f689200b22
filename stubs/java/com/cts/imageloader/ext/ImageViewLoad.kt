// Replaces the ImageView extension loadRoundedCorner of the library com.cts.imageloader (package ext; not served by any registry).
package com.cts.imageloader.ext

import android.widget.ImageView
import com.cts.imageloader.ScaleType

/** Loads [url] into this ImageView with corners rounded by [radius] pixels. */
fun ImageView.loadRoundedCorner(url: String?, radius: Int, scaleType: ScaleType = ScaleType.CENTER_CROP) {
    imageLoader.loadRoundedCorner(this, url, radius, scaleType = scaleType)
}
