/*
 * Fetches the list of CommonBean entries for a dictionary code over HTTP and passes the outcome to
 * observers. A successful list goes out through onGetItemListSuccess, and a failure goes into the
 * inherited onErr field along with a short toast.
 */
package com.elronor.wegoapp.ui.common

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.base.BaseViewModel
import com.elronor.wegoapp.base.SingleLiveEvent
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.CommonBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommonViewModel (context: Application) : BaseViewModel(context) {

    private var gson = Gson()
    /**
     * Receives the list from each successful getItemList request.
     */
    val onGetItemListSuccess = SingleLiveEvent<List<CommonBean>>()

    fun getItemList(dictionaryCode:String) {
        viewModelScope.launch(Dispatchers.IO) {
                // The body is a one-key JSON object, so "city" becomes {"dictionaryCode":"city"}.
                // The three lambdas given to executeTest2 build the ApiService call, handle
                // success and handle error, in that order.
                IHttp.getInstance().createRequest().params(gson.toJson(mapOf("dictionaryCode" to dictionaryCode))).executeTest2(
                    { retrofit, body ->
                        retrofit.create(ApiService::class.java).getItemList(body)
                    }, { scope, result: ApiResult.Success<ArrayList<CommonBean>> ->
                        onGetItemListSuccess.value = result.data
                    }, { scope, result: ApiResult.Error ->
                    onErr.value = ErrorMsg(result.code, result.message)
                    ToastUtils.showShort(result.message)
                }
                )
        }
    }
}
