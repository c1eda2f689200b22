/*
 * Requests one page of the like list. invoke fixes the page number in the view model's
 * pageNumLike, serializes it with the shared page size to JSON, and hands the body to the HTTP
 * client with its paired request, success and error handlers.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.net.bean.MyListParamsBean
import com.elronor.wegoapp.net.bean.PageInfo

class MyListViewModelGetMyLike(
    private val pageNum: Int,
    private val viewModel: MyListViewModel,
    private val isRefresh: Boolean
) {
    suspend operator fun invoke() {
        // An explicit page wins, a refresh restarts at the first page, otherwise load the next one
        when {
            // Example: pageNum 2 sets the counter to 2, while pageNum 0 with no refresh and a
            // counter of 4 gives 5.
            pageNum > 0 -> viewModel.pageNumLike = pageNum
            isRefresh -> viewModel.pageNumLike = 1
            else -> viewModel.pageNumLike += 1
        }
        val params = MyListParamsBean(pageInfo = PageInfo(
            false,
            pageNum = viewModel.pageNumLike,
            pageSize = viewModel.pageSize
        ))
        IHttp.getInstance().createRequest()
            .params(Gson().toJson(params))
            .executeTest2(MyListViewModelGetMyLikeRequest(),
                MyListViewModelGetMyLikeSuccess(isRefresh, viewModel),
                MyListViewModelGetMyLikeError(viewModel)
            )
    }
}
