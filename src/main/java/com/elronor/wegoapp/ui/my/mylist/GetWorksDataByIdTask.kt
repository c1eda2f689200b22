/*
 * Chooses the page number for a works request for one account and stores it in the view model. It
 * then serializes the account id and paging into a JSON body. The request runs through the by-id
 * API, success and error handlers.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.net.bean.OthersListParamsBean
import com.elronor.wegoapp.net.bean.PageInfo
import kotlinx.coroutines.CoroutineScope

internal class GetWorksDataByIdTask(private val pageNum: Int, private val viewModel: MyListViewModel, private val isRefresh: Boolean, private val accountId: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A positive pageNum selects that page; otherwise refresh restarts at 1 and loading more advances one page
        if(pageNum > 0){
            viewModel.pageNumWorksById = pageNum
        } else {
            // For example, pageNum 0 with the counter at 3 and no refresh requests page 4.
            when(isRefresh){
                true -> viewModel.pageNumWorksById = 1
                else -> viewModel.pageNumWorksById = viewModel.pageNumWorksById + 1
            }
        }
        // The page is read back from the view model after it is set. The request and later
        // load-more calls therefore share one counter.
        IHttp.getInstance().createRequest().params(Gson().toJson(OthersListParamsBean(accountId, PageInfo(false, viewModel.pageNumWorksById, viewModel.pageSize)))).executeTest2(GetWorksDataByIdApi::invoke, GetWorksDataByIdSuccess(isRefresh, viewModel)::invoke, GetWorksDataByIdError(viewModel)::invoke)
    }
}
