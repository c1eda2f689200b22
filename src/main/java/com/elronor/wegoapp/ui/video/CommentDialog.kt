/*
 * Shows a bottom-anchored dialog listing the comments on one work (worksId), with paged loading,
 * likes and replies. The constructor styles the window and wires the input popups, then
 * initRecyclerView binds Adapter to `list` and fetches the first page; pulling up fetches more
 * through the same getCommentList path. Each top-level row embeds its own RecyclerView driven by a
 * ChildAdapter over that comment's childCommentList, opened and closed per row through the
 * isOpenChild flag. Requests run in GlobalScope coroutines, while likes change the bean and rebind
 * the row at once without waiting for a reply. showDialog and dismissDialog only act while the
 * hosting Activity is alive.
 */
package com.elronor.wegoapp.ui.video

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.CacheType
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.imageLoader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.CommentBean
import com.elronor.wegoapp.utils.OthersUtils
import com.elronor.wegoapp.utils.others.AvChatInputPopupWindow
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class CommentDialog : Dialog {


    var pageNum = 0
    private var pageNumChild = 0


    val dialogContext: Context
    /**
     * Top-level comments; Adapter is built on this same list, so code that changes it must then
     * notify adapter for the rows to update.
     */
    val list: MutableList<CommentBean> = mutableListOf()
    /**
     * Created on first access, which happens in initRecyclerView during construction.
     */
    val adapter by lazy {
        Adapter(list)
    }
    private var pageSize = 10
    private var pageSizeChild = 10

    val worksId: Int
    private val num: String


    /**
     * num is only used for the title text; worksId is the work id passed to the list requests
     * started from this dialog.
     */
    constructor(context0: Context, num: String, worksId: Int) : super(
        context0,
        R.style.sdkr_BaseDialogStyle
    ) {
        dialogContext = context0
        this.worksId = worksId
        this.num = num

        //初始化dialog
        setContentView(R.layout.dialog_comment)
        // Width fills the screen while height follows the content, and the sheet sits at the
        // bottom with a 60% dim behind it; ADJUST_PAN shifts the window instead of resizing it
        // when the keyboard opens.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.6f) //背景不透明度
            setWindowAnimations(R.style.sdkr_animBottomWithDecelerate) // 添加动画
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }

        // num is inserted as given, e.g. "12" gives "12条评论".
        findViewById<TextView>(R.id.dialog_common_title).text = "${num}条评论"
        // 设置布局容器是点击内容布局弹框消失
        findViewById<RelativeLayout>(R.id.dialog_layout).setOnClickListener {
            // Goes through dismissDialog rather than dismiss, so nothing happens once the Activity
            // is finishing or destroyed.
            dismissDialog()
        }
        // 点击编辑框弹出输入框
        findViewById<TextView>(R.id.dialog_common_et).setOnClickListener {
            // 显示聊天输入弹框
            AvChatInputPopupWindow(
                dialogContext,
                CommentInputListener(this@CommentDialog)
            ).show(findViewById(R.id.dialog_common_et_layout), Gravity.BOTTOM, 0, 0, "评论")
        }
        findViewById<ImageView>(R.id.dialog_common_close).setOnClickListener {
            dismissDialog()
        }
        // Has to run after setContentView because it looks up the RecyclerView and refresh layout
        // in the dialog's content; it also starts the first page request.
        initRecyclerView()
    }

    private fun initRecyclerView() {
        Log.d("测试评论", "initRecyclerView()")
        val manager = LinearLayoutManager(dialogContext)
        findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            layoutManager = manager
            adapter = this@CommentDialog.adapter
            this@CommentDialog.adapter.apply {
                // Called with no ids, so no child views of top-level rows are registered for
                // item-child clicks; row actions are handled by the listeners set in
                // Adapter.convert instead.
                addChildClickViewIds()
                setOnItemClickListener { adapter, view, position ->
                }
            }
        }
        // Load-more passes isRefresh = false, while the initial call below passes true.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener { refreshLayout ->
            // 加载更多
            getCommentList(false, worksId)
        }
        getCommentList(true, worksId)
    }

    //1.查询一级评论列表
    fun getCommentList(isRefresh: Boolean, worksId: Int) {
        Log.d("测试评论", "getCommentList()查询一级评论列表")
        // The request and its list handling happen in getCommentListCoroutine; this method only
        // starts it and returns at once, so callers can't rely on list being updated when it
        // returns.
        GlobalScope.launch {
            getCommentListCoroutine(
                isRefresh,
                worksId
            )
        }
    }


    //添加一级评论
    fun addComment(comment: String, worksId: Int) {
        // Starts addCommentRequest with this dialog, the text and the given work id, and returns
        // before it finishes.
        GlobalScope.launch {
            addCommentRequest(
                this@CommentDialog,
                comment,
                worksId
            )
        }
    }

    /**
     * 点赞评论
     */
    private fun likeComment(commentId: Int) {
        // Only the request is sent here; the callers in both adapters flip likesFlag and
        // likesCount themselves right after calling.
        GlobalScope.launch {
            likeCommentCoroutine(commentId)
        }
    }

    /**
     * 取消点赞评论
     */
    private fun cancelLikeComment(commentId: Int) {
        GlobalScope.launch {
            cancelLikeCommentRequest(commentId)
        }
    }

    //关闭下拉刷新和加载更多
    fun hideRefreshLayout() {
        // Both are finished because the same layout serves pull-to-refresh and load-more.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }

    // 显示 dialog
    fun showDialog() {
        // The isShowing check makes repeated calls harmless, and the Activity check avoids showing
        // a window for an Activity that is finishing or destroyed.
        if (isActivityAlive() && !isShowing) {
            show()
        }
    }

    // 隐藏 dialog
    fun dismissDialog() {
        if (isActivityAlive() && isShowing) {
            dismiss()
        }
    }

    /**
     * 判断activity是否存活
     */
    private fun isActivityAlive(): Boolean {
        // Each term calls scanForActivity again, walking the wrapper chain up to three times; a
        // context with no Activity in its chain, such as an application context, yields false.
        return context != null &&  scanForActivity(context) != null
            && !scanForActivity(context)!!.isFinishing
            && !scanForActivity(context)!!.isDestroyed
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found. A dialog's own context
     * is typically a ContextThemeWrapper around the Activity passed in, so one step of unwrapping
     * reaches it; a context that is neither ends in null.
     */
    private fun scanForActivity(cont: Context?): Activity? {
        if (cont == null) return null
        else if (cont is Activity) return cont
        else if (cont is ContextWrapper) return scanForActivity(cont.baseContext)
        return null
    }


    //评论适配器
    inner class Adapter(model: MutableList<CommentBean>) : BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_comment, model) {
        /**
         * Adapter's own paging fields; inside Adapter, the name pageNumChild refers to this field
         * and not to the dialog's private one.
         */
        var pageNumChild = 0
        var pagesizeChild = 10

        /**
         * ViewHolders are recycled, so every visibility and image below is set in both branches to
         * clear what a previous comment left on the view, and all listeners are replaced on every
         * bind.
         */
        override fun convert(helper: BaseViewHolder, item: CommentBean) {
            // Built the first time it is read in this call, when the nested RecyclerView is set up
            // below, so each bind gets a fresh ChildAdapter over item.childCommentList.
            val adapterChild by lazy {
                ChildAdapter(item.childCommentList)
            }

            imageLoader.loadCircle(
                helper.getView<ImageView>(R.id.item_comment_img),
                item.avatarUrl,
                null,
                com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
                com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
                CacheType.LOCAL2MEMORY,
                ScaleType.CIRCLE_CROP,
                0
            )

            helper.getView<TextView>(R.id.item_comment_name).text = item.nickname
            helper.getView<TextView>(R.id.item_comment_t).text = item.comment
            // A null createDate is passed to getTime as 0.
            helper.getView<TextView>(R.id.item_date).text = OthersUtils.instance.getTime(item.createDate?.toLong() ?: 0)

            val likeTv = helper.getView<TextView>(R.id.item_like_tv)
            //todo 还差个格式化函数
            likeTv.text = "${item.likesCount}"
            // Only an explicit true shows the selected heart; null and false both show the plain
            // one.
            if (item.likesFlag == true) {
                helper.getView<ImageView>(R.id.item_like_img).setImageResource(R.drawable.ic_item_like_sel)
            } else {
                helper.getView<ImageView>(R.id.item_like_img).setImageResource(R.drawable.ic_item_like)
            }
            // isOpenChild decides whether the nested reply list is visible; the expand click sets
            // it true and the close click sets it false.
            when (item.isOpenChild) {
                false -> {
                    helper.getView<RecyclerView>(R.id.item_child_rv).visibility = View.GONE
                }
                true -> {
                    helper.getView<RecyclerView>(R.id.item_child_rv).visibility = View.VISIBLE
                }
            }
            Log.d("测试评论", "position:" + helper.layoutPosition + "  isOpenChild:" + item.isOpenChild)
            // The expand/close row appears only when replyCount is positive, so 0 or null hides
            // it; within it, the close control shows only while the replies are open.
            if ((item.replyCount ?: 0) > 0) {
                helper.getView<LinearLayout>(R.id.item_child_more_parent_layout).visibility = View.VISIBLE
                when (item.isOpenChild) {
                    false -> {
                        helper.getView<LinearLayout>(R.id.item_child_close_layout).visibility = View.GONE
                    }
                    true -> {
                        helper.getView<LinearLayout>(R.id.item_child_close_layout).visibility = View.VISIBLE
                    }
                }
            } else {
                helper.getView<LinearLayout>(R.id.item_child_more_parent_layout).visibility = View.GONE
            }


            // Opens the input popup for replying to this top-level comment, handing
            // ReplyInputListener the adapter, bean, holder and the child adapter created for this
            // bind, boxed in a Ref.ObjectRef.
            helper.getView<TextView>(R.id.item_reply).setOnClickListener {
                AvChatInputPopupWindow(
                    dialogContext,
                    ReplyInputListener(this@Adapter, item, this@CommentDialog, helper, Ref.ObjectRef<ChildAdapter>().apply { element = adapterChild })
                ).show(findViewById(R.id.dialog_common_et_layout), Gravity.BOTTOM, 0, 0, "评论")
            }

            // Likes update at once: the request is started, then flag and count change locally and
            // notifyItemChanged rebinds the row. For example, liked with 5 likes becomes unliked
            // with 4, and a null count that gets liked becomes 1. A null id is sent as 0.
            helper.getView<LinearLayout>(R.id.item_like_layout).setOnClickListener {
                if (item.likesFlag == true) {
                    this@CommentDialog.cancelLikeComment(item.id ?: 0)
                    item.likesFlag = false
                    item.likesCount = (item.likesCount ?: 0) - 1
                } else {
                    this@CommentDialog.likeComment(item.id ?: 0)
                    item.likesFlag = true
                    item.likesCount = (item.likesCount ?: 0) + 1
                }
                notifyItemChanged(helper.layoutPosition)
            }
            // Child comments are loaded by refreshChildComments, which gets the toggled state
            // boxed in a BooleanRef together with this adapter, the bean, the holder and this
            // bind's child adapter.
            helper.getView<LinearLayout>(R.id.item_child_more_layout).setOnClickListener {
                // 展开二级评论
                val toggled = !(item.isOpenChild)
                GlobalScope.launch {
                    refreshChildComments(
                        Ref.BooleanRef().apply { element = toggled },
                        this@Adapter,
                        item,
                        helper,
                        Ref.ObjectRef<ChildAdapter>().apply { element = adapterChild }
                    )
                }
                // toggled was computed from the flag before this line, so refreshChildComments gets the
                // opposite of the state at click time, while the flag itself always ends up true
                // after the click.
                item.isOpenChild = true
            }
            helper.getView<LinearLayout>(R.id.item_child_close_layout).setOnClickListener {
                // 关闭二级评论
                item.isOpenChild = false
                // Clearing the child adapter's rows and hiding both views closes the replies
                // immediately, without rebinding the parent row.
                adapterChild?.data?.clear()
                adapterChild?.notifyDataSetChanged()
                helper.getView<RecyclerView>(R.id.item_child_rv).visibility = View.GONE
                helper.getView<LinearLayout>(R.id.item_child_close_layout).visibility = View.GONE
            }
            // A new LinearLayoutManager and ChildAdapter are attached on every bind, replacing
            // whatever the recycled nested RecyclerView had.
            val manager = LinearLayoutManager(dialogContext)
            helper.getView<RecyclerView>(R.id.item_child_rv).apply {
                layoutManager = manager
                adapter = adapterChild
                // Registering item_reply is what makes taps on a reply's reply button reach the
                // item-child listener below; position there is the index inside this comment's
                // child list, not the top-level list.
                adapterChild.addChildClickViewIds(R.id.item_reply)
                adapterChild.setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.item_reply -> {
                            AvChatInputPopupWindow(
                                dialogContext,
                                CommentChatInputListener(
                                    this@Adapter,
                                    item,
                                    position,
                                    this@CommentDialog,
                                    helper,
                                    Ref.ObjectRef<ChildAdapter>().apply { element = adapterChild }
                                )
                            ).show(this@CommentDialog.findViewById(R.id.dialog_common_et_layout), Gravity.BOTTOM, 0, 0, "评论")
                        }
                    }
                }
            }
        }

    //查询二级评论列表
        private fun getCommentChildList(
        isRefresh: Boolean,
        commentId: Int,
        moreView: View,
        position: Int,
        helper: BaseViewHolder,
        parentModel: CommentBean,
        adapterChild: ChildAdapter
        ) {
            // Delegates to the getCommentChildList overload that takes this adapter as its second
            // argument and position last; this method only launches it.
            GlobalScope.launch {
                getCommentChildList(
                    isRefresh,
                    this@Adapter,
                    commentId,
                    moreView,
                    helper,
                    parentModel,
                    adapterChild,
                    position,
                )
            }
        }

    //2.添加评论
    fun addCommentChild(comment: String, replyCommentId: Int, worksId: Int, moreView: View, position: Int, helper: BaseViewHolder, parentModel: CommentBean, adapterChild: ChildAdapter) {
            // Starts addChildComment with the reply text, the id being replied to, the work id and
            // the child adapter, and returns before it completes.
            GlobalScope.launch {
                addChildComment(comment, replyCommentId, worksId, adapterChild)
            }
        }

}

