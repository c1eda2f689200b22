/*
 * Sends the wallet's server requests for the UI: reading the wallet, listing exchange options,
 * binding an account by code, placing an order, withdrawing, refunding and cashing out. Each
 * public method launches a coroutine on the IO dispatcher in viewModelScope, turns its parameters
 * into a JSON string and hands executeTest2 three lambdas: one that builds the ApiService call
 * from the Retrofit instance and request body, one for ApiResult.Success and one for
 * ApiResult.Error. A success goes to that request's own event field, while an error from any
 * method goes to the shared onErr as an ErrorMsg holding its code and message. The methods share
 * no request state, so they can be called in any order, and their results arrive later through
 * observers.
 */
package com.elronor.wegoapp.ui.my.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.base.BaseViewModel
import com.elronor.wegoapp.base.SingleLiveEvent
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.CommonBean
import com.elronor.wegoapp.net.bean.OrderBean
import com.elronor.wegoapp.net.bean.WalletBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WalletViewModel(context: Application) : BaseViewModel(context) {

    /**
     * Shared serializer used by getConvert; the other methods build a new Gson for each call,
     * which gives the same JSON for these plain maps.
     */
    private var gson = Gson()

    /**
     * There is one event per request kind, so the UI observes the field that matches the call it
     * made; a success only ever reaches its own field.
     */
    val onGetWalletSuccess = SingleLiveEvent<WalletBean>()
    val onConvertSuccess = SingleLiveEvent<List<CommonBean>>()
    val onBindWxSuccess = SingleLiveEvent<String>()
    val onOrderSuccess = SingleLiveEvent<OrderBean>()
    val onWithdrawalSuccess = SingleLiveEvent<String>()
    val onRefundSuccess = SingleLiveEvent<String>()
    val onCashingSuccess = SingleLiveEvent<String>()

    /**
     * No params are set before executing, and the WalletBean in the success result goes to
     * onGetWalletSuccess as it is.
     */
    fun getWallet() {
        viewModelScope.launch(Dispatchers.IO) {
            // The first lambda only builds the Retrofit call from requestBody. The outcome reaches
            // the second lambda as ApiResult.Success or the third as ApiResult.Error.
            IHttp.getInstance().createRequest()
                .executeTest2(
                    { retrofit, requestBody ->
                        retrofit.create(ApiService::class.java).getWallet(requestBody)
                    },
                    { data: ApiResult.Success<WalletBean> ->
                        onGetWalletSuccess.value = data.data
                    },
                    { error: ApiResult.Error ->
                        onErr.value = ErrorMsg(error.code, error.message)
                    }

                )
        }
    }

    fun getConvert() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>()
            // The only parameter is this fixed dictionary code. The ArrayList in the success
            // result is assigned to onConvertSuccess, whose type is List.
            params["dictionaryCode"] = "FUN_BEANS_EXCHANGE"
            IHttp.getInstance().createRequest()
                .params(gson.toJson(params))
                .executeTest2(
                    { retrofit, requestBody ->
                        retrofit.create(ApiService::class.java).getItemList(requestBody)
                    },
                    { data: ApiResult.Success<ArrayList<CommonBean>> ->
                        onConvertSuccess.value = data.data
                    },
                    { error: ApiResult.Error ->
                        onErr.value = ErrorMsg(error.code, error.message)
                    }
                )
        }
    }

    /**
     * The code is passed on unchanged as the only field, so "abc" is sent as {"code":"abc"}.
     */
    fun bindWx(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>()
            params["code"] = code
            IHttp.getInstance().createRequest()
                .params(Gson().toJson(params))
                .executeTest2(
                    { retrofit, requestBody ->
                        retrofit.create(ApiService::class.java).bindWx(requestBody)
                    },
                    { data: ApiResult.Success<String> ->
                        onBindWxSuccess.value = data.data
                    },
                    { error: ApiResult.Error ->
                        onErr.value = ErrorMsg(error.code, error.message)
                    }

                )
        }
    }

    fun order() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>()
            // payMode is a fixed integer, so every order from this method has the same body,
            // {"payMode":2}.
            params["payMode"] = 2
            IHttp.getInstance().createRequest()
                .params(Gson().toJson(params))
                .executeTest2(
                    { retrofit, requestBody ->
                        retrofit.create(ApiService::class.java).orderWallet(requestBody)
                    },
                    { data: ApiResult.Success<OrderBean> ->
                        onOrderSuccess.value = data.data
                    },
                    { error: ApiResult.Error ->
                        onErr.value = ErrorMsg(error.code, error.message)
                    }
                )
        }
    }

    /**
     * The Float becomes a JSON number, so 12.5f is sent as {"cashOutTotalAmount":12.5}. No range
     * check happens here, so zero or negative amounts are sent as they are.
     */
    fun withdrawal(cashOutTotalAmount: Float) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>()
            params["cashOutTotalAmount"] = cashOutTotalAmount
            IHttp.getInstance().createRequest()
                .params(Gson().toJson(params))
                .executeTest2(
                    { retrofit, requestBody ->
                        retrofit.create(ApiService::class.java).withdrawal(requestBody)
                    },
                    { data: ApiResult.Success<String> ->
                        onWithdrawalSuccess.value = data.data
                    },
                    { error: ApiResult.Error ->
                        onErr.value = ErrorMsg(error.code, error.message)
                    }

                )
        }
    }

    fun refund(paymentOrderNo: String, refundCashAmount: Float) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>()
            params["paymentOrderNo"] = paymentOrderNo
            params["refundCashAmount"] = refundCashAmount
            // refundFunBeansAmount is always 0, so this refund only asks for cash. mutableMapOf
            // keeps insertion order, so refund("P1", 3.0f) sends
            // {"paymentOrderNo":"P1","refundCashAmount":3.0,"refundFunBeansAmount":0}.
            params["refundFunBeansAmount"] = 0
            IHttp.getInstance().createRequest()
                .params(Gson().toJson(params))
                .executeTest2(
                    { retrofit, requestBody ->
                        retrofit.create(ApiService::class.java).refund(requestBody)
                    },
                    { data: ApiResult.Success<String> ->
                        onRefundSuccess.value = data.data
                    },
                    { error: ApiResult.Error ->
                        onErr.value = ErrorMsg(error.code, error.message)
                    }

                )
        }
    }

    /**
     * This follows the same pattern as withdrawal, but the amount goes in the cashFunBeansAmount
     * field, and the server's String reply reaches onCashingSuccess.
     */
    fun cashing(cashFunBeansAmount: Float) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>()
            params["cashFunBeansAmount"] = cashFunBeansAmount

            // As in every method here, a failure goes to the shared onErr, so that event alone
            // does not show which request failed.
            IHttp.getInstance().createRequest()
                .params(Gson().toJson(params))
                .executeTest2(
                    { retrofit, requestBody ->
                        retrofit.create(ApiService::class.java).cashing(requestBody)
                    },
                    { data: ApiResult.Success<String> ->
                        onCashingSuccess.value = data.data
                    },
                    { error: ApiResult.Error ->
                        onErr.value = ErrorMsg(error.code, error.message)
                    }

                )
        }
    }


}
