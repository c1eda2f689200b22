/*
 * Success callback that passes the payload of a successful auth-data ApiResult to the view model.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.bean.AuthResultBean
import kotlinx.coroutines.CoroutineScope

class GetAuthDataSuccess(private val viewModel: UserInfoViewModel) :
    Function2<CoroutineScope, ApiResult.Success<AuthResultBean>, Unit> {
    override fun invoke(p1: CoroutineScope, p2: ApiResult.Success<AuthResultBean>) {
        // The AuthResultBean is stored on onGetAuthSuccess.
        viewModel.onGetAuthSuccess.value = p2.data
    }
}
