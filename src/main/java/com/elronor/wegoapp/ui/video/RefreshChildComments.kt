package com.elronor.wegoapp.ui.video

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.mt.ihttp.IHttp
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
    // A refresh restarts at page 1; otherwise the adapter-wide pageNumChild advances before the
    // request is built, so the page sent is one past the last one loaded.
    if (isRefresh.element){
        adapter.pageNumChild = 1
    }else
        adapter.pageNumChild++

    IHttp.getInstance().createRequest().params(
        Gson().toJson(
            CommentChildParams(
                model.id?:0,
                PageInfo(
                    false,
                    adapter.pageNumChild,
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
}
