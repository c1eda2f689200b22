package com.elronor.wegoapp.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileOutputStream

class VideoUtils {

    /**
     * Writes a cover picture of the video at videoPath (a local file) as a JPEG into the app's cache folder and gives
     * that file's path. When no frame can be read, a plain black picture is written instead, so callers always get a
     * file they can upload.
     */
    fun getVideoThumbnailNew(videoPath: String): String {
        val bitmap = getFrame(videoPath) ?: placeholder()
        val file = File.createTempFile("thumb_", ".jpg", Utils.getApp().cacheDir)
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
        bitmap.recycle()
        return file.absolutePath
    }

    private fun getFrame(videoPath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            retriever.frameAtTime
        } catch (e: Exception) {
            null
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }

    private fun placeholder(): Bitmap {
        val bitmap = Bitmap.createBitmap(PLACEHOLDER_WIDTH, PLACEHOLDER_HEIGHT, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.BLACK)
        return bitmap
    }

    companion object {
        private const val PLACEHOLDER_WIDTH = 360
        private const val PLACEHOLDER_HEIGHT = 640

        @Volatile
        private var instance: VideoUtils? = null

        fun getInstance(): VideoUtils {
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
