/*
 * Checks permissions with EasyPermissions and, when any are missing, builds a PermissionRequest
 * with tips and a settings-prompt flag, forwarding its grant or denial results to a
 * PermissionResult. The bean-based overloads only unpack PermissionAndTipsBean into the
 * array-based overload, which does all the work. When everything is already granted, onGranted is
 * called at once with the full list.
 */
package com.elronor.wegoapp.utils.permission

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.elronor.wegoapp.utils.permission.bean.PermissionAndTipsBean
import com.elronor.wegoapp.utils.permission.bean.PermissionTipBean
import com.elronor.wegoapp.utils.permission.interf.PermissionsInterface

import pub.devrel.easypermissions.EasyPermissions

class PermissionUtils {
    val REQUEST_CODE_SETTING = 909


    fun create(context: Context): PermissionRequest {
        return PermissionRequest(context)
    }

    companion object {

        /**
         * 判断是否有多个权限
         */
        fun hasPermissions(
            context: Context,
            vararg permissions: String?
        ): Boolean {
            // True only when every listed permission is already granted; the spread passes the
            // vararg through unchanged.
            return EasyPermissions.hasPermissions(context, *permissions)

        }

    }

    /**
     * 直接传递对用的listener结果
     */
    fun requestPermission(
        context: Context,
        permissionAndTipsBean: PermissionAndTipsBean,
        permissionResult: PermissionResult,
        showSettingTips:Boolean=true
    ) {
        // Delegates to the array overload, taking the tip and the permission list from the bean.
        requestPermission(
            context,
            permissionAndTipsBean.permissionTipBean,
            permissionAndTipsBean.permissions,
            permissionResult,
            showSettingTips
        )
    }
     /**
      * Because permissionTipBean has a default but is followed by required parameters, callers who
      * omit it must pass the later arguments by name.
      */
     fun requestPermission(
        context: Context,
        permissionTipBean: PermissionTipBean=PermissionTipBean(),
        permissions: Array<String>,
        permissionResult: PermissionResult,
       showSettingTips:Boolean=true
    ) {
        // Example: if camera and storage are both granted, onGranted receives both names and no
        // request or observer is created.
        if (hasPermissions(context, *permissions)) {
            permissionResult.onGranted(permissions.toList())
        } else {
            // A fresh PermissionRequest per call; results arrive through the listener below. Its
            // app-wide receiver is released once all are granted, or else when the asking screen
            // is destroyed.
            val request = create(context)
            (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) = request.release()
            })
            request.permission(*permissions)
                .setTips(permissionTipBean)
                .isShowSetting(showSettingTips)
                .setListener(object : PermissionsInterface {
                    override fun onGrantedAll(requestCode: Int, list: MutableList<String>) {
                        // Released before the callback, so the request is already freed even if
                        // onGranted throws.
                        request.release()
                        permissionResult.onGranted(list)
                    }

                    override fun onDenied(requestCode: Int, list: MutableList<String>) {
                        // Denial leaves the request alive; it is released only through the
                        // lifecycle observer, and only when the context is a LifecycleOwner.
                        permissionResult.onDenied(list)
                    }

                }).execute()
        }
    }

    fun requestPermission(
        context: Context,
        permissionAndTipsBean: PermissionAndTipsBean,
        permissionResult: PermissionResult
    ) {

        // The fourth positional argument makes this call resolve to the overload with
        // showSettingTips instead of recursing into this one.
        requestPermission(
            context,
            permissionAndTipsBean = permissionAndTipsBean,
            permissionResult = permissionResult, true
        )
    }


}
