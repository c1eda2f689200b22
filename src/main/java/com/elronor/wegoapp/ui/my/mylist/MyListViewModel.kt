/*
 * This view model backs the list screens for my works, my collections and my likes, plus the
 * appeal and promotion actions on single works. Each public method starts a coroutine on
 * viewModelScope with Dispatchers.IO, so the work is cancelled when the view model is cleared.
 * Most methods hand that work to a task or handler object that receives this view model, so the
 * task can post results to the public SingleLiveEvent fields. The four worksId actions send their
 * request through IHttp's executeTest2 call, each with a request function, a success handler and
 * an error handler.
 */
package com.elronor.wegoapp.ui.my.mylist

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.base.BaseViewModel
import com.elronor.wegoapp.base.RefreshTagModel
import com.elronor.wegoapp.base.SingleLiveEvent
import com.elronor.wegoapp.net.bean.WorkAmountBean
import com.elronor.wegoapp.net.bean.WorksBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *  我的作品，最新 适用于我的作品，我的征集，我的点赞
 *  MyListViewModel.kt
 */

class MyListViewModel(context: Application) : BaseViewModel(context) {

    /**
     * There is one page counter for each list and for each by-id variant, so paging one list
     * leaves the others unchanged; all start at 0.
     */
    var pageNumWorks = 0
    var pageNumWorksById = 0
    var pageNumCollect = 0
    var pageNumCollectById = 0
    var pageNumLike = 0
    var pageNumLikeById = 0
    var pageNumStateWorks = 0

    /**
     * This is the page size, ten items per request, and it is public and mutable like the
     * counters.
     */
    var pageSize = 10

    /**
     * A single Gson instance is reused to serialize the request bodies of the worksId actions.
     */
    private var gson = Gson()

    /**
     * These are the result events that the tasks and handlers write to; of the list events, only
     * onGetMyWorkSuccess carries a MutableList.
     */
    val onGetWorkSuccess = SingleLiveEvent<RefreshTagModel<List<WorksBean>>>()
    val onGetWorkByIdSuccess = SingleLiveEvent<RefreshTagModel<List<WorksBean>>>()
    val onGetMyWorkSuccess = SingleLiveEvent<RefreshTagModel<MutableList<WorksBean>>>()
    val onGetMyWorkAmountSuccess = SingleLiveEvent<WorkAmountBean>()
    val onStopSuccess = SingleLiveEvent<Any>()
    val onContinueSuccess = SingleLiveEvent<Any>()
    val onRefundSuccess = SingleLiveEvent<Any>()
    val onGetCollectSuccess = SingleLiveEvent<RefreshTagModel<List<WorksBean>>>()
    val onGetCollectByIdSuccess = SingleLiveEvent<RefreshTagModel<List<WorksBean>>>()
    val onGetLikeSuccess = SingleLiveEvent<RefreshTagModel<List<WorksBean>>>()
    val onGetLikeByIdSuccess = SingleLiveEvent<RefreshTagModel<List<WorksBean>>>()
    val onAppealWorksSuccess = SingleLiveEvent<String>()
    /**
     * AppealAccountSuccess posts an empty string here, so observers should treat any value as a
     * success signal.
     */
    val onAppealAccountSuccess = SingleLiveEvent<String>()

    /**
     *      征集广场战绩
     */
    fun getWorksData(isRefresh: Boolean, pageNum: Int = 0) {
        // pageNum defaults to 0 when the caller leaves it out; isRefresh is passed through
        // unchanged to the block.
        viewModelScope.launch(Dispatchers.IO){
            getWorksDataBlock(pageNum,isRefresh)
        }
    }

    /**
     *        个人主页
     */
    fun getWorksDataById(isRefresh: Boolean,accountId:Int,pageNum: Int = 0) {
        viewModelScope.launch(Dispatchers.IO){
            // The task receives the launching coroutine scope through invoke(this).
            GetWorksDataByIdTask(pageNum,this@MyListViewModel,isRefresh,accountId)(this)
        }

    }

