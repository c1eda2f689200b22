/*
 * Sends one reply to a parent comment. The request body is JSON built from the text, the id of the
 * comment being replied to and worksId, and it is posted through ApiService.addComment. On
 * success, the reply is appended locally to the nested child adapter, a CommentEvent for worksId
 * is broadcast and a toast confirms. On failure, a toast shows the error message.
 */
package com.elronor.wegoapp.ui.video

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.event.CommentEvent
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.CommentBean
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import org.greenrobot.eventbus.EventBus

/**
 * The appended row is built only from the cached avatar, the cached nickname and the typed text,
 * so it never carries fields the server returns.
 */
suspend fun addChildComment(comment: String, replyCommentId: Int, worksId: Int, adapterChild: CommentDialog.ChildAdapter) {
    IHttp.getInstance()
        .createRequest()
        .params(Gson().toJson(
            mapOf(
                "comment" to comment,
                "replyCommentId" to replyCommentId,
                "worksId" to worksId
            )
        ))
        .executeTest2(
            { retrofit, body -> retrofit.create(ApiService::class.java).addComment(body) },
            { _, _ ->
                adapterChild.addData(
                    CommentBean(
                        avatarUrl = CacheAccountUtil.getAvatar(),
                        comment = comment,
                        nickname = CacheAccountUtil.getNickname()
                    )
                )
                // Any EventBus subscriber for CommentEvent learns that this worksId gained a
                // comment.
                EventBus.getDefault().post(CommentEvent(worksId))
                ToastUtils.showShort("评论成功")
            },
            { _, error ->
                ToastUtils.showShort(error.message)
            },
        )
}
