/*
 * Posts a successful by-id works result to the view model. The list is wrapped with a numeric tag
 * that separates a refresh from a load-more page.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.base.RefreshTagModel
import com.elronor.wegoapp.net.bean.WorksBean
import kotlinx.coroutines.CoroutineScope

internal class GetWorksDataByIdSuccess(private val isRefresh: Boolean, private val viewModel: MyListViewModel) {
    operator fun invoke(scope: CoroutineScope, result: ApiResult.Success<List<WorksBean>>) {
        if (isRefresh) {
            // Tag 0 marks a refresh. A null data list becomes an empty list, so the posted value
            // always carries a list.
            viewModel.onGetWorkByIdSuccess.value = RefreshTagModel(0, result.data ?: arrayListOf())
        } else {
            // Tag 1 marks a page appended by loading more.
            viewModel.onGetWorkByIdSuccess.value = RefreshTagModel(1, result.data ?: arrayListOf())
        }

    }
}
