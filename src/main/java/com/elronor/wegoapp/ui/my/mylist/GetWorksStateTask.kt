/*
 * Advances or resets the state list's page counter and builds a paged filter bean from the
 * classification, promotion status and works status list. It serializes the bean to JSON and runs
 * it through the state API with its success and error handlers.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.net.bean.MyListParamsByStatusBean
import com.elronor.wegoapp.net.bean.PageInfo
import kotlinx.coroutines.CoroutineScope

internal class GetWorksStateTask(private val isRefresh: Boolean, private val viewModel: MyListViewModel, private val classificationType: Int, private val promotionStatus: Int, private val worksStatusList: ArrayList<Int>?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This counter is kept apart from the by-id counter. A refresh sets it to 1, and loading
        // more moves it up, for example from 2 to 3.
        when (isRefresh) {
            true -> viewModel.pageNumStateWorks = 1
            else -> viewModel.pageNumStateWorks += 1
        }
        val requestBodyBuilder = IHttp.getInstance().createRequest()
        // Starts from default filters. Promotion status and the status list are overwritten below
        // only when they are supplied.
        val sendBean = MyListParamsByStatusBean(classificationType, null, null, arrayListOf(), PageInfo(false, viewModel.pageNumStateWorks, viewModel.pageSize))
        // -1 leaves the promotion status filter unset
        if (promotionStatus != -1) {
            sendBean.promotionStatus = promotionStatus
        }
        // A null or empty status list keeps the empty list set above, so [] is sent.
        if (worksStatusList != null && !worksStatusList.isEmpty())
            sendBean.worksStatusList = worksStatusList
        val s = Gson().toJson(sendBean)
        requestBodyBuilder
                .params(s).executeTest2(GetWorksStateApi::invoke, GetWorksStateSuccess(isRefresh, viewModel)::invoke, GetWorksStateError(viewModel)::invoke)
    }
}
