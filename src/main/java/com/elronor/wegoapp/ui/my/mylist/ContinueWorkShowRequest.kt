/*
 * Builds the continueWork call from the given Retrofit instance and an already prepared request
 * body, returning its untyped BaseResponse.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import okhttp3.RequestBody
import retrofit2.Retrofit

class ContinueWorkShowRequest {
    suspend operator fun invoke(
        retrofit: Retrofit,
        body: RequestBody
    ): BaseResponse<Any> = retrofit.create(ApiService::class.java).continueWork(body)
}
