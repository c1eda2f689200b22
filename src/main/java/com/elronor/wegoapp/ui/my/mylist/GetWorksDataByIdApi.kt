/*
 * Sends a prepared request body to the service's by-id works endpoint and returns the wrapped list
 * of works. It does this by creating the ApiService proxy from the supplied Retrofit instance.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.WorksBean
import okhttp3.RequestBody
import retrofit2.Retrofit

internal object GetWorksDataByIdApi {
    suspend operator fun invoke(retrofit: Retrofit, requestBody: RequestBody): BaseResponse<List<WorksBean>> {
        return retrofit.create(ApiService::class.java).getMyWorksById(requestBody)

    }
}
