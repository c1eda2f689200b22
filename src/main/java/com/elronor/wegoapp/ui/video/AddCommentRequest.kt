/*
 * Sends a new comment for a work: the text and the work id go as a JSON body to
 * ApiService.addComment. On success the dialog reloads its list, a CommentEvent with the work id
 * is posted on the default EventBus and a toast is shown. On failure the error message is toasted.
 */
package com.elronor.wegoapp.ui.video

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.event.CommentEvent
import com.elronor.wegoapp.net.ApiService
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit

/**
 * Each read returns a new lambda that builds the ApiService proxy from the receiving Retrofit and
 * passes the given body to addComment.
 */
val addCommentRequest: suspend Retrofit.(RequestBody) -> BaseResponse<String>
    get() {
        return {
            this.create(ApiService::class.java).addComment(it)
        }
    }

suspend fun addCommentRequest(dialog: CommentDialog, comment: String, worksId: Int) {
    IHttp.getInstance().createRequest()
        .params(
            Gson().toJson(
                mapOf(
                    "comment" to comment,
                    "worksId" to worksId,
                )
            )
        )
        .executeTest2(
            { retrofit, body -> retrofit.create(ApiService::class.java).addComment(body) },
            { _, result ->
                dialog.getCommentList(true, worksId)
                EventBus.getDefault().post(CommentEvent(worksId))
                ToastUtils.showShort("评论成功")
            },
            { _, error -> ToastUtils.showShort(error.message) }
        )
}
