/*
 * Handles a failed liked-works request by posting its code and message to the view model's onErr
 * and showing a short toast.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class GetMyLikeByIdError(
    val model: MyListViewModel
) : (CoroutineScope, ApiResult.Error) -> Unit {

    override fun invoke(p1: CoroutineScope, error: ApiResult.Error) {
        model.onErr.value = ErrorMsg(error.code, error.message)
        //失败或异常，此处是其中一种统一处理
        ToastUtils.showShort(error.message)
    }

}
