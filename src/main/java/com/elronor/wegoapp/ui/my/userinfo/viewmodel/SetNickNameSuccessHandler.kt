/*
 * Handles a successful nickname request by publishing the returned string to onSetNameSuccess of
 * UserInfoViewModel; the scope argument is not read.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.mt.ihttp.result.ApiResult

import kotlinx.coroutines.CoroutineScope

class SetNickNameSuccessHandler(private val viewModel: UserInfoViewModel) : (CoroutineScope, ApiResult.Success<String>) -> Unit {

    override fun invoke(scope: CoroutineScope, result: ApiResult.Success<String>) {
        viewModel.onSetNameSuccess.value = result.data
    }

}
