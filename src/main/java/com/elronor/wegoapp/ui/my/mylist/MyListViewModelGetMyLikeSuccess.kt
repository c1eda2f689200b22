/*
 * Success handler for the like call. It publishes the returned works on onGetLikeSuccess, tagged 0
 * when the load was a refresh and 1 otherwise.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.base.RefreshTagModel
import com.elronor.wegoapp.net.bean.WorksBean
import kotlinx.coroutines.CoroutineScope

class MyListViewModelGetMyLikeSuccess(
    private val isRefresh: Boolean,
    private val viewModel: MyListViewModel
) : (CoroutineScope, ApiResult.Success<List<WorksBean>>) -> Unit {
    override operator fun invoke(scope: CoroutineScope, success: ApiResult.Success<List<WorksBean>>) {
        // One assignment picks the tag, and a null data field becomes an empty list in either
        // branch.
        viewModel.onGetLikeSuccess.value = if (isRefresh) {
            RefreshTagModel(0, success.data ?: arrayListOf())
        } else {
            RefreshTagModel(1, success.data ?: arrayListOf())
        }
    }
}
