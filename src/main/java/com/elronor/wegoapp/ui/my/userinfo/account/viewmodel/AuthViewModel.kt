/*
 * Sends three account requests (personal identity verification, business premises verification and
 * keyword address search) and reports each outcome through a single-fire event. Each public method
 * turns its arguments into a JSON object with Gson, launches a coroutine in viewModelScope on the
 * IO dispatcher, and passes the body to IHttp, whose lambda picks the matching ApiService
 * endpoint. On success, the response data goes to that method's own event. On failure, the code
 * and message go to the shared onErr and a short toast shows the message. The methods are
 * independent and can be called in any order.
 */
package com.elronor.wegoapp.ui.my.userinfo.account.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.base.ErrorMsg
import com.elronor.wegoapp.base.BaseViewModel
import com.elronor.wegoapp.base.SingleLiveEvent
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.AddressSearchBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthViewModel(context: Application) : BaseViewModel(context) {

    /**
     * Receives the response data string when authPerson succeeds.
     */
    val onAuthSuccess = SingleLiveEvent<String>()
    val onAuthBusinessSuccess = SingleLiveEvent<String>()  // 场所认证成功事件
    val onGetAddressListSuccess = SingleLiveEvent<List<AddressSearchBean>>()  // 地图搜索地址成功事件

    /**
     * A single Gson instance builds the request body for all three methods; each map becomes a
     * JSON object keyed by its map keys.
     */
    private var gson = Gson()

    /**
     * Both values are sent as given with no checks here, so an empty name or ID number reaches the
     * server as "".
     */
    fun authPerson(
        personalName: String,
        personalIdCardNo: String
    ) {
        // Because the launch is in viewModelScope, the request's coroutine is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // The lambda receives a service factory s and the serialized body and calls
            // authPersonal. On error, the code and message go to onErr for observers and are also
            // shown as a toast.
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf<String, String>(
                            "personalName" to personalName,
                            "personalIdCardNo" to personalIdCardNo
                        )
                    )
                )
                .executeTest2(
                    { s, body -> s.create(ApiService::class.java).authPersonal(body) },
                    success = {
                        onAuthSuccess.value = it.data
                    },
                    error = {
                        onErr.value = ErrorMsg(it.code, it.message)
                        ToastUtils.showShort(it.message)
                    })

        }
    }

    /**
     * Lists become JSON arrays, for example premiseUrls ["a.jpg","b.jpg"] and classificationIds
     * [1,3]. Latitude and longitude are sent as JSON strings, not numbers.
     */
    fun authBusiness(
        businessLicenseUrl: String,
        judicialPersonIdCardEmblemUrl: String,
        judicialPersonIdCardInfoUrl: String,
        premiseUrls: List<String>,
        classificationIds: List<Int>,
        provinceCode: String,
        provinceName: String,
        cityCode: String,
        cityName: String,
        countyCode: String,
        countyName: String,
        address: String,
        latitude: String,
        longitude: String,
        profile: String,
        houseNumber: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The map is typed Any so strings and lists fit in one body. It follows the same
            // success and error handling as authPerson but calls auth and fires
            // onAuthBusinessSuccess.
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf<String, Any>(
                            "businessLicenseUrl" to businessLicenseUrl,
                            "judicialPersonIdCardEmblemUrl" to judicialPersonIdCardEmblemUrl,
                            "judicialPersonIdCardInfoUrl" to judicialPersonIdCardInfoUrl,
                            "premiseUrls" to premiseUrls,
                            "classificationIds" to classificationIds,
                            "provinceCode" to provinceCode,
                            "provinceName" to provinceName,
                            "cityCode" to cityCode,
                            "cityName" to cityName,
                            "countyCode" to countyCode,
                            "countyName" to countyName,
                            "address" to address,
                            "latitude" to latitude,
                            "longitude" to longitude,
                            "profile" to profile,
                            "houseNumber" to houseNumber
                        )
                    )
                )
                .executeTest2(
                    { s, body -> s.create(ApiService::class.java).auth(body) },
                    success = {
                        onAuthBusinessSuccess.value = it.data
                    },
                    error = {
                        onErr.value = ErrorMsg(it.code, it.message)
                        ToastUtils.showShort(it.message)
                    })

        }
    }

    /**
     * Every call launches its own request, and each successful result posts its AddressSearchBean
     * list to onGetAddressListSuccess.
     */
    fun searchAddress(keyword: String, regionCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Here mapOf infers Map<String, String>, giving a body like
            // {"keyword":"park","regionCode":"310100"}.
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "keyword" to keyword,
                            "regionCode" to regionCode
                        )
                    )
                )
                .executeTest2(
                    { s, body -> s.create(ApiService::class.java).searchAddress(body) },
                    success = {
                        onGetAddressListSuccess.value = it.data
                    },
                    error = {
                        onErr.value = ErrorMsg(it.code, it.message)
                        ToastUtils.showShort(it.message)
                    })

        }
    }
}
