/*
 * After a successful like, switches to the main thread to set the item's like flag and raise its
 * count by one. It then redraws that row and posts the new state on EventBus. This mirrors the
 * cancel-like handler, with the sign reversed.
 */
package com.elronor.wegoapp.ui.video

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.event.VideoLikeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class LikeSuccessHandler(
    private val activity: VideoActivity,
    private val position: Int,
    private val worksId: String,

    ) : (CoroutineScope, ApiResult.Success<String>) -> Unit {
    override fun invoke(
        scope: CoroutineScope,
        result: ApiResult.Success<String>,
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            activity.list[position].likesFlag = true
            // For example, "12" becomes "13" and a null count becomes "1". Text that is not a
            // number stays as it was, and a null count falls back to "".
            val likescount = try {
                ((activity.list[position].likesCount?.toInt() ?: 0) + 1).toString()
            } catch (e: Exception) {
                activity.list[position].likesCount ?: ""
            }
            activity.list[position].likesCount = likescount
            activity.videoAdapter.notifyItemChanged(position)
            // worksId must parse as an Int here, or this throws.
            EventBus.getDefault().post(VideoLikeEvent(worksId.toInt(), true, likescount))
        }
    }
}
