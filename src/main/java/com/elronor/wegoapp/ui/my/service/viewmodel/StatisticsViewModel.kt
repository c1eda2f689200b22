/*
 * Loads statistics from the backend and hands each kind of result to its own one-shot event. Each
 * of the four calls launches a coroutine, builds an IHttp request, picks its ApiService endpoint
 * in the getRetrofit lambda, and on success pushes result.data into the matching event. Every
 * failure goes to the shared onErr and a short toast. The two Top calls send no parameters, while
 * the per-work calls send a JSON body carrying worksId. No call depends on another, so they may
 * run in any order.
 */
package com.elronor.wegoapp.ui.my.service.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.base.ErrorMsg
import com.elronor.wegoapp.base.BaseViewModel
import com.elronor.wegoapp.base.SingleLiveEvent
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.StatisticsBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Application is passed to BaseViewModel, which supplies the onErr event used by every error
 * handler below.
 */
class StatisticsViewModel(context: Application) : BaseViewModel(context) {

    /**
     * Each event is typed nullable, so an observer can receive null when the response has no data.
     */
    val onGetWorkTopSuccess = SingleLiveEvent<StatisticsBean?>()
    val onGetWorkSuccess = SingleLiveEvent<StatisticsBean?>()
    val onGetInfoTopSuccess = SingleLiveEvent<StatisticsBean?>()
    val onGetInfoSuccess = SingleLiveEvent<StatisticsBean?>()

    /**
     * One Gson instance is reused to build request bodies, so worksId 7 becomes {"worksId":7}.
     */
    private var gson = Gson()

    fun getTop() {
        // viewModelScope cancels this request once the ViewModel is cleared, and Dispatchers.IO
        // keeps the network work off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance()
                .createRequest()
                .executeTest2(
                    getRetrofit = { retrofit, body ->
                        retrofit.create(ApiService::class.java).getWorkAllStatic(body)
                    },
                    success = { result ->
                        onGetWorkTopSuccess.value = result.data
                    },
                    error = { error ->
                        onErr.value = ErrorMsg(error.code, error.message)
                        ToastUtils.showShort(error.message)
                    }
                )
        }
    }

    /**
     * The worksId is sent as a JSON body, and the result goes to onGetWorkSuccess rather than the
     * Top event.
     */
    fun getWork(worksId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance()
                .createRequest()
                .params(gson.toJson(mapOf("worksId" to worksId)))
                .executeTest2(
                    getRetrofit = { retrofit, body ->
                        retrofit.create(ApiService::class.java).getWorkStatic(body)
                    },
                    success = { result ->
                        onGetWorkSuccess.value = result.data
                    },
                    error = { error ->
                        onErr.value = ErrorMsg(error.code, error.message)
                        ToastUtils.showShort(error.message)
                    }
                )
        }
    }

    /**
     * This takes no arguments and sends no params, like getTop, but it calls the info endpoint.
     */
    fun getInfoTop() {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance()
                .createRequest()
                .executeTest2(
                    getRetrofit = { retrofit, body ->
                        retrofit.create(ApiService::class.java).getInfoAllStatic(body)
                    },
                    success = { result ->
                        onGetInfoTopSuccess.value = result.data
                    },
                    error = { error ->
                        onErr.value = ErrorMsg(error.code, error.message)
                        ToastUtils.showShort(error.message)
                    }
                )
        }
    }

    /**
     * This sends the same body as getWork but calls getInfoStatic and fills onGetInfoSuccess.
     */
    fun getInfo(worksId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance()
                .createRequest()
                .params(gson.toJson(mapOf("worksId" to worksId)))
                .executeTest2(
                    getRetrofit = { retrofit, body ->
                        retrofit.create(ApiService::class.java).getInfoStatic(body)
                    },
                    success = { result ->
                        onGetInfoSuccess.value = result.data
                    },
                    error = { error ->
                        onErr.value = ErrorMsg(error.code, error.message)
                        ToastUtils.showShort(error.message)
                    }
                )
        }
    }
}
