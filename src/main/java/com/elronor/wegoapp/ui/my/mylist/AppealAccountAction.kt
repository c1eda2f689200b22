/*
 * Sends an account appeal: the exception types and appeal text are serialized into one JSON body
 * for the appealAccount endpoint, and the result is reported through fields of the shared
 * MyListViewModel.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.base.ErrorMsg
import com.elronor.wegoapp.net.ApiService
import kotlinx.coroutines.CoroutineScope

class AppealAccountAction constructor(
    private val exceptionTypeList: ArrayList<String>,
    private val appealContent: String,
    private val model: MyListViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The first lambda turns the prepared body into the appealAccount call; the second handles
        // success and the third handles the error.
        IHttp.instance.createRequest()
            .params(
                Gson().toJson(
                    mapOf(
                        "exceptionTypeList" to exceptionTypeList,
                        "appealContent" to appealContent
                    )
                )
            ).executeTest2(
                { retrofit, body ->
                    retrofit.create(ApiService::class.java).appealAccount(body)
                },
                {
                    // An empty string only signals completion, so observers get no payload.
                    model.onAppealAccountSuccess.value = ""
                },
                { error ->
                    model.onErr.value = ErrorMsg(error.code, error.message)
                    ToastUtils.showShort(error.message)
                }
            )
    }
}
