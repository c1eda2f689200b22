/*
 * Success callback that passes the label list from a successful ApiResult to the view model.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import com.mt.ihttp.result.ApiResult
import com.elronor.wegoapp.net.bean.LabelBean
import kotlinx.coroutines.CoroutineScope

class GetLabelSuccess(private val viewModel: UserInfoViewModel) :
    Function2<CoroutineScope, ApiResult.Success<List<LabelBean>>, Unit> {
    override fun invoke(p1: CoroutineScope, p2: ApiResult.Success<List<LabelBean>>) {
        // The list is stored on onGetLabelSuccess.
        viewModel.onGetLabelSuccess.value = p2.data
    }
}
