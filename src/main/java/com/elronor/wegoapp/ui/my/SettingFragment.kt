/*
 * Makes the settings page by giving each row of the layout its own click handler. Most rows open a
 * screen directly. The two legal rows open H5Activity, which is told what to show only through its
 * extras. The update row just shows a fixed toast. Sign-out asks for confirmation, clears the
 * cached account, starts HomeActivity and finishes every other activity. getData and
 * initViewModelListener are empty, so initView does all the work.
 */
package com.elronor.wegoapp.ui.my

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.ui.HomeActivity
import com.elronor.wegoapp.ui.dialog.GeneralDialog
import com.elronor.wegoapp.ui.my.set.AboutUsActivity
import com.elronor.wegoapp.ui.my.set.ChangeUserActivity
import com.elronor.wegoapp.ui.my.set.OpinionActivity
import com.elronor.wegoapp.ui.my.userinfo.AccountSetActivity
import com.elronor.wegoapp.ui.my.userinfo.UserInfoActivity
import com.elronor.wegoapp.ui.others.H5Activity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil

class SettingFragment : BasePagerFragment() {
    override fun setLayoutId()= R.layout.fragment_setting

    override fun getData(isRefresh: Boolean) {

    }

    override fun initViewModelListener() {

    }

    override fun initView() {
        requireView().findViewById<LinearLayout>(R.id.set_userinfo).setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    UserInfoActivity::class.java
                )
            )
        }
        requireView().findViewById<LinearLayout>(R.id.set_account).setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    AccountSetActivity::class.java
                )
            )
        }
        // No version check happens; every tap shows the same toast.
        requireView().findViewById<LinearLayout>(R.id.set_updata).setOnClickListener {
            ToastUtils.showShort("当前已是最新版本")
        }
        requireView().findViewById<LinearLayout>(R.id.set_about).setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    AboutUsActivity::class.java
                )
            )
        }
        requireView().findViewById<LinearLayout>(R.id.set_fankui).setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    OpinionActivity::class.java
                )
            )
        }
        // The agreement and privacy rows differ only in URL and title. params_type is 101 for
        // both, and the keys must match what H5Activity reads.
        requireView().findViewById<LinearLayout>(R.id.set_xieyi).setOnClickListener {
            val intent = Intent(activity, H5Activity::class.java)
            intent.putExtra("params_type", 101)
            intent.putExtra("params_url", "https://legal.example/agreement")
            intent.putExtra("params_title", "用户协议")
            startActivity(intent)
        }
        requireView().findViewById<LinearLayout>(R.id.set_yinsi).setOnClickListener {
            val intent = Intent(activity, H5Activity::class.java)
            intent.putExtra("params_type", 101)
            intent.putExtra("params_url", "https://legal.example/privacypolicy")
            intent.putExtra("params_title", "隐私政策")
            startActivity(intent)
        }
        // This row and the sign-out row are looked up as TextView, not LinearLayout. The generic
        // type must match the view in the layout, or the cast fails at runtime.
        requireView().findViewById<TextView>(R.id.set_change).setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    ChangeUserActivity::class.java
                )
            )
        }
        requireView().findViewById<TextView>(R.id.set_signout).setOnClickListener {
            // Only sureClick is overridden, so cancelling leaves the account and the activity
            // stack untouched.
            val dialog = GeneralDialog.createForTwoButton(
                requireContext(),
                "温馨提示",
                "确定退出登录吗？",
                "取消",
                "确定",
                object : GeneralDialog.DialogBtOnClickListener {
                    override fun sureClick(inputStr: String) {
                        // The account is cleared before HomeActivity is started, so the cached
                        // data is already gone when the new screen starts.
                        CacheAccountUtil.clearAccount()
                        startActivity(Intent(activity, HomeActivity::class.java))
                        // Finishes every activity except HomeActivity, including the one hosting
                        // this fragment, so back navigation cannot return to screens opened before
                        // sign-out.
                        ActivityUtils.finishOtherActivities(HomeActivity::class.java)
                    }
                },
                false
            )
            dialog.showDialog()
        }

    }


}
