package com.elronor.wegoapp.ui.video

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import okhttp3.RequestBody
import retrofit2.Retrofit

/**
 * Each read returns a new lambda. With a Retrofit receiver, it creates ApiService and posts the
 * body to addComment.
 */
val addCommentRequest: suspend Retrofit.(RequestBody) -> BaseResponse<String>
    get() {
        return {
            this.create(ApiService::class.java).addComment(it)
        }
    }
