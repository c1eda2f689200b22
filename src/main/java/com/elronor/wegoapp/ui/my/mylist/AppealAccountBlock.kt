/*
 * Sends an account appeal: each call builds an ApiService from the given Retrofit and returns the
 * server's String response to the caller.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService

import okhttp3.RequestBody

import retrofit2.Retrofit

internal class AppealAccountBlock {
    suspend operator fun invoke(
        retrofit: Retrofit,
        body: RequestBody
    ): BaseResponse<String> {
        val  apiService = retrofit.create(ApiService::class.java)
        return apiService.appealAccount(body)
    }
}
