/*
 * Success callback that passes the label list from a successful getMyLabel result to the view
 * model.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.bean.LabelBean
import kotlinx.coroutines.CoroutineScope

class GetMyLabelSuccess(private val viewModel: UserInfoViewModel) :
    Function2<CoroutineScope, ApiResult.Success<List<LabelBean>>, Unit> {
    override fun invoke(p1: CoroutineScope, p2: ApiResult.Success<List<LabelBean>>) {
        // The list is stored on onGetMyLabelSuccess.
        viewModel.onGetMyLabelSuccess.value = p2.data
    }
}
