/*
 * Request step for the like call. It creates the ApiService from the supplied Retrofit and sends
 * the prepared JSON body to getMyLike, returning the wrapped list of works.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.WorksBean
import okhttp3.RequestBody
import retrofit2.Retrofit

class MyListViewModelGetMyLikeRequest : suspend (Retrofit, RequestBody) -> BaseResponse<List<WorksBean>> {
    override suspend operator fun invoke(
        retrofit: Retrofit,
        body: RequestBody
    ): BaseResponse<List<WorksBean>> {

        return retrofit
            .create(ApiService::class.java)
            .getMyLike(body)
    }
}
