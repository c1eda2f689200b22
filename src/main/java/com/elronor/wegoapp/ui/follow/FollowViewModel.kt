/*
 * Loads pages of a follow or fans list over HTTP and sends each page to observers as a one-shot
 * event. getFollowData chooses a request body by account type and asks getPageNum for the page
 * number. It then sends the body through IHttp to ApiService.getFollowList. mapPage holds the last
 * requested page for each account type: getPageNum advances or resets it, and the failure callback
 * rolls back an advance made by a load-more call. Results carry tag 0 for a refresh and tag 1 for
 * an appended page.
 */
package com.elronor.wegoapp.ui.follow

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.base.ErrorMsg
import com.elronor.wegoapp.base.BaseViewModel
import com.elronor.wegoapp.base.RefreshTagModel
import com.elronor.wegoapp.base.SingleLiveEvent
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.FollowBean
import com.elronor.wegoapp.net.bean.FollowParamsBean
import com.elronor.wegoapp.net.bean.MyFansParamsBean
import com.elronor.wegoapp.net.bean.PageInfo
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FollowViewModel(context: Application) : BaseViewModel(context) {

    private val gson = Gson()
    /**
     * Keyed by accountType, so the fans list and each follow list keep separate page counters; a
     * missing key counts as page 0.
     */
    private val mapPage: MutableMap<Int, Int> = mutableMapOf()
    val onGetFollowListSuccess = SingleLiveEvent<RefreshTagModel<List<FollowBean>>>()

    var pageSize = 10

    fun getFollowData(
        isRefresh: Boolean,
        accountType: Int,
        followType: Int,
        keyword: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest().params(
                Gson().toJson(
                    // accountType 0 requests the fans list, any other value the follow list
                    if (accountType == 0) {
                        MyFansParamsBean(
                            2, PageInfo(
                                false,
                                getPageNum(isRefresh, accountType),
                                10
                            )
                        )
                    } else {
                        FollowParamsBean(
                            accountType, followType, keyword, PageInfo(
                                false,
                                getPageNum(isRefresh, accountType),
                                10
                            )
                        )
                    }
                )
            ).executeTest2(
                { retrofit, body -> retrofit.create(ApiService::class.java).getFollowList(body) },
                { _, success ->
                    if (isRefresh) {
                        // Tag 0 marks a refresh result and tag 1 below marks a next-page result; a
                        // null data field becomes an empty list.
                        onGetFollowListSuccess.value =
                            RefreshTagModel(0, success.data ?: arrayListOf())
                    } else {
                        onGetFollowListSuccess.value =
                            RefreshTagModel(1, success.data ?: arrayListOf())
                    }
                },
                { _, error ->
                    if (!isRefresh) {
                        // Undoes the advance made by getPageNum so the next load-more asks for the
                        // same page again: if page 2 fails, the counter drops back to 1 and the
                        // retry requests page 2.
                        mapPage[accountType]?.let { mapPage[accountType] = it - 1 }
                    }
                    onErr.value = ErrorMsg(error.code, error.message)
                    ToastUtils.showShort(error.message)
                }
            )
        }
    }

    private fun getPageNum(isRefresh: Boolean, accountType: Int): Int {
        return if (isRefresh) {
            mapPage[accountType] = 1
            1
        } else {
            // With no earlier request for this type, load-more starts at page 1, the same as a
            // refresh.
            val pageNum = mapPage[accountType] ?: 0
            mapPage[accountType] = pageNum + 1
            pageNum + 1
        }
    }

}
