/*
 * On success, forwards the work-amount payload unchanged to onGetMyWorkAmountSuccess, so a null
 * data value reaches observers as null.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.bean.WorkAmountBean
import kotlinx.coroutines.CoroutineScope

class GetWorkAmountSuccess(
    private val model: MyListViewModel
) : (CoroutineScope, ApiResult.Success<WorkAmountBean?>) -> Unit {

    override fun invoke(p1: CoroutineScope, result: ApiResult.Success<WorkAmountBean?>) {
        model.onGetMyWorkAmountSuccess.value = result.data

    }
}
