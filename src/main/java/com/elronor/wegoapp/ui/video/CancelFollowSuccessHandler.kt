package com.elronor.wegoapp.ui.video

import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CancelFollowSuccessHandler(
    private val activity: VideoActivity,
    private val position: Int,
) : (CoroutineScope, ApiResult.Success<String>) -> Unit {
    /**
     * Runs on Main because the list and adapter are touched. The position must still be within
     * the list, or the index throws.
     */
    override fun invoke(scope: CoroutineScope, result: ApiResult.Success<String>) {
        GlobalScope.launch(Dispatchers.Main) {
            activity.list[position].followedFlag = false
            activity.videoAdapter.notifyItemChanged(position)
        }
    }
}
