package com.elronor.wegoapp.ui.video

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.bean.CommentBean
import com.elronor.wegoapp.net.bean.CommentChildParams
import com.elronor.wegoapp.net.bean.PageInfo
import kotlin.jvm.internal.Ref

/**
 *刷新
 * @param adapter
 * @param model
 * @param adapterChild
 */
suspend fun refreshChildComments(
    isRefresh:Ref.BooleanRef,
    adapter: CommentDialog.Adapter,
    model: CommentBean,
    helper: BaseViewHolder,
    adapterChild: Ref.ObjectRef<CommentDialog.ChildAdapter>){
    // A refresh restarts at page 1; otherwise the page sent is one past the last one loaded for
    // this comment. A failed load-more steps back, so that page is asked again.
    val pageNum = adapter.nextChildPage(model.id ?: 0, isRefresh.element)

    val result = IHttp.getInstance().createRequest().params(
        Gson().toJson(
            CommentChildParams(
                model.id?:0,
                PageInfo(
                    false,
                    pageNum,
                    adapter.pagesizeChild
                )
            )
        )
    )
        .executeTest2(
            ::fetchChildComment,
            ChildCommentSuccessHandler(isRefresh, helper, model, adapterChild),
            ChildCommentErrorHandler
        )
    if (!isRefresh.element && result is ApiResult.Error) childPageNums[model.id ?: 0] = pageNum - 1
}
