/*
 * Wraps IUploader so every upload goes to one fixed endpoint with a "type" request parameter. Each
 * public method builds its own IUploader and a fresh parameter map, then passes the file path or
 * path list, the URL, the file key and the caller's callbacks straight through. Two overloads take
 * Kotlin lambdas, and two take IUploader listener interfaces through its WithJava methods.
 * Single-file and list uploads each come in both forms.
 */
package com.elronor.wegoapp.utils.http

import com.mt.ihttp.result.ApiResult
import com.mt.ihttp.utils.upload.IUploader

class UploadUtil {
    /**
     * All four methods share this URL, so changing it moves every upload at once.
     */
    private val uploadUrl="https://api.upload-host.example/api/common/file/public/uploadFile"

    fun startUpload(
        filePath: String, fileKey: String = "",type: String,
        successBlock: (success: ApiResult.Success<String>) -> Unit,
        errorBlock: ((error: ApiResult.Error) -> Unit)? = null,
        progress: ((currentBytes: Long, totalBytes: Long, progress: Double, done: Boolean) -> Unit)? = null
    ) {
        // Each call gets its own IUploader instance rather than reusing one held by this class.
        val iUploader = IUploader()
        iUploader.startUpload(
            filePath,
            uploadUrl,
            fileKey,
            setRequestParam().apply {
                put("type", type)
            },
            successBlock,
            errorBlock,
            progress
        )
    }

    fun startUpload(filePath: String, fileKey: String = "",type: String,onUploadListener: IUploader.OnUploadListener) {
        val iUploader = IUploader()
        iUploader.startUploadWithJava(
            filePath,
            uploadUrl,
            fileKey,
            setRequestParam().apply {
                put("type", type)
            },
            onUploadListener
        )
    }

    /**
     * In the list form, a failure arrives as the list of failed paths together with the paths that
     * succeeded, and that second list may be null.
     */
    fun startUploadList(uploadList: List<String>, fileKey: String = "",type: String,
                        successBlock: (success: ArrayList<String>) -> Unit,
                        errorBlock: ((errorList: ArrayList<String>, success: ArrayList<String>?) -> Unit)? = null,
                        progress: ((currentBytes: Long, totalBytes: Long, progress: Double, done: Boolean) -> Unit)? = null
    ) {
        val iUploader = IUploader()
        iUploader.startUploadList(
            uploadList,
            uploadUrl,
            fileKey,
            setRequestParam().apply {
                put("type", type)
            },
            successBlock,
            errorBlock,
            progress
        )
    }

    fun startUploadList(uploadList: List<String>, fileKey: String = "",type: String, onUploadMultipleListener: IUploader.OnUploadMultipleListener) {
        val iUploader = IUploader()
        iUploader.startUploadMultipleWithJava(
            uploadList,
            uploadUrl,
            fileKey,
            setRequestParam().apply {
                put("type", type)
            },
            onUploadMultipleListener
        )
    }

    /**
     * Returns a new empty map on each call, so the "type" entry put by one upload never carries
     * into another; "type" is the only entry any method adds.
     */
    private fun setRequestParam(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        return map
    }
}
