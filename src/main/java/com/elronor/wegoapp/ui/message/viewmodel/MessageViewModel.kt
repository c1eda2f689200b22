/*
 * Loads paged "zan", comment and fans message lists from ApiService, and also sends follow and
 * video-detail requests. Each outcome goes out through a one-shot SingleLiveEvent that a screen
 * observes. Every call builds a JSON body with Gson and launches on viewModelScope with
 * Dispatchers.IO. It then hands an ApiService call, a success lambda and an error lambda to
 * IHttp's executeTest2. The three list loaders share the pageNum counter, and list failures also
 * go to onErr.
 */
package com.elronor.wegoapp.ui.message.viewmodel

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
import com.elronor.wegoapp.net.bean.MessageParamsBean
import com.elronor.wegoapp.net.bean.MessageZanBean
import com.elronor.wegoapp.net.bean.MsgCommentBean
import com.elronor.wegoapp.net.bean.MsgFansBean
import com.elronor.wegoapp.net.bean.PageInfo
import com.elronor.wegoapp.net.bean.WorksBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageViewModel(context: Application) : BaseViewModel(context) {
    private var gson : Gson = Gson()
    private var pageSize = 10
    /**
     * The same counter serves all three lists, so a load-more on one list continues from the page
     * last reached by whichever loader ran before it.
     */
    var pageNum = 1
    private var mapPage : Map<Int,Int> = mutableMapOf()

    /**
     * Each list event wraps the data in a RefreshTagModel tagged 0 for a refresh result and 1 for
     * a load-more result, letting the observer choose between replacing and appending.
     */
    val onGetMsgZanSuccess = SingleLiveEvent<RefreshTagModel<List<MessageZanBean>>>()
    val onGetMsgCommentSuccess = SingleLiveEvent<RefreshTagModel<List<MsgCommentBean>>>()
    val onGetMsgFansSuccess = SingleLiveEvent<RefreshTagModel<List<MsgFansBean>>>()
    /**
     * Carries back the list position given to follow, not any server data.
     */
    val onFollowSuccess = SingleLiveEvent<Int>()
    val onGetVideoDetailSuccess = SingleLiveEvent<WorksBean>()

    /**
     * Pass isRefresh true to restart at page 1, or false to advance to the next page. The body
     * asks for pageNum with a page size of 10.
     */
    fun getMsgZanData(isRefresh:Boolean){
        if(isRefresh){
            pageNum = 1
        }else{
            pageNum++
        }
        viewModelScope.launch(Dispatchers.IO) {
            IHttp
                .getInstance()
                .createRequest()
                .params(Gson().toJson(MessageParamsBean(PageInfo(false,pageNum,10))))
                .executeTest2({ retrofit, body ->
                    retrofit.create(ApiService::class.java)
                        .getMsgZan(body)
                }, { result ->
                    if(isRefresh){
                        // A null data field becomes an empty list, so observers always receive a
                        // non-null list.
                        onGetMsgZanSuccess.value = RefreshTagModel(0,result.data?: arrayListOf()) }
                    else{
                        onGetMsgZanSuccess.value = RefreshTagModel(1,result.data?: arrayListOf()) }

                }, { error ->
                    onErr.value = ErrorMsg(error.code, error.message)
                    // For example, after a refresh pageNum is 1 and a load-more raises it to 2. If
                    // that call fails, it drops back to 1, so the next load-more asks for page 2
                    // again. A failed refresh leaves pageNum at 1.
                    if(!isRefresh){
                        pageNum--
                    }
                    ToastUtils.showShort(error.message)
                })
        }
    }

    /**
     * Follows the same paging, tagging and rollback rules as getMsgZanData, but calls
     * getMsgComment.
     */
    fun getMsgCommentData(isRefresh: Boolean){
        if(isRefresh){
            pageNum = 1
        }else{
            pageNum++
        }
        viewModelScope.launch(Dispatchers.IO) {
            IHttp
                .getInstance()
                .createRequest()
                .params(Gson().toJson(MessageParamsBean(PageInfo(false,pageNum,10))))
                .executeTest2({ retrofit, body ->
                    retrofit.create(ApiService::class.java)
                        .getMsgComment(body)
                }, { result ->
                    if(isRefresh){
                        onGetMsgCommentSuccess.value = RefreshTagModel(0,result.data?: arrayListOf()) }
                    else{
                        onGetMsgCommentSuccess.value = RefreshTagModel(1,result.data?: arrayListOf()) }

                }, { error ->
                    onErr.value = ErrorMsg(error.code, error.message)
                    if(!isRefresh){
                        pageNum--
                    }
                    ToastUtils.showShort(error.message)
                })
        }
    }

    /**
     * Follows the same paging, tagging and rollback rules as getMsgZanData, but calls getMsgFans.
     */
    fun getMsgFansData(isRefresh:Boolean){
        if(isRefresh){
            pageNum = 1
        }else{
            pageNum++
        }
        viewModelScope.launch(Dispatchers.IO) {
            IHttp
                .getInstance()
                .createRequest()
                .params(Gson().toJson(MessageParamsBean(PageInfo(false,pageNum,10))))
                .executeTest2({ retrofit, body ->
                    retrofit.create(ApiService::class.java)
                        .getMsgFans(body)
                }, { result ->
                    if(isRefresh){
                        onGetMsgFansSuccess.value = RefreshTagModel(0,result.data?: arrayListOf()) }
                    else{
                        onGetMsgFansSuccess.value = RefreshTagModel(1,result.data?: arrayListOf()) }

                }, { error ->
                    onErr.value = ErrorMsg(error.code, error.message)
                    if(!isRefresh){
                        pageNum--
                    }
                    ToastUtils.showShort(error.message)
                })
        }
    }

    /**
     * Sends only {"accountId": ...} as the body. Errors show a toast and leave onErr untouched.
     */
    fun follow(accountId: String,position:Int){
        viewModelScope.launch(Dispatchers.IO) {
            IHttp
                .getInstance()
                .createRequest()
                .params(gson.toJson(mapOf("accountId" to accountId)))
                .executeTest2({ retrofit, body ->
                    retrofit.create(ApiService::class.java)
                        .follow(body)
                }, { _ ->
                    onFollowSuccess.value = position
                }, { error ->
                    ToastUtils.showShort(error.message)
                })
        }
    }

    /**
     * Sends {"worksId": ...} and publishes the returned data as it is. Errors only show a toast.
     */
    fun getVideoDetail(worksId: String){
        viewModelScope.launch(Dispatchers.IO) {
            IHttp
                .getInstance()
                .createRequest()
                .params(gson.toJson(mapOf("worksId" to worksId)))
                .executeTest2({ retrofit, body ->
                    retrofit.create(ApiService::class.java)
                        .getVideoDetail(body)
                }, { result ->
                    onGetVideoDetailSuccess.value = result.data
                }, { error ->
                    ToastUtils.showShort(error.message)
                })
        }
    }
}
