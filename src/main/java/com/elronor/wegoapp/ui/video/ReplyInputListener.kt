/*
 * Sends text typed in the input popup as a reply to one parent comment row. It hands the text,
 * that row's id, holder, position and nested adapter to the outer adapter's addCommentChild.
 */
package com.elronor.wegoapp.ui.video

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.CommentBean
import com.elronor.wegoapp.utils.others.AvChatInputPopupWindow
import kotlin.jvm.internal.Ref

class ReplyInputListener(private val adapter: CommentDialog.Adapter,
                   private val model: CommentBean,
                   private val dialog: CommentDialog,
                   private val helper: BaseViewHolder,
                   private val adapterChild: Ref.ObjectRef<CommentDialog.ChildAdapter>
) : AvChatInputPopupWindow.AvChatInputOnClickListener {
    override fun sendMsg(inputStr: String) {
        // A null parent id is sent as 0. Because adapterChild is read at send time, it may be
        // null.
        adapter.addCommentChild(
            inputStr,
            model.id ?: 0,
            dialog.worksId,
            helper.getView(R.id.item_child_more_parent_layout),
            adapter.getItemPosition(model),
            helper,
            model,
            adapterChild.element
        )
    }

}
