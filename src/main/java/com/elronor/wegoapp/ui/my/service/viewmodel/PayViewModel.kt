/*
 * Sends three JSON requests through the IHttp client to ApiService calls: a promotion fee
 * calculation, a prepay order for a work, and a payment status lookup. Each method starts its own
 * coroutine in viewModelScope on the IO dispatcher, so the caller is not blocked and the request
 * is cancelled when the view model is cleared. A success publishes the response data on the event
 * field for that request, while any failure goes to the shared onErr field and a toast. The
 * methods share only the Gson instance and need no particular call order.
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
import com.elronor.wegoapp.net.bean.CalculatePromotionFeeBean
import com.elronor.wegoapp.net.bean.OrderBean
import com.elronor.wegoapp.net.bean.PayStatusBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PayViewModel(context: Application) : BaseViewModel(context) {

    /**
     * Each of these three fields receives only the data part of its response, set from the success
     * callback of executeTest2.
     */
    val onCalculateSuccess = SingleLiveEvent<CalculatePromotionFeeBean>()
    val onOrderSuccess = SingleLiveEvent<OrderBean>()
    val onGetPayStatusSuccess = SingleLiveEvent<PayStatusBean>()

    private var gson = Gson()

    //计算
    fun calculate(promotionTypeId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The body carries payMode fixed at 2 plus the caller's promotion type id.
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "payMode" to 2,
                            "promotionTypeId" to promotionTypeId
                        )
                    )
                )
                .executeTest2({ retrofit, requestBody ->
                    retrofit.create(ApiService::class.java).costWork(requestBody)
                }, { scope, result ->
                    onCalculateSuccess.value = result.data
                }, { scope, result ->
                    onErr.value = ErrorMsg(result.code, result.message)
                    // A failure reaches the user twice: the code and message go to onErr for
                    // observers, and the message is also shown at once as a short toast.
                    ToastUtils.showShort(result.message)
                })
        }
    }

    //下单
    fun order0(funBeanTotalAmount: Float, promotionTypeId: Int, totalAmount: Float, worksId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // mapOf keeps insertion order, so order0(12.5f, 3, 20.0f, 7) sends
            // {"payMode":2,"funBeanTotalAmount":12.5,"promotionTypeId":3,"totalAmount":20.0,"worksId":7}.
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "payMode" to 2,
                            "funBeanTotalAmount" to funBeanTotalAmount,
                            "promotionTypeId" to promotionTypeId,
                            "totalAmount" to totalAmount,
                            "worksId" to worksId,
                        )
                    )
                )
                .executeTest2({ retrofit, requestBody ->
                    retrofit.create(ApiService::class.java).getPrepayOrderOfWorks(requestBody)
                }, { scope, result ->
                    onOrderSuccess.value = result.data
                }, { scope, result ->
                    onErr.value = ErrorMsg(result.code, result.message)
                    ToastUtils.showShort(result.message)
                })
        }
    }


    //支付状态
    fun getPayStatus(paymentOrderNo: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the other two requests, this body holds only paymentOrderNo and has no
            // payMode.
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "paymentOrderNo" to paymentOrderNo,
                        )
                    )
                )
                .executeTest2({ retrofit, requestBody ->
                    retrofit.create(ApiService::class.java).getPayStatus(requestBody)
                }, { scope, result ->
                    onGetPayStatusSuccess.value = result.data
                }, { scope, result ->
                    onErr.value = ErrorMsg(result.code, result.message)
                    ToastUtils.showShort(result.message)
                })
        }
    }

}
