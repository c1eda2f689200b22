/*
 * Groups named subcategories under one top-level business category.
 */
package com.elronor.wegoapp.net.bean

data class AuthTypeBean (

    var name:String? = "",

    var subClassifications:MutableList<AuthTypeChildBean> = ArrayList()

)
