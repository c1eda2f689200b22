/*
 * Builds the ApiService from the given Retrofit instance and suspends while it fetches one page of
 * comments for the supplied request body.
 */
package com.elronor.wegoapp.ui.video

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.CommentBean
import okhttp3.RequestBody
import retrofit2.Retrofit

suspend fun fetchCommentList(retrofit: Retrofit, body: RequestBody): BaseResponse<List<CommentBean>> {
    // Retrofit builds a new service proxy on each call.
    return retrofit.create(ApiService::class.java).getComment(body)
}
