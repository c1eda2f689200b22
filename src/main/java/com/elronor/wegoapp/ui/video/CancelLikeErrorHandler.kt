/*
 * Handles a failed cancel-like request by showing the error's message in a short toast.
 */
package com.elronor.wegoapp.ui.video

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

object CancelLikeErrorHandler : (CoroutineScope, ApiResult.Error) -> Unit {
    override fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        ToastUtils.showShort(error.message)
    }
}