    fun getWorkAmount(worksId:Int){
        viewModelScope.launch(Dispatchers.IO){
            // The body is a JSON object with a single key; for example, worksId 42 becomes
            // {"worksId":42}.
            IHttp.instance.createRequest().params(gson.toJson(mapOf("worksId" to worksId)))
                .executeTest2(::getWorkAmountApiCall, GetWorkAmountSuccess(this@MyListViewModel), GetWorkAmountError(this@MyListViewModel))
        }
    }

    fun stopWorkShow(worksId:Int){
        viewModelScope.launch(Dispatchers.IO){
            // stopWorkShow sends the same body shape as getWorkAmount but with a different request
            // function and different handlers.
            IHttp.instance.createRequest()
                .params(gson.toJson(mapOf("worksId" to worksId)))
                .executeTest2(::stopWorkRequest, StopWorkSuccessHandler(this@MyListViewModel), StopWorkErrorHandler(this@MyListViewModel))
        }
    }

    fun continueWorkShow(worksId:Int){
        viewModelScope.launch(Dispatchers.IO){
            // This call passes a bound invoke reference to each object, while the other worksId
            // calls pass plain function or handler references.
            IHttp.instance.createRequest()
                .params(gson.toJson(mapOf("worksId" to worksId)))
                .executeTest2(ContinueWorkShowRequest()::invoke, ContinueWorkShowSuccess(this@MyListViewModel)::invoke, ContinueWorkShowError(this@MyListViewModel)::invoke)
        }
    }

    fun refund(worksId:Int){
        viewModelScope.launch(Dispatchers.IO){
            // RefundApi::invoke is referenced on the type itself, not on a new instance.
            IHttp.instance.createRequest()
                .params(gson.toJson(mapOf("worksId" to worksId)))
                .executeTest2(RefundApi::invoke, RefundSuccess(this@MyListViewModel)::invoke, RefundErrorHandler(this@MyListViewModel))
        }
    }


    fun getMyCollect(isRefresh: Boolean, pageNum: Int = 0) {
        viewModelScope.launch(Dispatchers.IO){
            // This action is invoked with no scope argument, unlike GetWorksDataByIdTask.
            MyListViewModelGetMyCollect(pageNum,this@MyListViewModel,isRefresh)()

        }
    }

    fun getMyCollectById(isRefresh: Boolean,accountId:Int, pageNum: Int = 0) {
        viewModelScope.launch(Dispatchers.IO){
            MyListViewModelGetMyCollectById(pageNum,this@MyListViewModel,isRefresh,accountId)()
        }
    }

    fun getMyLike(isRefresh: Boolean, pageNum: Int = 0){
        viewModelScope.launch(Dispatchers.IO){
            MyListViewModelGetMyLike(pageNum,this@MyListViewModel,isRefresh)()
        }
    }

    fun getMyLikeById(isRefresh: Boolean,accountId:Int, pageNum: Int = 0){
        viewModelScope.launch(Dispatchers.IO){
            getMyLikeByIdBlock(pageNum,isRefresh,accountId)
        }
    }

    /**
     * This query takes no page number; it filters by classificationType, promotionStatus and a
     * list of work states.
     */
    fun getWorksDataWithState(isRefresh: Boolean, classificationType:Int,promotionStatus:Int,worksStatusList: ArrayList<Int>){
        viewModelScope.launch(Dispatchers.IO) {
            GetWorksStateTask(isRefresh,this@MyListViewModel,classificationType,promotionStatus,worksStatusList)(this)
        }
    }


    fun appealWorks(worksId:Int,appealContent:String){
        viewModelScope.launch(Dispatchers.IO) {
            AppealWorksAction(worksId,appealContent,this@MyListViewModel)(this)
        }
    }

    /**
     * exceptionTypeList and appealContent go to AppealAccountAction, together with this view model
     * and the launching scope.
     */
    fun appealAccount(exceptionTypeList: ArrayList<String>, appealContent: String){
        viewModelScope.launch(Dispatchers.IO) {
            AppealAccountAction(exceptionTypeList,appealContent,this@MyListViewModel)(this)
        }
    }


}
