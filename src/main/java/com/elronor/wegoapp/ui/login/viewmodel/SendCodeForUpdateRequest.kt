/*
 * Request step for the update-code flow, sending the given body through
 * ApiService.sendCodeForUpdate and returning the BaseResponse as is.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.SendCodeBean
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.create

class SendCodeForUpdateRequest :
    suspend (Retrofit, RequestBody) -> BaseResponse<SendCodeBean?> {

    override suspend fun invoke(
        retrofit: Retrofit,
        body: RequestBody
    ): BaseResponse<SendCodeBean?> {
        // A new service proxy is built on each call.
        val service = retrofit.create<ApiService>()
        return service.sendCodeForUpdate(body)
    }
}
