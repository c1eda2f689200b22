/*
 * Forwards the data of a successful refund response to the view model's refund value unchanged.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

internal class RefundSuccess(private val viewModel: MyListViewModel) {
    operator fun invoke(scope: CoroutineScope, result: ApiResult.Success<Any>) {
        viewModel.onRefundSuccess.value = result.data
    }
}
