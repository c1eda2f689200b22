/*
 * Marks one list item as collected and redraws only that row.
 */
package com.elronor.wegoapp.ui.video

fun VideoActivity.markCollected(position: Int) {
    list[position].collectFlag = true
    // A null count is read as 0, so it becomes "1".
    list[position].collectCount = ((list[position].collectCount?.toInt() ?: 0) + 1).toString()
    videoAdapter.notifyItemChanged(position)
}
