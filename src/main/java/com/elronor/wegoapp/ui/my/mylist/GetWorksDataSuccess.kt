/*
 * Publishes a successful works page on onGetWorkSuccess, tagged by the isRefresh flag captured
 * when the request was started.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.base.RefreshTagModel
import com.elronor.wegoapp.net.bean.WorksBean
import kotlinx.coroutines.CoroutineScope

class GetWorksDataSuccess(
    private val isRefresh: Boolean,
    private val model: MyListViewModel
) : (CoroutineScope, ApiResult.Success<List<WorksBean>?>) -> Unit {

    override fun invoke(p1: CoroutineScope, result: ApiResult.Success<List<WorksBean>?>) {
        // tag 0 for a refresh, 1 for loading more
        if (isRefresh) {
            // A null data field becomes an empty list, so observers always receive a list. A
            // refresh that also passed an explicit page number still carries tag 0.
            model.onGetWorkSuccess.value = RefreshTagModel(0, result.data ?: arrayListOf())
        } else {
            model.onGetWorkSuccess.value = RefreshTagModel(1, result.data ?: arrayListOf())
        }


    }
}
