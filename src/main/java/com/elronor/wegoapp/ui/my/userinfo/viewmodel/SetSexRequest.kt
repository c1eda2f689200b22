/*
 * Sends the request body to the setSex endpoint of ApiService and returns its BaseResponse,
 * building the service from the given Retrofit on every call.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService

import okhttp3.RequestBody

import retrofit2.Retrofit

suspend fun setSexRequest(retrofit: Retrofit, body: RequestBody): BaseResponse<String> {
    return retrofit.create(ApiService::class.java).setSex(body)
}
