package com.elronor.wegoapp.utils.permission.bean

import java.io.Serializable

/**
 * The texts of a permission request: the explanation shown before the system asks (request*), and the dialog that
 * leads to the app's settings after a permanent denial (denied*).
 */
class PermissionTipBean(
    var requestContent: String = "应用需要以下权限才能正常使用，请授予权限",
    var requestSure: String = "确定",
    var requestCancel: String = "取消",
    var deniedTitle: String = "权限申请",
    var deniedContent: String = "您已拒绝所需权限，请前往设置页面手动开启",
    var deniedSure: String = "去设置",
    var deniedCancel: String = "取消"
) : Serializable
