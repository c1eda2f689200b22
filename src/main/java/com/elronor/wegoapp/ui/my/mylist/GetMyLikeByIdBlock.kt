/*
 * Moves the liked-by-id page counter on MyListViewModel and serialises the account id with paging
 * info to JSON. It then passes getMyLikeByIdApiCall to executeTest2 together with its success and
 * error handlers.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.net.bean.OthersListParamsBean
import com.elronor.wegoapp.net.bean.PageInfo

suspend fun MyListViewModel.getMyLikeByIdBlock(pageNum: Int, isRefresh: Boolean, accountId: Int) {
    // An explicit positive page wins. Otherwise a refresh resets the counter to 1 and a load-more
    // adds one, so a counter of 3 called with (0, false) requests page 4.
    if (pageNum > 0) {
        pageNumLikeById = pageNum
    } else if (isRefresh) {
        pageNumLikeById = 1
    } else {
        pageNumLikeById++
    }

    // The counter is updated before the request is built, and pageSize comes from the view model.
    val requestJson = IHttp.getInstance().createRequest().params(
        Gson().toJson(
            OthersListParamsBean(
                accountId,
                PageInfo(
                    count = false,
                    pageNum = pageNumLikeById,
                    pageSize = pageSize
                )
            )
        )
    )
    //执行请求
    requestJson.executeTest2(
        ::getMyLikeByIdApiCall,
        GetMyLikeByIdSuccess(isRefresh, this), // 调用成功回调
        GetMyLikeByIdError(this)
    )
}
