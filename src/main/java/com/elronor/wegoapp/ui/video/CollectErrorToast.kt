/*
 * Supplies an error handler that shows the failed collect call's message as a short toast.
 */
package com.elronor.wegoapp.ui.video

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

val VideoActivity.CollectErrorToast: CoroutineScope.(ApiResult.Error) -> Unit
    get() = { ToastUtils.showShort(it.message) }
