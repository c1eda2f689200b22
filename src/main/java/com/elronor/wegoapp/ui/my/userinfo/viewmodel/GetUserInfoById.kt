/*
 * Fetches a user's info by account id through IHttp, passing a request builder plus the
 * GetUserInfo success and error handlers bound to this view model.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.google.gson.Gson
import com.mt.ihttp.IHttp

internal suspend fun UserInfoViewModel.getUserInfoById(accountId: Int) {
    IHttp.getInstance()
        .createRequest()
        .params(Gson().toJson(mapOf("accountId" to accountId)))
        .executeTest2(
            { retrofit, body -> getUserInfoByIdRequest(retrofit, body) },
            GetUserInfoSuccessHandler(this),
            GetUserInfoErrorHandler(this)
        )
}
