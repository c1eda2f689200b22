/*
 * Creates ApiService from the given Retrofit and posts the body to getChildComment.
 */
package com.elronor.wegoapp.ui.video

import com.elronor.wegoapp.net.ApiService
import okhttp3.RequestBody
import retrofit2.Retrofit

suspend fun fetchChildComment(retrofit: Retrofit, body: RequestBody) = retrofit.create(ApiService::class.java)
    .getChildComment(body)
