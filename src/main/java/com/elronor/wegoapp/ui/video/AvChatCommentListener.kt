/*
 * Passes the comment text typed in the chat popup to the view model, along with the video at this
 * position.
 */
package com.elronor.wegoapp.ui.video

import com.elronor.wegoapp.utils.others.AvChatInputPopupWindow

class AvChatCommentListener(
    private val activity: VideoActivity,
    private val position: Int,
) : AvChatInputPopupWindow.AvChatInputOnClickListener {
    override fun sendMsg(inputStr: String) {
        // A null video id is sent as 0.
        activity.viewModel.addComment(inputStr, activity.list[position].id ?: 0, position)
    }
}
