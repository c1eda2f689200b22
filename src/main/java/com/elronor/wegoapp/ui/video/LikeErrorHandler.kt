/*
 * Handles a failed like request by passing the error code and the activity to the account login
 * check, then showing the error message in a short toast.
 */
package com.elronor.wegoapp.ui.video

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.coroutines.CoroutineScope

class LikeErrorHandler(private val activity: VideoActivity) : (CoroutineScope, ApiResult.Error) -> Unit {
    override fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        CacheAccountUtil.checkLoginIn(activity,error.code)
        ToastUtils.showShort(error.message)
    }
}
