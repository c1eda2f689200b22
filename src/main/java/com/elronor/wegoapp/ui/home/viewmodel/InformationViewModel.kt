/*
 * Loads classification tabs and paged work lists on the IO dispatcher and hands the results to
 * observers through one-shot live events. Each request serializes its parameters to JSON with Gson
 * and passes them to IHttp's executeTest2, which calls back with either success or error. Errors
 * go to the shared onErr event and a short toast.
 */
package com.elronor.wegoapp.ui.home.viewmodel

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
import com.elronor.wegoapp.net.bean.RequestParamsBean
import com.elronor.wegoapp.net.bean.WorkTabBean
import com.elronor.wegoapp.net.bean.WorksBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InformationViewModel(context: Application) : BaseViewModel(context) {
    val tag = "InformationViewModel"
    private var gson = Gson()

    var pageSize = 10

    /**
     * Holds the last page number requested for each classification code; getPageNum reads and
     * advances it.
     */
    private var mapPage = mutableMapOf<String, Int>()
    val onGetTabSuccess = SingleLiveEvent<List<WorkTabBean>>()
    val onGetWorkListSuccess = SingleLiveEvent<RefreshTagModel<List<WorksBean>>>()

    /**
     * 分类标签数据获取
     */
    fun getTabData(parentCode: String,type:Int) {
        // The request body is a JSON object with the two keys parentCode and type, and on success
        // the returned list is handed to onGetTabSuccess.
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(Gson().toJson(mapOf("parentCode" to parentCode,"type" to type) )).executeTest2(getRetrofit = { retrofit, body ->
                    retrofit.create(ApiService::class.java).getTab(body = body)
                }, success = { _, result ->
                    onGetTabSuccess.value = result.data
                }, error = { _, result ->
                    onErr.value = ErrorMsg(result.code, result.message)
                    ToastUtils.showShort(result.message)
                })
        }
    }

    /**
     * 列表数据获取
     */
    fun getWorksData(
        isRefresh: Boolean,
        classificationCode: String,
        pageNum0: Int,
    ) {
        // The page number is sent as pageNum0 is given, and the page size in the body is fixed at
        // 10.
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(
                    Gson().toJson(
                        RequestParamsBean(
                            classificationCode,
                            PageInfo(false,pageNum = pageNum0, pageSize = 10)

                        )
                    )
                ).executeTest2(getRetrofit = { retrofit, body ->
                    retrofit.create(ApiService::class.java).getWorks(body = body)
                }, success = { _, result ->
                    if (isRefresh) {
                        // Tag 0 marks a refresh result and tag 1 a next-page result, so the
                        // observer can tell a reload from an appended page; a null data field
                        // becomes an empty list.
                        onGetWorkListSuccess.value =
                            RefreshTagModel(0, result.data ?: arrayListOf())
                    } else {
                        onGetWorkListSuccess.value =
                            RefreshTagModel(1, result.data ?: arrayListOf())
                    }
                }, error = { _, result ->
                    onErr.value = ErrorMsg(result.code, result.message)
                    ToastUtils.showShort(result.message)
                })
        }
    }

    /**
     * 获取相应分类的页码
     */
    private fun getPageNum(isRefresh: Boolean, classificationCode: String): Int {
        // A refresh resets the code to page 1. Otherwise the stored page is advanced, starting
        // from 0 for an unseen code, so the first load-more for a new code gives page 1 and the
        // next gives page 2.
        val pageNum: Int
        if (isRefresh) {
            pageNum = 1
            mapPage[classificationCode] = pageNum
        } else {
            pageNum = (mapPage[classificationCode] ?: 0) + 1
            mapPage[classificationCode] = pageNum
        }
        return pageNum
    }
}
