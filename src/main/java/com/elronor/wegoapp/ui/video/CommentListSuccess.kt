/*
 * Applies a fetched comment page to the dialog on the main dispatcher: a refresh replaces the
 * dialog's list, a load-more appends to it and marks the end when the page is empty, and the
 * adapter then redraws in full.
 */
package com.elronor.wegoapp.ui.video

import com.mt.ihttp.result.ApiResult
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.CommentBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class CommentListSuccess(
    private val dialog: CommentDialog,
    private val isRefresh: Boolean,
) : (CoroutineScope, ApiResult.Success<List<CommentBean>>) -> Unit {
    override fun invoke(p1: CoroutineScope, result: ApiResult.Success<List<CommentBean>>) {
        // The callback's own scope is ignored, and the UI work is launched on the main dispatcher
        // instead.
        GlobalScope.launch(Dispatchers.Main) {
            dialog.hideRefreshLayout()
            if (isRefresh) {
                dialog.list.clear()
            } else {
                // An empty page means there is nothing more to load
                if (result.data?.size == 0) {
                    // This check runs only in load-more mode, so a refresh never signals that no
                    // more data exists.
                    dialog.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishLoadMoreWithNoMoreData()
                }
            }
            // Null data adds nothing, so a refresh with null data leaves the list empty.
            dialog.list.addAll(result.data ?: arrayListOf())
            dialog.adapter.notifyDataSetChanged()
        }
    }
}
