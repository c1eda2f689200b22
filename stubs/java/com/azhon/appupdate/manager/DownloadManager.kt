// Replaces DownloadManager of the app-update library com.azhon.appupdate (not served by any registry).
package com.azhon.appupdate.manager

import android.app.Activity
import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads a new version's apk from [apkUrl] into the app's files directory as [apkName]
 * (written to a ".part" file first, renamed when complete), on OkHttp's background thread.
 */
class DownloadManager private constructor(
    private val activity: Activity,
    private val apkUrl: String,
    private val apkName: String,
    private val apkVersionCode: Int,
    private val apkVersionName: String,
    private val apkSize: String,
    private val apkDescription: String
) {

    /**
     * Only fetches the apk and renames it into place; the public library by default also opens the
     * installer once the download completes.
     */
    fun download() {
        lastApkUrl = apkUrl
        val target = File(activity.filesDir, apkName)
        val part = File(activity.filesDir, "$apkName.part")
        val request = try {
            Request.Builder().url(apkUrl).build()
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "bad apk url: $apkUrl", e)
            return
        }
        Log.i(TAG, "downloading $apkVersionName ($apkVersionCode, $apkSize) from $apkUrl: $apkDescription")
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "download of $apkUrl failed", e)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!it.isSuccessful) {
                        Log.e(TAG, "download of $apkUrl failed: HTTP ${it.code}")
                        return
                    }
                    try {
                        part.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                        if (target.exists()) target.delete()
                        if (!part.renameTo(target)) throw IOException("cannot rename $part to $target")
                        Log.i(TAG, "downloaded $apkVersionName to $target")
                    } catch (e: IOException) {
                        part.delete()
                        Log.e(TAG, "download of $apkUrl failed", e)
                    }
                }
            }
        })
    }

    class Builder(private val activity: Activity) {
        private var apkUrl = ""
        private var apkName = "update.apk"
        private var apkVersionCode = 0
        private var apkVersionName = ""
        private var apkSize = ""
        private var apkDescription = ""

        fun apkUrl(apkUrl: String): Builder = apply { this.apkUrl = apkUrl }
        fun apkName(apkName: String): Builder = apply { this.apkName = apkName }
        /** The notification icon of the original library; this replacement shows no notification. */
        @Suppress("UNUSED_PARAMETER")
        fun smallIcon(smallIcon: Int): Builder = this
        fun apkVersionCode(apkVersionCode: Int): Builder = apply { this.apkVersionCode = apkVersionCode }
        fun apkVersionName(apkVersionName: String): Builder = apply { this.apkVersionName = apkVersionName }
        fun apkSize(apkSize: String): Builder = apply { this.apkSize = apkSize }
        fun apkDescription(apkDescription: String): Builder = apply { this.apkDescription = apkDescription }

        fun build(): DownloadManager = DownloadManager(
            activity, apkUrl, apkName, apkVersionCode, apkVersionName, apkSize, apkDescription
        )
    }

    companion object {
        private const val TAG = "DownloadManager"
        private val client by lazy { OkHttpClient() }
        /** The apk url of the last download() (this replacement shows no notification of it). */
        var lastApkUrl: String? = null
    }
}
