/*
 * Uploads one file, or a list of files, as multipart POSTs and reports back on the main thread.
 * startUpload and startUploadList size a ProgressCounter from the files' lengths, then run upload
 * on a new IO coroutine. upload wraps the file part in a CountingBody, whose sink feeds the
 * counter, and the counter posts progress through mainScope. upload turns every outcome, thrown or
 * answered, into an ApiResult, which is handed to the callbacks under withContext(Main).
 * IHttp.init must run first: before it, reading okHttpClient throws inside upload, and the upload
 * ends as an Error with code "1000".
 */
package com.mt.ihttp.utils.upload

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mt.ihttp.IHttp
import com.mt.ihttp.base.BaseResponse
import com.mt.ihttp.exception.ApiException
import com.mt.ihttp.result.ApiResult
import com.mt.ihttp.utils.HttpLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.io.File
import java.net.URLConnection

/**
 * Multipart upload through [IHttp]'s client (so the headers and the host setting apply): the
 * params as form fields plus the file under [fileKey] ("file" when empty). The server answers the
 * envelope with data = the stored file's URL.
 *
 * All callbacks run on the main thread. progress gets (bytes sent, bytes in all, sent / all as
 * 0.0..1.0, done); for a list it counts over all its files.
 */
class IUploader {

    /**
     * The Java-facing form of startUpload's three callbacks, bound by method reference in
     * startUploadWithJava.
     */
    interface OnUploadListener {
        fun onSuccess(success: ApiResult.Success<String>)
        fun onError(error: ApiResult.Error)
        fun onProgress(currentBytes: Long, totalBytes: Long, progress: Double, done: Boolean)
    }

    /**
     * The Java-facing form of startUploadList's callbacks. onError's second list is null when no
     * file went up.
     */
    interface OnUploadMultipleListener {
        fun onSuccess(successList: ArrayList<String>)
        fun onError(errorList: ArrayList<String>, successList: ArrayList<String>?)
        fun onProgress(currentBytes: Long, totalBytes: Long, progress: Double, done: Boolean)
    }

    /**
     * Shared by every ProgressCounter of this instance to post progress to the main thread.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)

    fun startUpload(
        filePath: String,
        url: String,
        fileKey: String,
        params: MutableMap<String, String>,
        success: (ApiResult.Success<String>) -> Unit,
        error: ((ApiResult.Error) -> Unit)?,
        progress: ((Long, Long, Double, Boolean) -> Unit)?
    ) {
        // The counter's total is the file's length on disk, read once before the upload starts.
        val counter = ProgressCounter(File(filePath).length(), progress)
        CoroutineScope(Dispatchers.IO).launch {
            val result = upload(filePath, url, fileKey, params, counter)
            // Only the final callback moves to Main. When error is null, a failure reports
            // nothing.
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> success(result)
                    is ApiResult.Error -> error?.invoke(result)
                }
            }
        }
    }

    fun startUploadWithJava(
        filePath: String,
        url: String,
        fileKey: String,
        params: MutableMap<String, String>,
        listener: OnUploadListener
    ) {
        startUpload(filePath, url, fileKey, params, listener::onSuccess, listener::onError, listener::onProgress)
    }

    /**
     * Uploads the files one after another. success gets the URLs in the list's order; when any
     * file fails, error gets the failed paths and the URLs of those that went up (null if none).
     */
    fun startUploadList(
        list: List<String>,
        url: String,
        fileKey: String,
        params: MutableMap<String, String>,
        success: (ArrayList<String>) -> Unit,
        error: ((ArrayList<String>, ArrayList<String>?) -> Unit)?,
        progress: ((Long, Long, Double, Boolean) -> Unit)?
    ) {
        // One counter spans the whole list. For example, with files of 300 and 700 bytes, the
        // first one fully sent gives a fraction of 0.3.
        val counter = ProgressCounter(list.sumOf { File(it).length() }, progress)
        CoroutineScope(Dispatchers.IO).launch {
            val urls = ArrayList<String>()
            val failed = ArrayList<String>()
            // Files go up one at a time, and a failure does not stop the files after it.
            for (path in list) {
                // A success with no data still adds an empty string, so each uploaded file keeps
                // one entry.
                when (val result = upload(path, url, fileKey, params, counter)) {
                    is ApiResult.Success -> urls.add(result.data ?: "")
                    is ApiResult.Error -> failed.add(path)
                }
            }
            withContext(Dispatchers.Main) {
                if (failed.isEmpty()) {
                    success(urls)
                } else {
                    // urls then holds only the files that went up, in list order; an empty list is
                    // passed as null.
                    error?.invoke(failed, urls.takeIf { it.isNotEmpty() })
                }
            }
        }
    }

