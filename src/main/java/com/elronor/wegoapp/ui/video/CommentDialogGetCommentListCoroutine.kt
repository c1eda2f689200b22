package com.elronor.wegoapp.ui.video

import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.bean.CommentParams
import com.elronor.wegoapp.net.bean.PageInfo

internal suspend fun CommentDialog.getCommentListCoroutine(
    isRefresh: Boolean,
    worksId: Int
) {
    // Refresh restarts at page 1; otherwise the counter advances before the request, fetching ten
    // items per page. A failed load-more steps back, so that page is asked again.
    if (isRefresh) pageNum = 1
    else pageNum++
    val result = IHttp.getInstance().createRequest().params(
        Gson().toJson(CommentParams(worksId, PageInfo(false, pageNum, 10)))
    ).executeTest2(::fetchCommentList, CommentListSuccess(this, isRefresh), CommentListError(this))
    if (!isRefresh && result is ApiResult.Error) pageNum--
}
