/*
 * Sends a request to withdraw a like from a comment, posting the comment id as a JSON body and
 * showing a short toast for success or failure.
 */
package com.elronor.wegoapp.ui.video

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.net.ApiService

suspend fun cancelLikeCommentRequest(commentId: Int) {
    // The id goes out as a one-key JSON object, so 42 becomes {"commentId":42}, and a failure
    // toasts the error's message.
    IHttp.getInstance().createRequest()
        .params(
            Gson().toJson(
                mapOf(
                    "commentId" to commentId
                )
            )
        )
        .executeTest2(
            { retrofit, body -> retrofit.create(ApiService::class.java).cancelCommentLike(body) },
            { _, result -> ToastUtils.showShort("已取消") },
            { _, error -> ToastUtils.showShort(error.message) }
        )
}
