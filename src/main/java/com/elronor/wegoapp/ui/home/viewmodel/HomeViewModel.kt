/*
 * Loads the home screen's data: category tabs, paged works lists, open cities and their areas.
 * Each public method launches a coroutine on the IO dispatcher, builds an IHttp request with a
 * JSON body, and calls one ApiService endpoint through executeTest2. On success the result goes to
 * one of the SingleLiveEvent fields; on failure the error goes to onErr and is also shown as a
 * toast. Both works queries publish to the same onGetWorkListSuccess event, tagged to tell a
 * refresh from a further page.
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
import com.elronor.wegoapp.net.bean.CityBean
import com.elronor.wegoapp.net.bean.PageInfo
import com.elronor.wegoapp.net.bean.WorkTabBean
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.net.bean.WorksInstitutionParamsBean
import com.elronor.wegoapp.net.bean.WorksParamsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(context: Application) : BaseViewModel(context) {
    val tag = "HomeViewModel"
    private var gson = Gson()
    var pageSize = 10
    /**
     * Maps a classification code to the last page number handed out for it, so each category keeps
     * its own page count.
     */
    private var mapPage = mutableMapOf<String,Int>()
    val onGetTabSuccess = SingleLiveEvent<List<WorkTabBean>>()
    /**
     * The first value of RefreshTagModel is 0 for a refresh and 1 for a further page, so one
     * observer can handle both cases.
     */
    val onGetWorkListSuccess = SingleLiveEvent<RefreshTagModel<List<WorksBean>>>()
    val onGetPage = SingleLiveEvent<Int>()
    val onGetCitySuccess = SingleLiveEvent<List<CityBean>>()
    val onGetAreaSuccess = SingleLiveEvent<List<CityBean>>()

    /**
     * Sends parentCode, scope and type as a flat JSON object and publishes the returned tab list.
     */
    fun getTabData(parentCode: String, scope: Int, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance()
                .createRequest()
                .params(Gson().toJson(mapOf("parentCode" to parentCode, "scope" to scope, "type" to type)))
                .executeTest2({ retrofit, reqBody ->
                    return@executeTest2 retrofit.create(ApiService::class.java)
                        .getTab(reqBody)
                }, {
                    onGetTabSuccess.value = it.data
                }, {
                    // Every failure path in this class both sets onErr with the server code and
                    // message and shows that message as a short toast.
                    onErr.value = ErrorMsg(it.code, it.message)
                    ToastUtils.showShort(it.message)
                })
        }
    }


    fun getWorksData(isRefresh: Boolean, classificationCode:String, regionCode: String?, scope: Int?,
                     worksOrderType: Int?,pageNum0:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance()
                .createRequest()
                .params(
                    // scope 为 -1 时只按分类查询
                    if (scope != -1 ){
                        Gson().toJson(WorksParamsBean(classificationCode, regionCode, scope, worksOrderType,
                                PageInfo(false,pageNum0,10)))
                    }else{
                        Gson().toJson(WorksParamsBean(classificationCode, pageInfo = PageInfo(false,pageNum0,10)))
                    }
                )
                .executeTest2({ retrofit, reqBody ->
                    return@executeTest2 retrofit.create(ApiService::class.java)
                        .getWorks(reqBody)
                }, {
                    if(isRefresh){
                        // A null data list becomes an empty list, so observers always receive a
                        // non-null list.
                        onGetWorkListSuccess.value = RefreshTagModel(0, it.data ?: ArrayList())
                    }else{
                        onGetWorkListSuccess.value = RefreshTagModel(1, it.data ?: ArrayList())
                    }

                }, {
                    onErr.value = ErrorMsg(it.code, it.message)
                    ToastUtils.showShort(it.message)
                })
        }
    }

    /**
     * Builds the same query shape as getWorksData but calls the institution endpoint. It publishes
     * to the same event, so an observer cannot tell which endpoint answered.
     */
    fun getWorksByInstitution(isRefresh: Boolean, classificationCode:String, regionCode: String?, scope: Int?,
                     orderType: Int?,pageNum0:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance()
                .createRequest()
                .params(
                    // scope 为 -1 时只按分类查询
                    if (scope != -1 ){
                        Gson().toJson(WorksInstitutionParamsBean(classificationCode, regionCode, scope, orderType,
                            PageInfo(false,pageNum0,10)))
                    }else{
                        // As in getWorksData, only the classification and page go out when scope
                        // is -1.
                        Gson().toJson(WorksInstitutionParamsBean(classificationCode, pageInfo = PageInfo(false,pageNum0,10)))
                    }
                )
                .executeTest2({ retrofit, reqBody ->
                    return@executeTest2 retrofit.create(ApiService::class.java)
                        .getWorksByInstitution(reqBody)
                }, {
                    if(isRefresh){
                        onGetWorkListSuccess.value = RefreshTagModel(0, it.data ?: ArrayList())
                    }else{
                        onGetWorkListSuccess.value = RefreshTagModel(1, it.data ?: ArrayList())
                    }

                }, {
                    onErr.value = ErrorMsg(it.code, it.message)
                    ToastUtils.showShort(it.message)
                })
        }
    }

    /**
     * Returns 1 on refresh and resets the stored page. Otherwise it returns the stored page plus
     * one and saves it. For example, refresh gives 1, the next call gives 2, then 3. A code never
     * seen before starts from 0 and returns 1.
     */
    private fun getPageNum(isRefresh: Boolean,classificationCode: String):Int{
        var pageNum = 1

        if (isRefresh){
            // 第一页
            mapPage[classificationCode] = 1
        }else{
            // 非第一页 则在上一页的页码上加一
            pageNum = (mapPage[classificationCode] ?: 0) + 1
            mapPage[classificationCode] = pageNum

        }
        return pageNum
    }

    /**
     * Sends no body parameters and publishes the open city list.
     */
    fun getCity() {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance()
                .createRequest()
                .executeTest2({ retrofit, reqBody ->
                    return@executeTest2 retrofit.create(ApiService::class.java)
                        .getOpenCityList(reqBody)
                }, {
                    onGetCitySuccess.value = it.data
                }, {
                    onErr.value = ErrorMsg(it.code, it.message)
                    ToastUtils.showShort(it.message)
                })
        }
    }

    /**
     * Sends only parentCode, which selects the city whose areas are wanted. The result goes to
     * onGetAreaSuccess, not onGetCitySuccess.
     */
    fun getCountry(parentCode :String) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance()
                .createRequest()
                .params(Gson().toJson(mapOf("parentCode" to parentCode))
                )
                .executeTest2({ retrofit, reqBody ->
                    return@executeTest2 retrofit.create(ApiService::class.java)
                        .getOpenCountryList(reqBody)
                }, {
                    onGetAreaSuccess.value = it.data
                }, {
                    onErr.value = ErrorMsg(it.code, it.message)
                    ToastUtils.showShort(it.message)
                })
        }
    }
}
