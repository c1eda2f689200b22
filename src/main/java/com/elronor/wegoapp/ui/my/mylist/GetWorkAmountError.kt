/*
 * On a failed work-amount request, the code and message reach onErr only. Unlike the list
 * handlers, no toast is shown.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class GetWorkAmountError(
    val model: MyListViewModel
) : (CoroutineScope, ApiResult.Error) -> Unit {

    override fun invoke(p1: CoroutineScope, error: ApiResult.Error) {
        model.onErr.value = ErrorMsg(error.code, error.message)
    }

}
