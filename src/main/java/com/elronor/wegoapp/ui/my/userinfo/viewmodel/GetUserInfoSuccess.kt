/*
 * Success callback that passes the UserInfoBean from a successful ApiResult to the view model.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.bean.UserInfoBean
import kotlinx.coroutines.CoroutineScope

class GetUserInfoSuccess(private val viewModel: UserInfoViewModel) :
    Function2<CoroutineScope, ApiResult.Success<UserInfoBean>, Unit> {
    override fun invoke(p1: CoroutineScope, p2: ApiResult.Success<UserInfoBean>) {
        // The user data is stored on onGetUserInfoSuccess.
        viewModel.onGetUserInfoSuccess.value = p2.data
    }
}
