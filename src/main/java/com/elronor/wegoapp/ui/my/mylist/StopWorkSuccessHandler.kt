/*
 * Success callback for a (CoroutineScope, ApiResult.Success) result; it hands the response data,
 * of any type, to the view model's onStopSuccess.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class StopWorkSuccessHandler(private val viewModel: MyListViewModel) :
    (CoroutineScope, ApiResult.Success<*>) -> Unit {

    override fun invoke(scope: CoroutineScope, result: ApiResult.Success<*>) {
        viewModel.onStopSuccess.value = result.data
    }

}
