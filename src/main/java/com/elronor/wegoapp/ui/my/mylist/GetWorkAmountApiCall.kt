/*
 * Creates ApiService from the passed Retrofit on each call and returns getWorkAmount's response.
 * Its (Retrofit, RequestBody) shape matches the other request functions here.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.WorkAmountBean
import okhttp3.RequestBody
import retrofit2.Retrofit

suspend fun getWorkAmountApiCall(
    retrofit: Retrofit,
    body: RequestBody
): BaseResponse<WorkAmountBean> {
    return retrofit.create(ApiService::class.java).getWorkAmount(body)
}
