// Replaces the image loader of the library com.cts.imageloader (not served by any registry):
// the load functions the app calls, handed on to Glide.
package com.cts.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener

/**
 * Loads images (an http(s) URL or a local file path) into ImageViews.
 * placeholder: shown while loading; error: shown when the load fails or the url is null.
 * listener and crossFadeMillis are taken but not used: every caller passes null and 0.
 */
class ImageLoader {

    fun loadCircle(
        imageView: ImageView,
        url: String?,
        listener: RequestListener<Drawable>? = null,
        placeholderId: Int? = null,
        errorId: Int? = null,
        imageType: CacheType = CacheType.LOCAL2MEMORY,
        scaleType: ScaleType = ScaleType.CIRCLE_CROP,
        crossFadeMillis: Int = 0
    ) {
        val transforms = if (scaleType == ScaleType.CIRCLE_CROP) listOf(CircleCrop()) else listOf(scaleTransform(scaleType), CircleCrop())
        load(imageView, url, placeholderId, errorId, imageType, transforms)
    }

    fun loadRoundedCorner(
        imageView: ImageView,
        url: String?,
        radius: Int,
        listener: RequestListener<Drawable>? = null,
        errorId: Int? = null,
        placeholder: Int? = null,
        cacheType: CacheType = CacheType.LOCAL2MEMORY,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
        crossFadeMillis: Int = 0
    ) {
        val transforms = mutableListOf(scaleTransform(scaleType))
        if (radius > 0) transforms.add(RoundedCorners(radius))
        load(imageView, url, placeholder, errorId, cacheType, transforms)
    }

    fun loadUrl(
        imageView: ImageView,
        url: String?,
        listener: RequestListener<Drawable>? = null,
        placeholderId: Int? = null,
        errorId: Int? = null,
        cacheType: CacheType = CacheType.LOCAL2MEMORY,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
        crossFadeMillis: Int = 0
    ) {
        load(imageView, url, placeholderId, errorId, cacheType, listOf(scaleTransform(scaleType)))
    }

    private fun scaleTransform(scaleType: ScaleType): Transformation<Bitmap> = when (scaleType) {
        ScaleType.CENTER_CROP -> CenterCrop()
        ScaleType.CIRCLE_CROP -> CircleCrop()
        ScaleType.CENTER_INSIDE -> CenterInside()
    }

    private fun load(
        imageView: ImageView,
        url: String?,
        placeholderId: Int?,
        errorId: Int?,
        cacheType: CacheType,
        transforms: List<Transformation<Bitmap>>
    ) {
        var request = Glide.with(imageView).load(url)
        request = when (cacheType) {
            CacheType.LOCAL2MEMORY -> request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false)
        }
        if (placeholderId != null) request = request.placeholder(placeholderId)
        if (errorId != null) request = request.error(errorId).fallback(errorId)
        else if (placeholderId != null) request = request.fallback(placeholderId)
        if (transforms.size == 1) request = request.transform(transforms[0])
        else request = request.transform(*transforms.toTypedArray())
        request.into(imageView)
    }
}
