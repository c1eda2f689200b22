/*
 * Sends a prepared request body to the refund endpoint and returns the untyped wrapped response.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import okhttp3.RequestBody
import retrofit2.Retrofit

internal object RefundApi {
    suspend operator fun invoke(retrofit: Retrofit, requestBody: RequestBody): BaseResponse<Any> {
        return retrofit.create(ApiService::class.java).refundWork(requestBody)

    }
}
