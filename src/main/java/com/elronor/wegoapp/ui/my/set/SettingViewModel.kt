/*
 * Sends settings-screen requests (feedback, account list, account switching) to ApiService through
 * IHttp. Each method starts a coroutine on the IO dispatcher and turns its arguments into a JSON
 * body with the shared Gson instance. It then hands executeTest2 three lambdas: one that builds
 * the Retrofit call, one that pushes the response data into that method's event field, and one
 * that reports failures through onErr and a toast.
 */
package com.elronor.wegoapp.ui.my.set

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.base.ErrorMsg
import com.elronor.wegoapp.base.BaseViewModel
import com.elronor.wegoapp.base.SingleLiveEvent
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.AccountBean
import com.elronor.wegoapp.net.bean.UserBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingViewModel(context: Application) : BaseViewModel(context) {
    /**
     * One Gson instance is reused to serialize the body for every request in this class.
     */
    private var gson: Gson = Gson()
    val onOpinionSuccess = SingleLiveEvent<String?>()
    /**
     * Gson writes the map as a JSON object with the list as an array, e.g. content "hi" and
     * fileUrl ["a"] become {"content":"hi","fileUrl":["a"]}.
     */
    fun opinion(content: String, fileUrl: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest().params(
                gson.toJson(
                    mapOf(
                        "content" to content,
                        "fileUrl" to fileUrl
                    )
                )
            )
                .executeTest2<String>(
                    { retrofit, json ->
                        retrofit.create(ApiService::class.java).opinion(json)
                    },
                    { _, success ->
                        onOpinionSuccess.value = success.data
                    },
                    { _, error ->
                        onErr.value = ErrorMsg(error.code, error.message)
                        // Failures take two paths: the error code and message go into onErr for
                        // observers, and the message is shown as a short toast.
                        ToastUtils.showShort(error.message)
                    }
                )
        }
    }


    val onGetAccountListSuccess = SingleLiveEvent<List<AccountBean>?>()
    fun getAccountList() {
        viewModelScope.launch(Dispatchers.IO) {
            // No params call is made here, so the request carries no body built in this class.
            IHttp.getInstance().createRequest().executeTest2<List<AccountBean>>(
                { retrofit, json ->
                    retrofit.create(ApiService::class.java).getAccountList(json)
                },
                { _, success ->
                    onGetAccountListSuccess.value = success.data
                },
                { _, error ->
                    onErr.value = ErrorMsg(error.code, error.message)
                    ToastUtils.showShort(error.message)
                }
            )
        }
    }


    val onChangeAccountSuccess = SingleLiveEvent<UserBean>()
    fun changeAccount(accountId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The id is serialized as a JSON number, e.g. 7 becomes {"accountId":7}.
            IHttp.getInstance().createRequest().params(
                gson.toJson(
                    mapOf(
                        "accountId" to accountId
                    )
                )
            )
                .executeTest2<UserBean>(
                    { retrofit, json ->
                        retrofit.create(ApiService::class.java).changeAccount(json)
                    },
                    { _, success ->
                        onChangeAccountSuccess.value = success.data
                    },
                    { _, error ->
                        onErr.value = ErrorMsg(error.code, error.message)
                        ToastUtils.showShort(error.message)
                    }
                )
        }
    }
}
