/*
 * Runs a runtime permission request for a caller in another component and reports the outcome
 * through local broadcasts. startActivityForPermission packs the permissions, tip texts, tag,
 * request code and two flags into the intent, and onCreate reads them back. requestPermission0
 * builds a PermissionsInterface whose callbacks each broadcast a result under the action
 * BROADCAST_HEADER + tag. requestPermissions either reports success at once or records the missing
 * permissions in mapPer and asks for them through EasyPermissions, whose callbacks compare the
 * answer with mapPer and forward it. After each system result, isCanFinish decides whether the
 * page closes or stays open for a repeated request or the settings screen.
 */
package com.elronor.wegoapp.utils.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elronor.wegoapp.utils.permission.bean.PermissionTipBean
import com.elronor.wegoapp.utils.permission.interf.PermissionsInterface
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class PermissionActivity:AppCompatActivity(), EasyPermissions.PermissionCallbacks,EasyPermissions.RationaleCallbacks  {
    /**
     * Set in onCreate from the intent, or an empty array when the extra is absent;
     * requestPermission0 reads it again on every retry.
     */
    private lateinit var permissions: Array<String>
    private var permissionsInterface: PermissionsInterface? = null
    private lateinit var tag: String
    private var permissionTipBean: PermissionTipBean= PermissionTipBean()
    /**
     * Fallback when the intent has no code; it becomes the key in mapPer and the code handed to
     * EasyPermissions through resultCode().
     */
    private var requestCode = 901

    private var  isShowSettingDialog = true
    private var  isShowRationale = true
    private var  isCanFinish = true//为false时权限结果回调后不关闭页面

    private val localBroadcastManager:LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(this@PermissionActivity) }

    /**
     * Request code mapped to the permissions that were still missing when that request was issued;
     * later results are compared against this set.
     */
    private var mapPer: HashMap<Int, List<String>> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tag = intent.getStringExtra(KEY_TAG) ?: ""
        permissions = intent.getStringArrayExtra(KEY_PERMISSIONS) ?: arrayOf()
        // The cast requires the intent to carry KEY_NOTE, which startActivityForPermission always
        // puts.
        permissionTipBean = intent.getSerializableExtra(KEY_NOTE) as PermissionTipBean
        requestCode = intent.getIntExtra(KEY_REQUEST_CODE, 901)
        isShowSettingDialog = intent.getBooleanExtra(KEY_ISSHOWSETTINGDIALOG, true)
        isShowRationale = intent.getBooleanExtra(KEY_IS_SHOW_RATIONALE, true)
        // Runs last because it reads the tag, permissions, tips and request code set above.
        requestPermission0()
    }

    override fun finish() {
        super.finish()
        // The zero animation ids remove the closing transition.
        overridePendingTransition(0,0)
    }


    private fun requestPermission0() {
        // Each callback broadcasts the result kind, the permission list as an array and the
        // request code; only a receiver registered for the same tag matches the action.
        // resultCode() reads the activity's requestCode field at call time.
        val pi: PermissionsInterface = object : PermissionsInterface {
            override fun onGrantedAll(requestCode: Int, list: List<String>) {
                val intent = Intent()
                intent.action = BROADCAST_HEADER + tag
                intent.putExtra(KEY_PERMISSION_RESULT, PermissionResult.ONGANTEDALL)
                intent.putExtra(KEY_PERMISSION_LIST, list.toTypedArray())
                intent.putExtra(KEY_PERMISSION_RESULT_CODE, requestCode)
                localBroadcastManager.sendBroadcast(intent)
            }

            override fun onDenied(requestCode: Int, list: List<String>) {
                val intent = Intent()
                intent.action = BROADCAST_HEADER + tag
                intent.putExtra(KEY_PERMISSION_RESULT, PermissionResult.ONDENIED)
                intent.putExtra(KEY_PERMISSION_LIST,
                    list.toTypedArray())
                intent.putExtra(KEY_PERMISSION_RESULT_CODE, requestCode)
                localBroadcastManager.sendBroadcast(intent)
            }

            override fun onGranted(requestCode: Int, list: List<String>) {
                val intent = Intent()
                intent.action = BROADCAST_HEADER + tag
                intent.putExtra(KEY_PERMISSION_RESULT, PermissionResult.ONGANTED)
                intent.putExtra(KEY_PERMISSION_LIST,
                    list.toTypedArray())
                intent.putExtra(KEY_PERMISSION_RESULT_CODE, requestCode)
                localBroadcastManager.sendBroadcast(intent)
            }

            override fun resultCode(): Int {
                return requestCode
            }

        }
        // Also called from onPermissionsDenied, so each retry installs a fresh interface in
        // permissionsInterface.
        requestPermissions(
            pi, permissionTipBean, *permissions
        )

    }


    private fun requestPermissions(
        permissionsInterface: PermissionsInterface?,
        note: PermissionTipBean = PermissionTipBean(),
        vararg perms: String
    ) {
        this.permissionsInterface = permissionsInterface
        permissionTipBean = note

        if (permissionsInterface == null) {
            return
        }

        // All already held: onGrantedAll then onGranted are broadcast for the full list and the
        // page closes without asking.
        if (EasyPermissions.hasPermissions(this@PermissionActivity, *perms)) {
            permissionsInterface.onGrantedAll(
                permissionsInterface.resultCode(), perms.asList()
            )
            permissionsInterface.onGranted(
                permissionsInterface.resultCode(),
                perms.asList()
            )
            finish()
        } else {
            val list = ArrayList<String>()
            // Only missing permissions are asked for, e.g. perms [CAMERA, RECORD_AUDIO] with
            // CAMERA held gives list [RECORD_AUDIO].
            val tempList = perms.filter { !EasyPermissions.hasPermissions(this, it) }
            for (s in tempList) {
                list.add(s)
            }
            // A later request under the same code replaces the earlier entry.
            mapPer[permissionsInterface.resultCode()] = list

            val ss = list.toTypedArray()
            // The rationale text and its two button labels come from the tip bean.
            val mRequest: pub.devrel.easypermissions.PermissionRequest =
                pub.devrel.easypermissions.PermissionRequest.Builder(this, permissionsInterface.resultCode(), *ss)
                .setRationale(permissionTipBean.requestContent)
                .setPositiveButtonText(permissionTipBean.requestSure)
                .setNegativeButtonText(permissionTipBean.requestCancel).build()


            EasyPermissions.requestPermissions(mRequest)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reset before EasyPermissions dispatches, so onPermissionsDenied can set it false again
        // before finishActivity checks it.
        isCanFinish = true
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions, grantResults, this@PermissionActivity)
        finishActivity()
    }

    private fun finishActivity(){
        if(isCanFinish){
            finish()
        }
    }


    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        // Results are forwarded only when their code matches the current interface's code.
        if (permissionsInterface != null && permissionsInterface!!.resultCode() == requestCode) {
            // Compares the granted count with the recorded set, e.g. recorded [A, B] and granted
            // [A] gives 1 vs 2, so only onGranted is sent; granted [A, B] passes to the membership
            // check.
            val allPer =
                list.size == (if (mapPer[requestCode] == null) 0 else mapPer[requestCode]!!.size)
            if (allPer) {
                var allInList = true
                for (s in list) {
                    // A missing map entry counts every granted name as contained.
                    if (mapPer[requestCode] == null ||
                        mapPer[requestCode]!!.contains(s)
                    ) {
                    } else {
                        allInList = false
                    }
                }
                if (allInList) {
                    permissionsInterface!!.onGrantedAll(requestCode, list)
                }
                // onGranted follows onGrantedAll in the full-set branch, whether or not the
                // membership check passed.
                permissionsInterface!!.onGranted(requestCode, list)
            } else {
                permissionsInterface!!.onGranted(requestCode, list)
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        // A permanent denial with the settings dialog enabled opens app settings under the
        // dialog's default request code, handled in onActivityResult. Otherwise the request is issued again.
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                list
            ) && isShowSettingDialog
        ) {
            AppSettingsDialog.Builder(this)
                .setTitle(permissionTipBean.deniedTitle)
                .setRationale(permissionTipBean.deniedContent)
                .setPositiveButton(permissionTipBean.deniedSure)
                .setNegativeButton(permissionTipBean.deniedCancel)
                .setRequestCode(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE)
                .build()
                .show()
            // Keeps the page open after this result so onActivityResult can handle the return from
            // settings.
            isCanFinish = false
        } else {
            if(isShowRationale){
                // The flag is set back to true when the next permission result arrives, so the
                // page stays open until the repeated request is answered.
                isCanFinish = false
            }
            // Re-reads the full intent permission list and again asks only for those still
            // missing.
            requestPermission0()
        }
        // onDenied is sent after the retry or settings dialog has been started.
        if (permissionsInterface != null && permissionsInterface!!.resultCode() == requestCode) {
            permissionsInterface!!.onDenied(requestCode, list)
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {
        // Closes the page; this method sends no broadcast.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The settings dialog's request code. Each recorded set that is now fully
        // held reports onGrantedAll then onGranted. The page finishes for every request code.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // A recorded set reports only when every permission in it is now held.
            for ((key, value) in mapPer) {
                if (EasyPermissions.hasPermissions(this@PermissionActivity, *(value.toTypedArray()))) {
                    val list=value
                    if (permissionsInterface != null) {
                        permissionsInterface!!.onGrantedAll(key, list)
                        permissionsInterface!!.onGranted(key, list)
                    }
                }
            }
        }
        finish()
    }


    companion object {
        const val KEY_PERMISSIONS = "KEY_PERMISSIONS"
        const val KEY_NOTE = "KEY_NOTE"

        const val KEY_REQUEST_CODE = "KEY_REQUEST_CODE"
        /**
         * Prefix of the broadcast action; the caller's tag is appended to it.
         */
        const val BROADCAST_HEADER = "com.mt.sdk.broadcast."
        const val KEY_TAG = "KEY_TAG"
        const val KEY_PERMISSION_RESULT= "KEY_PERMISSION_RESULT"
        const val KEY_PERMISSION_RESULT_CODE= "KEY_PERMISSION_RESULT_CODE"
        const val KEY_PERMISSION_LIST = "KEY_PERMISSION_LIST"


        const val KEY_ISSHOWSETTINGDIALOG = "KEY_ISSHOWSETTINGDIALOG"
        const val KEY_IS_SHOW_RATIONALE = "KEY_IS_SHOW_RATIONALE"


        /**
         * Extras written here are the ones onCreate reads, under the same keys.
         */
        fun startActivityForPermission(context: Context, tag: String,note: PermissionTipBean = PermissionTipBean(),
                                       code: Int,isShowSettingDialog:Boolean,isShowRationale:Boolean, vararg perms: String) {
            val intent = Intent(context, PermissionActivity::class.java)
            intent.putExtra(KEY_PERMISSIONS, perms)
            intent.putExtra(KEY_NOTE, note)
            intent.putExtra(KEY_TAG, tag)
            intent.putExtra(KEY_REQUEST_CODE, code)
            intent.putExtra(KEY_ISSHOWSETTINGDIALOG, isShowSettingDialog)
            intent.putExtra(KEY_IS_SHOW_RATIONALE, isShowRationale)
            context.startActivity(intent)
        }

        /**
         * Sent as a Serializable extra and cast back by the receiver.
         */
        enum class PermissionResult {
            ONGANTEDALL,
            ONGANTED,
            ONDENIED
        }
    }


}
