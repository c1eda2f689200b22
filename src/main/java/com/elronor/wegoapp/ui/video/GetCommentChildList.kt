/*
 * Loads pages of replies under one comment and shows them in that comment's child list.
 * nextChildPage picks and records the page before the request goes to ApiService.getChildComment,
 * and the shared childPageNums map keeps the last page for each comment id. On success the UI
 * changes run on the main dispatcher: a refresh replaces the replies and a load-more appends them.
 * An empty or failed load-more steps the recorded page back, so the same page is asked for again.
 */
package com.elronor.wegoapp.ui.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.CommentBean
import com.elronor.wegoapp.net.bean.CommentChildParams
import com.elronor.wegoapp.net.bean.PageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.Retrofit

/** The last page of replies loaded for each comment, by comment id. */
internal val childPageNums = HashMap<Int, Int>()

/**
 * The page of replies to ask for next for [commentId]: 1 on a refresh, else the one after the last
 * page loaded for that comment. It is recorded as that comment's page and in pageNumChild.
 */
internal fun CommentDialog.Adapter.nextChildPage(commentId: Int, isRefresh: Boolean): Int {
    // Example: a refresh gives 1. Comment 7 with page 2 recorded gives 3. A comment with no entry
    // gives 2, since a missing entry counts as page 1. The page is stored before the request runs,
    // so callers roll it back when the load fails.
    pageNumChild = if (isRefresh) 1 else (childPageNums[commentId] ?: 1) + 1
    childPageNums[commentId] = pageNumChild
    return pageNumChild
}

/**
 * 加载回复
 * @param isRefresh
 * @param adapter
 * @param commentId
 * @param moreView
 * @param helper
 * @param parentModel
 * @param adapterChild
 * @param position
 */
suspend fun getCommentChildList(
    isRefresh: Boolean,
    adapter: CommentDialog.Adapter,
    commentId: Int,
    moreView: View,
    helper: BaseViewHolder,
    parentModel: CommentBean, adapterChild: CommentDialog.ChildAdapter?, position: Int
) {
    // Paging counter kept per comment: a refresh resets it to 1, while loading more increments it
    // before the request.
    val pageNum = adapter.nextChildPage(commentId, isRefresh)

    // The body holds the comment id plus a PageInfo with the computed page and the adapter's child
    // page size.
    IHttp.getInstance().createRequest().params(
        Gson().toJson(
            CommentChildParams(
                commentId,
                PageInfo(
                    false,
                    pageNum,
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
                GlobalScope.launch(Dispatchers.Main) {
                    // A null list and an empty list are treated alike: nothing came back for this
                    // page.
                    if (result.data.isNullOrEmpty()) {
                        // An empty first page means the comment has no replies, so the more
                        // control and the reply list are hidden and the parent is marked closed.
                        if (isRefresh) {
                            moreView.visibility = View.GONE
                            helper.getView<RecyclerView>(R.id.item_child_rv).visibility = View.GONE
                            ToastUtils.showShort("暂无评论")
                            try {
                                parentModel.isOpenChild = false
                                adapterChild?.notifyItemChanged(position)
                            } catch (e: Exception) {

                            }
                        } else {
                            // The entry is rolled back only if no later call has changed it.
                            // Example: page 3 comes back empty, the entry drops to 2, and the next
                            // load-more asks for 3 again.
                            if (childPageNums[commentId] == pageNum) childPageNums[commentId] = pageNum - 1
                            try {
                                adapterChild?.notifyItemChanged(position)
                            } catch (e: Exception) {
                            }
                            ToastUtils.showShort("没有更多了")
                        }
                    } else {
                        if (isRefresh) {
                            // A refresh drops the replies shown before and puts the new first page
                            // in their place.
                            adapterChild?.data?.clear()
                            adapterChild?.data?.addAll(result.data?: ArrayList())
                            adapterChild?.notifyDataSetChanged()
                            parentModel.isOpenChild = true
                        } else {
                            // A load-more keeps the earlier pages and appends this one at the end.
                            adapterChild?.data?.addAll(result.data?: ArrayList())
                            try {
                                parentModel.isOpenChild = true
                            } catch (e: Exception) {

                            }
                            adapterChild?.notifyDataSetChanged()
                        }
                        // Any non-empty result makes the reply list visible, even if an earlier
                        // empty refresh hid it.
                        helper.getView<RecyclerView>(R.id.item_child_rv).visibility = View.VISIBLE
                    }
                }
            },
            error =   { _: CoroutineScope, error: ApiResult.Error ->
                if (!isRefresh && childPageNums[commentId] == pageNum) childPageNums[commentId] = pageNum - 1
                ToastUtils.showShort(error.message)
            }
        )
}
