/*
 * Pairs the permissions to request with their tip; Serializable for Intent extras.
 */
package com.elronor.wegoapp.utils.permission.bean

import java.io.Serializable

class PermissionAndTipsBean(  var permissions: Array<String>,  var permissionTipBean: PermissionTipBean) :
    Serializable {

}
