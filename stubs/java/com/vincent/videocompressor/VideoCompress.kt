// Replaces VideoCompress of the video-compression library com.vincent.videocompressor (not served by any registry).
// A plain stand-in: nothing here compresses video, so the "compressed" output is a copy of the source file.
package com.vincent.videocompressor

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File
import java.io.IOException

object VideoCompress {
    private const val TAG = "VideoCompress"

    /** Told of the progress (percent 0..100) and the end of one compression, on the main thread. */
    interface CompressListener {
        fun onStart()
        fun onSuccess()
        fun onFail()
        fun onProgress(percent: Float)
    }

    /** Writes [srcPath] to [destPath] (copied, not compressed) on a background thread. */
    @JvmStatic
    fun compressVideoLow(srcPath: String, destPath: String, listener: CompressListener) {
        val main = Handler(Looper.getMainLooper())
        main.post { listener.onStart() }
        Thread {
            val ok = try {
                File(srcPath).copyTo(File(destPath), overwrite = true)
                true
            } catch (e: IOException) {
                Log.e(TAG, "cannot write $destPath", e)
                false
            }
            main.post {
                if (ok) {
                    listener.onProgress(100f)
                    listener.onSuccess()
                } else {
                    listener.onFail()
                }
            }
        }.start()
    }
}
