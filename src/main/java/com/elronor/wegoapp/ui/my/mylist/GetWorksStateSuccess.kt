/*
 * Posts a successful works state result to the view model's own success value. The list is tagged
 * 0 for a refresh and 1 for a load-more page.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.base.RefreshTagModel
import com.elronor.wegoapp.net.bean.WorksBean
import kotlinx.coroutines.CoroutineScope

internal class GetWorksStateSuccess(private val isRefresh: Boolean, private val viewModel: MyListViewModel) {
    operator fun invoke(scope: CoroutineScope, result: ApiResult.Success<ArrayList<WorksBean>>) {
        if (isRefresh) {
           // A null data list is replaced by an empty list, so the posted value never holds null
           // data.
           viewModel.onGetMyWorkSuccess.value = RefreshTagModel(0, result.data ?: arrayListOf())
        } else {
            viewModel.onGetMyWorkSuccess.value = RefreshTagModel(1, result.data ?: arrayListOf())
        }

    }
}
