/*
 * Follows the same paging flow as the plain collect loader, except that the JSON body also carries
 * an accountId. Its page counter lives in its own view-model field, so it advances independently
 * of the other lists.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.net.bean.OthersListParamsBean
import com.elronor.wegoapp.net.bean.PageInfo

class MyListViewModelGetMyCollectById(
    private val pageNum: Int,
    private val viewModel: MyListViewModel,
    private val isRefresh: Boolean,
    private val accountId: Int
) {
    suspend operator fun invoke() {
        // An explicit page wins, a refresh restarts at the first page, otherwise load the next one
        when {
            // Example: pageNum 0 with isRefresh true resets the counter to 1 whatever it held,
            // while pageNum 0 with no refresh and a counter of 2 gives 3.
            pageNum > 0 -> viewModel.pageNumCollectById = pageNum
            isRefresh -> viewModel.pageNumCollectById = 1
            else -> viewModel.pageNumCollectById += 1
        }
        // Built after the counter update, so the request carries the newly chosen page.
        val params = OthersListParamsBean(
            accountId = accountId,
            pageInfo = PageInfo(
                false,
                pageNum = viewModel.pageNumCollectById,
                pageSize = viewModel.pageSize
            )
        )
        IHttp.getInstance().createRequest()
            .params(Gson().toJson(params))
            .executeTest2(MyListViewModelGetMyCollectByIdRequest(),
                MyListViewModelGetMyCollectByIdSuccess(isRefresh, viewModel),
                MyListViewModelGetMyCollectByIdError(viewModel)
            )
    }
}