    fun startUploadMultipleWithJava(
        list: List<String>,
        url: String,
        fileKey: String,
        params: MutableMap<String, String>,
        listener: OnUploadMultipleListener
    ) {
        startUploadList(list, url, fileKey, params, listener::onSuccess, listener::onError, listener::onProgress)
    }

    /**
     * Blocks the calling thread and never throws: every exception is caught below and mapped to an
     * Error.
     */
    private fun upload(
        filePath: String,
        url: String,
        fileKey: String,
        params: Map<String, String>,
        counter: ProgressCounter
    ): ApiResult<String> = try {
        val file = File(filePath)
        // The content type comes from the name's extension, e.g. photo.png gives image/png; an
        // unknown extension falls back to application/octet-stream.
        val mediaType = URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull()
            ?: "application/octet-stream".toMediaTypeOrNull()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            // Form fields go in before the file part, in the map's iteration order.
            params.forEach { (name, value) -> addFormDataPart(name, value) }
            // Only the file part is wrapped for counting, so form fields and multipart boundaries
            // add nothing to the progress.
            addFormDataPart(fileKey.ifEmpty { "file" }, file.name, CountingBody(file.asRequestBody(mediaType), counter))
        }.build()
        // The url is used as given, but IHttp's interceptor still adds its headers and may replace
        // the scheme, host and port.
        val request = Request.Builder().url(url).post(body).build()
        IHttp.getInstance().okHttpClient.newCall(request).execute().use { response ->
            val text = response.body?.string() ?: ""
            // A non-2xx status such as 500 gives an Error with code "500" and the body text as
            // data, without parsing the body.
            if (!response.isSuccessful) {
                ApiResult.Error("${response.code}", "网络错误(${response.code})", text)
            } else {
                // Gson gives null for an empty body, handled below. Malformed JSON throws
                // JsonSyntaxException instead, which the catch turns into code "1001".
                val envelope: BaseResponse<String>? =
                    Gson().fromJson(text, object : TypeToken<BaseResponse<String>>() {}.type)
                // A failed envelope keeps its own code; its data is turned to text, so an envelope
                // without data yields "null".
                when {
                    envelope == null -> ApiResult.Error("${ApiException.PARSE_ERROR}", "数据解析错误", text)
                    envelope.isSuccess -> ApiResult.Success(envelope.data)
                    else -> ApiResult.Error(envelope.code, envelope.message ?: "", "" + envelope.data)
                }
            }
        }
    } catch (e: Exception) {
        // The raw message is logged before mapping; e.g. a SocketTimeoutException becomes code
        // "1003" with empty data.
        HttpLog.e(e.message)
        val exception = ApiException.handleException(e)
        ApiResult.Error("${exception.code}", exception.message ?: "", "")
    }

    /** Counts the bytes sent over one upload call and posts progress to the main thread. */
    private inner class ProgressCounter(
        private val total: Long,
        private val progress: ((Long, Long, Double, Boolean) -> Unit)?
    ) {
        /**
         * Accumulates over every upload that shares this counter, so across a whole list.
         */
        private var sent = 0L
        /**
         * Starts at -1 so the first add always posts, even at 0 percent.
         */
        private var lastPercent = -1

        fun add(bytes: Long) {
            val listener = progress ?: return
            sent += bytes
            val current = sent
            // A zero total counts as complete rather than dividing by zero.
            val fraction = if (total > 0) current.toDouble() / total else 1.0
            val done = current >= total
            // Truncates, e.g. 511 of 2048 bytes is 0.2495 and gives 24.
            val percent = (fraction * 100).toInt()
            // One post a percent, so a large file does not flood the main thread
            if (percent == lastPercent && !done) return
            lastPercent = percent
            // current is captured for each post, so later adds cannot change the numbers a queued
            // post reports.
            mainScope.launch { listener(current, total, fraction, done) }
        }
    }

    /**
     * Passes the type and length through unchanged and counts the bytes as the delegate writes
     * them.
     */
    private class CountingBody(private val delegate: RequestBody, private val counter: ProgressCounter) :
        RequestBody() {
        override fun contentType(): MediaType? = delegate.contentType()

        override fun contentLength(): Long = delegate.contentLength()

        override fun writeTo(sink: BufferedSink) {
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    counter.add(byteCount)
                }
            }.buffer()
            delegate.writeTo(counting)
            // The flush pushes bytes still held in the buffer through the counting sink before
            // writeTo returns. Without it, the file's tail would be neither written nor counted.
            counting.flush()
        }
    }
}
