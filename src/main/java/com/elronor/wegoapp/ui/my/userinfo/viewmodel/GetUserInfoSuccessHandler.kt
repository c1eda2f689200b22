/*
 * Passes a successful user-info response to the view model by setting onGetUserInfoSuccess to the
 * returned UserInfoBean.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.bean.UserInfoBean
import kotlinx.coroutines.CoroutineScope

internal class GetUserInfoSuccessHandler(
    val viewModel: UserInfoViewModel
) : (CoroutineScope, ApiResult.Success<UserInfoBean>) -> Unit {
    override fun invoke(scope: CoroutineScope, result: ApiResult.Success<UserInfoBean>) {
        // Each success overwrites the previous value, so observers see the latest response.
        viewModel.onGetUserInfoSuccess.value = result.data
    }
}
