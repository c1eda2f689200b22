/*
 * Error callback that records a failed ApiResult's code and message as an ErrorMsg on the view
 * model's onErr.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.mt.ihttp.base.ErrorMsg
import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class GetUserInfoError(private val viewModel: UserInfoViewModel) :
    Function2<CoroutineScope, ApiResult.Error, Unit> {
    override fun invoke(p1: CoroutineScope, p2: ApiResult.Error) {
        // Unlike the other error callbacks here, this one shows no toast.
        viewModel.onErr.value = ErrorMsg(p2.code, p2.message)
    }
}
