// Replaces the ScaleType enum of the image-loading library com.cts.imageloader (not served by any registry).
package com.cts.imageloader

/** How a loaded image is fitted into its ImageView. */
enum class ScaleType {
    CENTER_CROP,
    CIRCLE_CROP,
    CENTER_INSIDE
}
