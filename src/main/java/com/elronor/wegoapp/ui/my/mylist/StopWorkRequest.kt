/*
 * Creates the ApiService proxy from the given Retrofit instance and suspends on its stopWork call,
 * returning the raw BaseResponse.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import okhttp3.RequestBody
import retrofit2.Retrofit

//停工
internal suspend fun stopWorkRequest(retrofit: Retrofit, body: RequestBody): BaseResponse<*> {
    return retrofit.create(ApiService::class.java).stopWork(body)
}
