/*
 * Runs a search screen's network calls: paged searches for works and for users, and following an
 * account. Each call builds a JSON body, sends it through the IHttp request builder to an
 * ApiService method on an IO coroutine, and reports back through a SingleLiveEvent. Search
 * failures also post to onErr and show a short toast. Both searches read and change the same
 * pageNum and pageSize, so a load-more continues from whichever search last changed the page.
 */
package com.elronor.wegoapp.ui.search

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.base.ErrorMsg
import com.elronor.wegoapp.base.BaseViewModel
import com.elronor.wegoapp.base.RefreshTagModel
import com.elronor.wegoapp.base.SingleLiveEvent
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.PageInfo
import com.elronor.wegoapp.net.bean.SearchWorksParamsBean
import com.elronor.wegoapp.net.bean.UserInfoBean
import com.elronor.wegoapp.net.bean.WorksBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel(context: Application) : BaseViewModel(context) {

    /**
     * Last page asked for by either search. It is 0 until the first refresh sets it to 1.
     */
    var pageNum = 0

    private var pageNumUser = 0

    private val gson = Gson()

    /**
     * How many results each search page asks for, in both searches.
     */
    var pageSize = 10


    private var pageSizeUser = 10

    /**
     * Tag 0 marks a refresh result and tag 1 a load-more page. A null data field arrives as an
     * empty list.
     */
    val onSearchWorkSuccess = SingleLiveEvent<RefreshTagModel<List<WorksBean>>>()
    fun searchWorks(isRefresh: Boolean, classificationCode: String, keyword: String) {
        // Pages are 1-based: a refresh restarts at page 1, and every other call asks for the page
        // after the last one requested. A failed load-more steps back, so that page is asked again.
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum += 1
        }
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(Gson().toJson(SearchWorksParamsBean(classificationCode, keyword, PageInfo(false, pageNum, pageSize))))
                .executeTest2(
                    getRetrofit = { retrofit, body ->
                        retrofit.create(ApiService::class.java).searchWorks(body)
                    },
                    success = {
                        if (isRefresh) {
                            onSearchWorkSuccess.value = RefreshTagModel(0, it.data ?: arrayListOf())
                        } else {
                            onSearchWorkSuccess.value = RefreshTagModel(1, it.data ?: arrayListOf())
                        }
                    },
                    error = {
                        onErr.value = ErrorMsg(it.code, it.message)
                        if (!isRefresh) {
                            // A failed refresh leaves pageNum at 1, so the next load-more asks for
                            // page 2. After pages 1 and 2 have loaded, a failed load of page 3
                            // puts pageNum back to 2, and the next load-more asks for page 3
                            // again.
                            pageNum -= 1
                        }
                        ToastUtils.showShort(it.message)
                    }

                )
        }


    }

    val onSearchUserSuccess = SingleLiveEvent<RefreshTagModel<List<UserInfoBean>>>()
    /**
     * Uses the same paging, tags and error handling as searchWorks. Only the keyword and the page
     * are set, so classificationCode keeps SearchWorksParamsBean's default.
     */
    fun searchUser(isRefresh: Boolean, keyword: String) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum += 1
        }
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(Gson().toJson(SearchWorksParamsBean(keyword = keyword, pageInfo = PageInfo(false, pageNum, pageSize))))
                .executeTest2(
                    getRetrofit = { retrofit, body ->
                        retrofit.create(ApiService::class.java).searchUser(body)
                    },
                    success = {
                        if (isRefresh) {
                            onSearchUserSuccess.value = RefreshTagModel(0, it.data ?: arrayListOf())
                        } else {
                            onSearchUserSuccess.value = RefreshTagModel(1, it.data ?: arrayListOf())
                        }
                    },
                    error = {
                        onErr.value = ErrorMsg(it.code, it.message)
                        if (!isRefresh) {
                            pageNum -= 1
                        }
                        ToastUtils.showShort(it.message)
                    }

                )
        }


    }


    /**
     * Carries back the position passed to follow. A failed follow only shows a toast and never
     * posts to onErr.
     */
    val onFollowSuccess = SingleLiveEvent<Int>()
    fun follow(accountId: String, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(gson.toJson(mapOf("accountId" to accountId)))
                .executeTest2(
                    getRetrofit = { retrofit, body ->
                        retrofit.create(ApiService::class.java).follow(body)
                    },
                    success = {
                        onFollowSuccess.value = position
                    },
                    error = {
                        ToastUtils.showShort(it.message)
                    }

                )
        }
    }

}
