package com.elronor.wegoapp.ui.video

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.CommentBean
import com.elronor.wegoapp.net.bean.CommentChildParams
import com.elronor.wegoapp.net.bean.PageInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody
import retrofit2.Retrofit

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
            getRetrofit = { retrofit: Retrofit,  body: RequestBody ->
                retrofit.create(ApiService::class.java).getChildComment(body)
            },
            success =  { _: CoroutineScope, result: ApiResult.Success<List<CommentBean>> ->
                result?.data?.let {
                    // New replies are appended after the items already in the list, so earlier
                    // pages keep their order.
                    adapterChild.element.data.addAll(adapterChild.element.data.size, result?.data?: ArrayList())
                }
            },
            error =  { _: CoroutineScope, error: ApiResult.Error ->
                ToastUtils.showShort(error.message)
            }
        )
}
