/*
 * Clears the item's collected flag, lowers its count and redraws that row.
 */
package com.elronor.wegoapp.ui.video

fun VideoActivity.unmarkCollected(position: Int) {
    list[position].collectFlag = false
    // A null count is read as 0, giving "-1".
    list[position].collectCount = ((list[position].collectCount?.toInt() ?: 0) - 1).toString()
    videoAdapter.notifyItemChanged(position)
}
