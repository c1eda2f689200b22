/*
 * Posts a like for one comment through IHttp with the id as a JSON body; the success handler does
 * nothing, and the error handler shows the error message as a short toast.
 */
package com.elronor.wegoapp.ui.video

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.ApiService
import okhttp3.RequestBody
import retrofit2.Retrofit

internal suspend fun CommentDialog.likeCommentCoroutine(
    commentId: Int
) {
    // The body is a one-key JSON object, so commentId 42 is sent as {"commentId":42}.
    IHttp.getInstance().createRequest().params(
        Gson().toJson(mapOf("commentId" to commentId))
    ).executeTest2(
        { retrofit: Retrofit, requestBody: RequestBody ->
            retrofit.create(ApiService::class.java).commentLike(requestBody)
        }, { result: ApiResult.Success<String> ->

        }, { error: ApiResult.Error ->
            ToastUtils.showShort(error.message)
        }
    )
}
