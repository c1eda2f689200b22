/*
 * Callback for permission requests; onDenied defaults to doing nothing.
 */
package com.elronor.wegoapp.utils.permission

interface PermissionResult {
    fun onGranted(grantedPermissions: List<String>? = null)

    fun onDenied(deniedPermissions:MutableList<String>? = null){}
}
