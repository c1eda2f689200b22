/*
 * Sends a prepared request body to the service's works state endpoint and returns the wrapped
 * ArrayList of works. It does this through an ApiService proxy built from the given Retrofit.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.WorksBean
import okhttp3.RequestBody
import retrofit2.Retrofit

internal object GetWorksStateApi {
    suspend operator fun invoke(retrofit: Retrofit, requestBody: RequestBody): BaseResponse<ArrayList<WorksBean>> {
        return retrofit.create(ApiService::class.java).getWorksState(requestBody)

    }
}
