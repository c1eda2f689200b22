/*
 * Passes text typed in the input popup to the dialog as a top-level comment on the dialog's
 * worksId.
 */
package com.elronor.wegoapp.ui.video

import com.elronor.wegoapp.utils.others.AvChatInputPopupWindow

class CommentInputListener(private val dialog: CommentDialog) : AvChatInputPopupWindow.AvChatInputOnClickListener {
    override fun sendMsg(inputStr: String) {
        dialog.addComment(inputStr, dialog.worksId)
    }
}
