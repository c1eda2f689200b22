/*
 * A singleton failure callback of the (scope, ApiResult.Error) shape that shows the error's
 * message as a short toast.
 */
package com.elronor.wegoapp.ui.video

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

object ChildCommentErrorHandler : (CoroutineScope, ApiResult.Error) -> Unit {
    override fun invoke(scope: CoroutineScope, error: ApiResult.Error) {
        ToastUtils.showShort(error.message)
    }
}
