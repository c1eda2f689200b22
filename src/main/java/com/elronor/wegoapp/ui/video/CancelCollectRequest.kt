/*
 * Sends a cancel-collect request by creating the ApiService proxy from the given Retrofit and
 * passing the body through.
 */
package com.elronor.wegoapp.ui.video

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import okhttp3.RequestBody
import retrofit2.Retrofit

suspend fun VideoActivity.cancelCollectRequest(
    retrofit: Retrofit,
    body: RequestBody
): BaseResponse<String> = retrofit.create(ApiService::class.java).cancelCollect(body)
