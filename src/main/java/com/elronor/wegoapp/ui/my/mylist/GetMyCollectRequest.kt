/*
 * Creates the getMyCollect call on the given Retrofit instance with a prepared body, returning a
 * response whose data is a list of WorksBean.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.WorksBean
import okhttp3.RequestBody
import retrofit2.Retrofit

class GetMyCollectRequest {
    suspend operator fun invoke(
        retrofit: Retrofit,
        body: RequestBody
    ): BaseResponse<List<WorksBean>> =
        retrofit.create(ApiService::class.java).getMyCollect(body)
}
