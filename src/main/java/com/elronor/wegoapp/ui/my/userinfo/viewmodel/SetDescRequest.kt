/*
 * Builds the description-update call by creating ApiService from this Retrofit and passing the
 * body to setDesc.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import okhttp3.RequestBody
import retrofit2.Retrofit

suspend fun Retrofit.setDescRequest(body: RequestBody): BaseResponse<String> =
    create(ApiService::class.java).setDesc(body)
