/*
 * Success handler for the collection list: it wraps the returned works in a RefreshTagModel whose
 * tag records whether this load was a refresh.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.base.RefreshTagModel
import com.elronor.wegoapp.net.bean.WorksBean
import kotlinx.coroutines.CoroutineScope

class GetMyCollectSuccess constructor(private val isRefresh:Boolean,private val model: MyListViewModel) {
    operator fun invoke(scope: CoroutineScope, result: ApiResult.Success<List<WorksBean>>) {
        // Tag 0 marks a refresh and 1 marks any other load; null data becomes an empty list, so
        // the list passed on is never null.
        if (isRefresh) {
            model.onGetCollectSuccess.value = RefreshTagModel(0, result.data?: arrayListOf())
        } else {
            model.onGetCollectSuccess.value = RefreshTagModel(1, result.data?: arrayListOf())
        }
    }
}
