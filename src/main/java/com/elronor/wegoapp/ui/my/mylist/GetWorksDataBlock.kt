/*
 * Moves the works page counter and wraps it with pageSize in MyListParamsBean JSON. Unlike the
 * liked-by-id request, no account id is sent. It then runs getWorksDataApiCall through
 * executeTest2 with its handlers.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.net.bean.MyListParamsBean
import com.elronor.wegoapp.net.bean.PageInfo

suspend fun MyListViewModel.getWorksDataBlock(pageNum: Int, isRefresh: Boolean) {
    // For example, with pageNumWorks at 2, a call with (0, true) requests page 1, while a call
    // with (0, false) requests page 3.
    if (pageNum > 0) {
        pageNumWorks = pageNum
    } else if (isRefresh) {
        pageNumWorks = 1
    } else {
        pageNumWorks++
    }

    val requestJson = IHttp.getInstance().createRequest().params(
        Gson().toJson(
            MyListParamsBean(
                PageInfo(
                    count = false,
                    pageNum = pageNumWorks,
                    pageSize = pageSize
                )
            )
        )
    )
    //执行请求
    requestJson.executeTest2(
        ::getWorksDataApiCall,
        GetWorksDataSuccess(isRefresh, this), // 调用成功回调
        GetWorksDataError(this)
    )
}
