package com.elronor.wegoapp.net.bean

/** A tab's title. */
data class HomeTabBean(var title: String)
