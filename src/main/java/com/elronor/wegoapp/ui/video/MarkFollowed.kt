/*
 * Sets the item's followed flag and refreshes just that adapter row.
 */
package com.elronor.wegoapp.ui.video

fun VideoActivity.markFollowed(position: Int) {
    list[position].followedFlag = true
    videoAdapter.notifyItemChanged(position)
}
