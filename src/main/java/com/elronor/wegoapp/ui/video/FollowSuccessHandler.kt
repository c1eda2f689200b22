package com.elronor.wegoapp.ui.video

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.bean.WorksBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FollowSuccessHandler(
    private val activity: VideoActivity,
    private val position: Int,
) : (CoroutineScope, ApiResult.Success<String>) -> Unit {
    /**
     * Runs on Main because the list and adapter are touched. The position must still index a
     * WorksBean, or the cast throws.
     */
    override fun invoke(scope: CoroutineScope, result: ApiResult.Success<String>) {
        GlobalScope.launch(Dispatchers.Main) {
            (activity.list[position] as WorksBean).followedFlag = false
            activity.videoAdapter.notifyItemChanged(position)
        }
    }
}
