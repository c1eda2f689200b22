/*
 * Builds an ApiService from the given Retrofit and sends the like call, returning the server's
 * response wrapper.
 */
package com.elronor.wegoapp.ui.video

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import okhttp3.RequestBody
import retrofit2.Retrofit

suspend fun likeRequest(retrofit: Retrofit, body: RequestBody): BaseResponse<String> {
    return retrofit.create(ApiService::class.java).like(body = body)
}
