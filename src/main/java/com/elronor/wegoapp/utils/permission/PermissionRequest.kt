/*
 * Builder-style front end that collects permissions, tip texts, a request code and two dialog
 * flags, runs the request through PermissionActivity, and passes the broadcast results to a
 * PermissionsInterface listener. The setters return this for chaining and must come before
 * execute. execute registers a LocalReceiver for the action built from this instance's tag before
 * starting the activity, so only this instance receives those results. release drops the listener
 * and unregisters the receiver.
 */
package com.elronor.wegoapp.utils.permission

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elronor.wegoapp.utils.permission.bean.PermissionAndTipsBean
import com.elronor.wegoapp.utils.permission.bean.PermissionTipBean
import com.elronor.wegoapp.utils.permission.interf.PermissionsInterface

class PermissionRequest(val mContext:Context) {

    /**
     * Stays null until a setter runs; execute does nothing while it is null or empty.
     */
    private var mPermissions: Array<String>? = null


    private var permissionsInterface: PermissionsInterface? = null
    /**
     * The broadcast action is built from this tag, so it must differ between instances. It comes
     * from a random UUID.
     */
    private val tag:String = java.util.UUID.randomUUID().toString()

    private var permissionTipBean :PermissionTipBean= PermissionTipBean()
    private var  isShowSettingDialog = true
    private var  isShowRationale = true

    /**
     * Passed to PermissionActivity and returned in every result broadcast.
     */
    private var requestCode = 901

    private val localBroadcastManager:LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(mContext) }

    fun permissions(permissions: Array<String>): PermissionRequest {
        mPermissions = permissions
        return this
    }

    /**
     * 设置要申请的权限
     */
    @Suppress("UNCHECKED_CAST")
    fun permission(vararg permissions: String): PermissionRequest {
        // The vararg arrives as Array<out String> and is cast to the declared field type.
        mPermissions = permissions as Array<String>
        return this
    }

    /**
     * 设置通知的文字
     */
    fun setTips(permissionTipBean: PermissionTipBean): PermissionRequest {
        this.permissionTipBean = permissionTipBean
        return this
    }

    /**
     * 设置权限与通知为一体的
     */
    fun setPermissionAndTips(permissionAndTipsBean: PermissionAndTipsBean): PermissionRequest {
        this.permissionTipBean = permissionAndTipsBean.permissionTipBean
        // Replaces both the tips and the permissions, so the last of setTips, permission and this
        // call wins.
        this.mPermissions = permissionAndTipsBean.permissions
        return this
    }

    /**
     * 设置监听
     */
    fun setListener(permissionsInterface: PermissionsInterface): PermissionRequest {
        this.permissionsInterface = permissionsInterface
        return this
    }

    /**
     * 设置requestCode
     */
    fun setRequestCode(code:Int): PermissionRequest {
        this.requestCode = code
        return this
    }

    /**
     * 是否解析永久不在申请之后的显示setting的dialog
     */
    fun isShowSetting(isShow:Boolean): PermissionRequest {
        this.isShowSettingDialog = isShow
        return this
    }

    /**
     * 是否降低申请的弹窗
     */
    fun isShowRationale(isShowRationale:Boolean): PermissionRequest {
        this.isShowRationale = isShowRationale
        return this
    }


    /**
     * Clearing the listener first means broadcasts arriving afterwards reach nothing.
     */
    fun release(){
        permissionsInterface?.let {
            permissionsInterface =null
        }
        if(null !=localBroadcastManager &&null != localReceiver){
            localBroadcastManager.unregisterReceiver(localReceiver)
        }
    }


    fun execute() {
        if (mPermissions == null || mPermissions!!.isEmpty()) {
            return
        }


        val filter = IntentFilter()
        filter.addAction(PermissionActivity.BROADCAST_HEADER + tag)

        // Registered before the activity starts, so the receiver exists before any result is
        // broadcast.
        localBroadcastManager.registerReceiver(localReceiver, filter)

        PermissionActivity.startActivityForPermission(
            mContext,
            tag,
            permissionTipBean,
            requestCode,isShowSettingDialog,isShowRationale,
            *mPermissions!!
        )

    }

    /**
     * Lazy, so execute and release share one receiver instance.
     */
    private val localReceiver: LocalReceiver by lazy { LocalReceiver() }

    /**
     * Inner class, so it reads this instance's tag and current listener.
     */
    inner class LocalReceiver() : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            Log.d("LeakCanary", "LocalReceiver-onReceive")
            val action = intent.action
            if (action == PermissionActivity.BROADCAST_HEADER + tag) {
                // The cast requires the result extra, which each callback in PermissionActivity
                // puts.
                val result = intent.getSerializableExtra(PermissionActivity.KEY_PERMISSION_RESULT) as PermissionActivity.Companion.PermissionResult
                // 901 is used only when the code extra is absent.
                val requestCode = intent.getIntExtra(PermissionActivity.KEY_PERMISSION_RESULT_CODE, 901)
                // A missing list extra becomes an empty list.
                val list: List<String> = intent.getStringArrayExtra(PermissionActivity.KEY_PERMISSION_LIST)?.toList() ?: ArrayList()
                when (result) {
                    PermissionActivity.Companion.PermissionResult.ONGANTEDALL -> {
                        permissionsInterface?.onGrantedAll(requestCode, list)
                    }
                    PermissionActivity.Companion.PermissionResult.ONGANTED -> {
                        permissionsInterface?.onGranted(requestCode, list)
                    }
                    PermissionActivity.Companion.PermissionResult.ONDENIED -> {
                        permissionsInterface?.onDenied(requestCode, list)
                    }
                }
            }
        }
    }


}
