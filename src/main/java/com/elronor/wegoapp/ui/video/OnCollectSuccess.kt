/*
 * Reacts to a successful collect call by marking the item at position as collected.
 */
package com.elronor.wegoapp.ui.video

import com.mt.ihttp.result.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun VideoActivity.onCollectSuccess(position: Int, scope: CoroutineScope, result: ApiResult.Success<String>) {
    // The list and adapter change must happen on the main thread.
    GlobalScope.launch(Dispatchers.Main) {
        markCollected(position)
    }
}
