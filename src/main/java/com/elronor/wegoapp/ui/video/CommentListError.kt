package com.elronor.wegoapp.ui.video

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.coroutines.CoroutineScope

internal class CommentListError(private val dialog: CommentDialog) : (CoroutineScope, ApiResult.Error) -> Unit {
    override fun invoke(p1: CoroutineScope, error: ApiResult.Error) {
        // The error code goes to the login check before the toast. dialogContext must be an Activity or
        // the cast throws.
        CacheAccountUtil.checkLoginIn(dialog.dialogContext as Activity, error.code)
        ToastUtils.showShort(error.message)
    }
}
