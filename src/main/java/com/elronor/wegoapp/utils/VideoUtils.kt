/*
 * Extracts one frame of a local video into a JPEG in the cache directory, through a lazily created
 * shared instance.
 */
package com.elronor.wegoapp.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileOutputStream

class VideoUtils {

    /**
     * Writes a frame of the video at videoPath (a local file) as a JPEG into the app's cache folder and gives that
     * file's path.
     */
    fun getVideoThumbnailNew(videoPath: String): String {
        val retriever = MediaMetadataRetriever()
        val bitmap = try {
            retriever.setDataSource(videoPath)
            // With no time given, the retriever returns a representative frame or null, and the !!
            // turns null into an exception.
            retriever.frameAtTime!!
        } finally {
            retriever.release()
        }
        // createTempFile adds a unique part to the name, so each call writes its own file.
        val file = File.createTempFile("thumb_", ".jpg", Utils.getApp().cacheDir)
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
        bitmap.recycle()
        return file.absolutePath
    }

    companion object {
        @Volatile
        private var instance: VideoUtils? = null

        fun getInstance(): VideoUtils {
            // Double-checked: the unlocked test skips the lock once the instance is set, and
            // @Volatile makes the new instance visible to other threads.
            if (instance == null) {
                synchronized(VideoUtils::class.java) {
                    if (instance == null) {
                        instance = VideoUtils()
                    }
                }
            }
            return instance!!
        }
    }
}
