/*
 * Applies one fetched page of child comments to a parent comment's row. isRefresh and adapterChild
 * are Ref holders, so their values are read when the callback runs, not when it is created. Empty
 * results either collapse the child section on a refresh or only report that there is nothing more
 * on a load-more. Non-empty results replace or append the nested list, then show it with its close
 * layout. isOpenChild on the parent model records whether the section is open.
 */
package com.elronor.wegoapp.ui.video

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.CommentBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ChildCommentSuccessHandler(
    private val isRefresh: Ref.BooleanRef,
    private val helper: BaseViewHolder,
    private val model: CommentBean,
    private val adapterChild: Ref.ObjectRef<CommentDialog.ChildAdapter>
) : (CoroutineScope, ApiResult.Success<List<CommentBean>?>) -> Unit {
    override fun invoke(scope: CoroutineScope, result: ApiResult.Success<List<CommentBean>?>) {
        // Views and the adapter are touched here, so the work is launched on Dispatchers.Main.
        GlobalScope.launch(Dispatchers.Main) {
            // A null list and an empty list both take this branch.
            if (result.data.isNullOrEmpty()) {
                // 如果没有数据
                if (isRefresh.element) {
                    // A refresh that returns nothing hides the whole child section and clears
                    // isOpenChild.
                    helper.getView<LinearLayout>(R.id.item_child_more_parent_layout).visibility = View.GONE
                    helper.getView<RecyclerView>(R.id.item_child_rv).visibility = View.GONE
                    ToastUtils.showShort("暂无评论")
                    try {
                        model.isOpenChild = false
                        // The row is re-bound at the holder's layoutPosition, and any exception is
                        // swallowed, so the hidden views and the toast still stand.
                        adapterChild.element?.notifyItemChanged(helper.layoutPosition)
                    } catch (e: Exception) {
                    }
                } else {
                    // On a load-more that returns nothing, existing children are kept and the row
                    // is only re-bound.
                    try {
                        adapterChild.element?.notifyItemChanged(helper.layoutPosition)
                    } catch (e: Exception) {
                    }
                    ToastUtils.showShort("没有更多了")
                }
            } else {
                // 如果有数据
                if (isRefresh.element) {
                    // Clearing and refilling the same data list keeps the adapter's backing list,
                    // then the whole nested list is redrawn.
                    adapterChild.element?.data?.clear()
                    adapterChild.element?.data?.addAll(result.data ?: mutableListOf())
                    adapterChild.element?.notifyDataSetChanged()
                    model.isOpenChild = true
                } else {
                    // Load-more appends after the existing children. The null fallback adds
                    // nothing.
                    adapterChild.element?.data?.addAll(result.data ?: mutableListOf())
                    try {
                        model.isOpenChild = true
                    } catch (e: Exception) {
                    }
                    adapterChild.element?.notifyDataSetChanged()
                }
                // Both branches with data end here, showing the nested list and its close layout.
                helper.getView<RecyclerView>(R.id.item_child_rv).visibility = View.VISIBLE
                helper.getView<LinearLayout>(R.id.item_child_close_layout).visibility = View.VISIBLE
            }
        }
    }
}
