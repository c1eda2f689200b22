/*
 * Turns text sent from the chat input popup into a reply to one entry in a comment's reply list.
 */
package com.elronor.wegoapp.ui.video

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.CommentBean
import com.elronor.wegoapp.utils.others.AvChatInputPopupWindow
import kotlin.jvm.internal.Ref

class CommentChatInputListener(
    private val adapter: CommentDialog.Adapter,
    private val model: CommentBean,
    private val position: Int,
    private val dialog: CommentDialog,
    private val helper: BaseViewHolder,
    val adapterChild: Ref.ObjectRef<CommentDialog.ChildAdapter>
) :
    AvChatInputPopupWindow.AvChatInputOnClickListener {
    override fun sendMsg(inputStr: String) {
        // The target is the reply at position in model's childCommentList, with id 0 if that is
        // null. The row index and adapterChild.element are read when the message is sent, not when
        // the listener is built.
        adapter.addCommentChild(
            inputStr, model.childCommentList[position].id ?: 0, dialog.worksId,
            helper.getView<View>(R.id.item_child_more_parent_layout),
            adapter.getItemPosition(model),
            helper, model, adapterChild.element
        )
    }
}
