/*
 * Sends two kinds of contact report to the server, each carrying the same three fields as a JSON
 * body, on the IO dispatcher inside viewModelScope. Each request's lambda creates ApiService from
 * the supplied Retrofit and calls its own endpoint. Success passes the response data to a one-shot
 * event for that report. Failure from either report goes to the shared onErr and a short toast.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServiceViewModel(context: Application) : BaseViewModel(context) {

    /**
     * Both report methods use this Gson to turn the three-field map into the request body string.
     */
    private var gson = Gson()

    val onAdSuccess: SingleLiveEvent<String> = SingleLiveEvent()
    val onInfoSuccess: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * For inputs "A", "1", "B" the body is
     * {"contactName":"A","contactPhone":"1","organizationName":"B"}, because mapOf keeps insertion
     * order.
     */
    fun adReport(contactName: String, contactPhone: String, organizationName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.instance.createRequest()
                .params(
                    gson.toJson(
                        mapOf<String, String>(
                            "contactName" to contactName,
                            "contactPhone" to contactPhone,
                            "organizationName" to organizationName
                        )
                    )
                )
                .executeTest2({ retrofit, body ->
                    retrofit.create(ApiService::class.java).reportAd(body)
                }, {
                    onAdSuccess.value = it.data
                }, {
                    // Failures from both reports share onErr, so an observer cannot tell which
                    // request failed.
                    onErr.value = ErrorMsg(it.code, it.message)
                    ToastUtils.showShort(it.message)
                })
        }
    }

    /**
     * Builds the same body as adReport but calls reportInfo and signals onInfoSuccess.
     */
    fun infoReport(contactName: String, contactPhone: String, organizationName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.instance.createRequest()
                .params(
                    gson.toJson(
                        mapOf<String, String>(
                            "contactName" to contactName,
                            "contactPhone" to contactPhone,
                            "organizationName" to organizationName
                        )
                    )
                )
                .executeTest2({ retrofit, body ->
                    retrofit.create(ApiService::class.java).reportInfo(body)
                }, {
                    onInfoSuccess.value = it.data
                }, {
                    onErr.value = ErrorMsg(it.code, it.message)
                    ToastUtils.showShort(it.message)
                })
        }
    }

}
