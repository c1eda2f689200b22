/*
 * Marks an account appeal as successful by posting an empty string to the view model's
 * onAppealAccountSuccess event.
 */
package com.elronor.wegoapp.ui.my.mylist

import com.mt.ihttp.result.ApiResult

import kotlinx.coroutines.CoroutineScope

internal class AppealAccountSuccess(private val model: MyListViewModel) {
    operator fun invoke(
        scope: CoroutineScope,
        result: ApiResult.Success<String>,
    ) {
        model.onAppealAccountSuccess.value = ""
    }
}
