package com.elronor.wegoapp.utils.permission.constant

import android.Manifest
import android.os.Build
import com.elronor.wegoapp.utils.permission.bean.PermissionAndTipsBean
import com.elronor.wegoapp.utils.permission.bean.PermissionTipBean

/**
 * The permission sets the app asks for, each with its texts.
 */
object PermissionStrategyConstants {

    /** Camera and the pictures/videos on the device (before publishing). From Android 13 media access is asked per kind. */
    val PER_CAMERA2STORAGE = PermissionAndTipsBean(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        },
        PermissionTipBean(
            requestContent = "发布作品需要使用相机和读取相册的权限，请授予权限",
            deniedContent = "您已拒绝相机或存储权限，无法发布作品，请前往设置页面手动开启"
        )
    )

    /** Precise and approximate location (nearby recommendations). */
    val PER_LOCATION = PermissionAndTipsBean(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ),
        PermissionTipBean(
            requestContent = "为了方便给您推荐附近商家，需要获取您的位置权限",
            deniedContent = "您已拒绝位置权限，无法为您推荐附近商家，请前往设置页面手动开启"
        )
    )
}
