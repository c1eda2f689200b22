/*
 * Success handler for the collect call. It publishes the returned works on onGetCollectSuccess,
 * tagged 0 when the load was a refresh and 1 otherwise.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.base.RefreshTagModel
import com.elronor.wegoapp.net.bean.WorksBean
import kotlinx.coroutines.CoroutineScope

class MyListViewModelGetMyCollectSuccess(
    private val isRefresh: Boolean,
    private val viewModel: MyListViewModel
) : (CoroutineScope, ApiResult.Success<List<WorksBean>>) -> Unit {
    override operator fun invoke(scope: CoroutineScope, success: ApiResult.Success<List<WorksBean>>) {
        if (isRefresh) {
            // A null data field becomes an empty list in both branches, so observers always
            // receive a non-null list.
            viewModel.onGetCollectSuccess.value =
                RefreshTagModel(0, success.data ?: arrayListOf())
        } else {
            viewModel.onGetCollectSuccess.value =
                RefreshTagModel(1, success.data ?: arrayListOf())
        }
    }
}