//  二级评论适配器
inner class ChildAdapter(model: MutableList<CommentBean>) : BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_comment2, model) {
        /**
         * Binds a reply row with the same avatar, name, text, date and like fields as a top-level
         * row, but with no nested list; its reply button is handled by the listener set in
         * Adapter.convert.
         */
        override fun convert(helper: BaseViewHolder, item: CommentBean) {
            imageLoader.loadCircle(
                helper.getView<ImageView>(R.id.item_comment_img),
                item.avatarUrl,
                null,
                com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
                com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
                CacheType.LOCAL2MEMORY,
                ScaleType.CIRCLE_CROP,
                0
            )
            helper.getView<TextView>(R.id.item_comment_name).text = item.nickname
            helper.getView<TextView>(R.id.item_comment_t).text = item.comment
            helper.getView<TextView>(R.id.item_date).text = OthersUtils.instance.getTime(item.createDate?.toLong() ?: 0)
            val likeTv = helper.getView<TextView>(R.id.item_like_tv)
            //todo 还差个格式化函数
            likeTv.text = "${item.likesCount}"
            if (item.likesFlag == true) {
                helper.getView<ImageView>(R.id.item_like_img).setImageResource(R.drawable.ic_item_like_sel)
            } else {
                helper.getView<ImageView>(R.id.item_like_img).setImageResource(R.drawable.ic_item_like)
            }

            // Same immediate toggle as top-level rows, calling the dialog's private like methods
            // from this inner class; only this reply row is rebound.
            helper.getView<LinearLayout>(R.id.item_like_layout).setOnClickListener {
                if (item.likesFlag == true) {
                    this@CommentDialog.cancelLikeComment(item.id ?: 0)
                    item.likesFlag = false
                    item.likesCount = (item.likesCount ?: 0) - 1
                } else {
                    this@CommentDialog.likeComment(item.id ?: 0)
                    item.likesFlag = true
                    item.likesCount = (item.likesCount ?: 0) + 1
                }
                notifyItemChanged(helper.layoutPosition)
            }
        }
    }
}
