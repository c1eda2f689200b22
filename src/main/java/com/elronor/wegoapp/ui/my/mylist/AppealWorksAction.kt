/*
 * Sends an appeal for a single work: its id and the appeal text become one JSON body for the
 * appealWorks endpoint, and success or failure is pushed into MyListViewModel.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.base.ErrorMsg
import com.elronor.wegoapp.net.ApiService
import kotlinx.coroutines.CoroutineScope

class AppealWorksAction constructor(
    private val worksId: Int,
    private val appealContent: String,
    private val model: MyListViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        IHttp.instance.createRequest()
            .params(
                Gson().toJson(
                    mapOf(
                        "worksId" to worksId,
                        "appealContent" to appealContent
                    )
                )
            ).executeTest2(
                { retrofit, body -> retrofit.create(ApiService::class.java).appealWorks(body) },
                {
                    // Success carries no data; the empty string only tells observers that the
                    // appeal went through.
                    model.onAppealWorksSuccess.value = ""
                },
                { err ->
                    model.onErr.value = ErrorMsg(err.code, err.message)
                    ToastUtils.showShort(err.message)
                }
            )
    }
}
