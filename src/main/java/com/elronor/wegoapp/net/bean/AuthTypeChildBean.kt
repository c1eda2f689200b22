/*
 * One business category entry with its code, name and id, plus an isSel flag that starts false.
 */
package com.elronor.wegoapp.net.bean

data class AuthTypeChildBean (

    //经营类目编号
    var classificationCode:String? = "",

    //经营类目名称
    var classificationName:String? = "",

    var id:Int? = 0,

    var isSel:Boolean = false

)
