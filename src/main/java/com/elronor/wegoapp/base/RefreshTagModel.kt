package com.elronor.wegoapp.base

/** A page of a list: tag 0 is a refresh (the list is replaced), 1 a further page (appended). */
class RefreshTagModel<T>(val tag: Int, val value0: T) {
    val isRefresh: Boolean
        get() = tag == 0
}
