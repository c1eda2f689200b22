/*
 * Creates ApiService from the given Retrofit and returns the wrapped WorksBean list that
 * getMyWorks sends back for the serialised body.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.WorksBean
import okhttp3.RequestBody
import retrofit2.Retrofit

suspend fun getWorksDataApiCall(
    retrofit: Retrofit,
    body: RequestBody
): BaseResponse<List<WorksBean>> {
    return retrofit.create(ApiService::class.java).getMyWorks(body)
}
