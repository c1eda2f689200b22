/*
 * Success handler for continueWork: it passes the response data unchanged to the view model's
 * onContinueSuccess.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope

class ContinueWorkShowSuccess constructor(private val model: MyListViewModel) {
    operator fun invoke(scope: CoroutineScope, result: ApiResult.Success<Any>) {
        model.onContinueSuccess.value = result.data
    }
}
