/*
 * Hosts the app's main screen, where four tab fragments share one container and a publish button
 * sits among the tabs. initView sets the status bar, adds the fragments, wires every tab click,
 * and then starts the user-info refresh, the update check and the analytics setup. Switching tabs
 * goes through showTab, which restyles the labels with selTabText and then shows one fragment and
 * hides the rest in a single transaction. The follow, message, my and publish entries require
 * login and open LoginActivity otherwise. Publishing first asks for camera and storage permission,
 * then offers a dialog whose two items each query the server before opening a publish screen.
 */
package com.elronor.wegoapp.ui

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mt.ihttp.IHttp
import com.mt.ihttp.result.ApiResult
import com.umeng.commonsdk.UMConfigure
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.base.BaseFragment
import com.elronor.wegoapp.ext.addFragmentToActivity
import com.elronor.wegoapp.ext.getColorById
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.CheckUpdateBean
import com.elronor.wegoapp.net.bean.HomeTabBean
import com.elronor.wegoapp.net.bean.UserInfoBean
import com.elronor.wegoapp.net.bean.WalletBean
import com.elronor.wegoapp.ui.follow.FollowFragment
import com.elronor.wegoapp.ui.home.HomeFragment
import com.elronor.wegoapp.ui.login.LoginActivity
import com.elronor.wegoapp.ui.message.MessageFragment
import com.elronor.wegoapp.ui.my.MyFragment
import com.elronor.wegoapp.ui.publish.PublishDialog
import com.elronor.wegoapp.ui.publish.PublishInfoActivity
import com.elronor.wegoapp.ui.publish.PublishWorksActivity
import com.elronor.wegoapp.utils.OthersUtils
import com.elronor.wegoapp.utils.TimeIntervalUtils
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import com.elronor.wegoapp.utils.permission.PermissionResult
import com.elronor.wegoapp.utils.permission.PermissionUtils
import com.elronor.wegoapp.utils.permission.constant.PermissionStrategyConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.Retrofit

class HomeActivity : BaseActivity() {

    private var tabList: List<HomeTabBean> = ArrayList() // tab数据
    /**
     * Index order is the contract with showTab and the click handlers: 0 home, 1 follow, 2
     * message, 3 my.
     */
    private var fragmentList: MutableList<BaseFragment> = ArrayList()
    private var currentPage = 0

    override fun setLayoutId(): Int = R.layout.actitity_home

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        // The fragments must be added before anything is shown, and initFragments itself ends with
        // showTab(0), so the activity opens on the home tab.
        initFragments()

        findViewById<TextView>(R.id.home_tab_home).setOnClickListener { showTab(0) }
        // Login is checked on every tap. When the user is logged out, LoginActivity opens and the
        // current tab stays as it was.
        findViewById<TextView>(R.id.home_tab_follow).setOnClickListener {
            if (CacheAccountUtil.isLogin()) {
                showTab(1)
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
        findViewById<TextView>(R.id.home_tab_mes).setOnClickListener {
            if (CacheAccountUtil.isLogin()) {
                showTab(2)
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
        findViewById<TextView>(R.id.home_tab_my).setOnClickListener {
            if (CacheAccountUtil.isLogin()) {
                showTab(3)
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
        // Publishing needs login, then permission, then a dialog choice, then a server check, in
        // that order, before any publish screen opens.
        findViewById<LinearLayout>(R.id.home_tab_publish).setOnClickListener {
            if (CacheAccountUtil.isLogin()) {
                // Only onGranted leads anywhere. The onDenied body is empty, so a denial just ends
                // the flow with no message.
                PermissionUtils().requestPermission(
                    this,
                    PermissionStrategyConstants.PER_CAMERA2STORAGE,
                    object : PermissionResult {
                        override fun onGranted(grantedPermissions: List<String>?) {
                            PublishDialog(
                                this@HomeActivity,
                                object : PublishDialog.ItemClickListener {
                                    override fun itemClick(position: Int) {
                                        // Positions other than 0 and 1 fall through the when and
                                        // do nothing.
                                        when (position) {
                                            0 -> {
                                                // Item 0 fetches the wallet on the IO dispatcher,
                                                // and the success and error lambdas decide the
                                                // outcome.
                                                GlobalScope.launch(Dispatchers.IO) {
                                                    IHttp.getInstance()
                                                        .createRequest()
                                                        .executeTest2(
                                                            { retrofit: Retrofit, body: RequestBody ->
                                                                retrofit.create(ApiService::class.java).getWallet(body)
                                                            },
                                                            { result: ApiResult.Success<WalletBean> ->
                                                                val data = result.data
                                                                // The info screen opens only when fundAccountStatus
                                                                // is exactly 1. Null data or any other status shows
                                                                // a toast instead.
                                                                if (data?.fundAccountStatus == 1) {
                                                                    startActivity(
                                                                        Intent(
                                                                            this@HomeActivity,
                                                                            PublishInfoActivity::class.java
                                                                        )
                                                                    )
                                                                } else {
                                                                    ToastUtils.showShort("请先开通钱包")
                                                                }
                                                            },
                                                            { _: ApiResult.Error -> ToastUtils.showShort("网络请求失败，请稍后重试") }
                                                        )
                                                }
                                            }
                                            // Item 1 checks login again, then fetches user info to
                                            // decide whether works may be published.
                                            1 -> {
                                                if (CacheAccountUtil.isLogin()) {
                                                    GlobalScope.launch {
                                                        IHttp.getInstance()
                                                            .createRequest()
                                                            .executeTest2(
                                                                { retrofit: Retrofit, body: RequestBody ->
                                                                    retrofit.create(ApiService::class.java).getUserInfo(body)
                                                                },
                                                                { result: ApiResult.Success<UserInfoBean> ->
                                                                    val data = result.data
                                                                    // Only an authStatus of exactly 15 opens
                                                                    // PublishWorksActivity. Null data or any other value
                                                                    // shows a toast refusing to publish.
                                                                    if (data?.authStatus == 15) {
                                                                        startActivity(
                                                                            Intent(
                                                                                this@HomeActivity,
                                                                                PublishWorksActivity::class.java
                                                                            )
                                                                        )
                                                                    } else {
                                                                        ToastUtils.showShort("您的账号未完成实名/实体认证，不能发布作品~")
                                                                    }
                                                                },
                                                                { _: ApiResult.Error -> ToastUtils.showShort("网络请求失败，请稍后重试") }
                                                            )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }).showDialog()
                        }

                        override fun onDenied(deniedPermissions: MutableList<String>?) {}
                    })
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
        // These three run once per initView, after the views and fragments are set up. The two
        // network calls run only if their own guards pass.
        getUserData()
        checkUpdate()
        initUM()
    }

    /**
     * 初始化友盟SDK
     */
    private fun initUM() {
        // The SDK is initialised with this activity as context and the phone device type.
        UMConfigure.init(
            this,
            "YOUR_UMENG_APP_KEY",
            "umeng",
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        // SDK logging is switched on unconditionally here.
        UMConfigure.setLogEnabled(true)
    }

    private fun checkUpdate() {
        // The request is sent only when isNewDay returns true for the EnumCheckUpdate type.
        // Otherwise checkUpdate returns without any network call.
        if (TimeIntervalUtils.instance.isNewDay(TimeIntervalUtils.TypeEnum.EnumCheckUpdate)) {
            GlobalScope.launch {
                IHttp.getInstance()
                    .createRequest()
                    .params(
                        Gson().toJson(
                            mapOf("version" to AppUtils.getAppVersionCode())
                        )
                    )
                    .executeTest2(
                        { retrofit: Retrofit, body: RequestBody ->
                            retrofit.create(ApiService::class.java).checkUpdate(body)
                        },
                        { result: ApiResult.Success<CheckUpdateBean> ->
                            val data = result.data
                            // haveNewVersion must be exactly true. A null flag or null data counts
                            // as no update.
                            if (data?.haveNewVersion == true) {
                                // Each field missing from the response falls back to the fixed
                                // default written beside it. build() is then followed by
                                // download() only if it returned a non-null manager.
                                DownloadManager.Builder(this@HomeActivity).run {
                                    apkUrl(data.fileUrl ?: "")
                                    apkName("wego.apk")
                                    smallIcon(R.mipmap.ic_launcher)
                                    apkVersionCode(data.versionCode ?: 3)
                                    apkVersionName(data.versionName ?: "v1.2")
                                    apkSize(data.fileSize ?: "13.6MB")
                                    apkDescription(data.content ?: "")
                                    build()
                                }?.run {
                                    download()
                                }
                            }
                        },
                        { _: ApiResult.Error -> }
                    )
            }
        }
    }

    /**
     * Refreshes the cached user profile when logged in. On success, result.data is stored through
     * savUserinfo, and errors are ignored.
     */
    private fun getUserData() {
        if (CacheAccountUtil.isLogin()) {
            GlobalScope.launch {
                IHttp.getInstance()
                    .createRequest()
                    .executeTest2(
                        { retrofit: Retrofit, body: RequestBody ->
                            retrofit.create(ApiService::class.java).getUserInfo(body)
                        },
                        { result: ApiResult.Success<UserInfoBean> -> CacheAccountUtil.savUserinfo(result.data) },
                        { _: ApiResult.Error -> }
                    )
            }
        }
    }

    override fun getData(isRefresh: Boolean) {
    }

    override fun initViewModelListener() {
    }

    private fun initFragments() {
        // The list is filled only when it is empty, so a repeat call reuses the same four
        // instances. Each one is still passed to addFragmentToActivity again.
        if (fragmentList.isEmpty()) {
            fragmentList.run {
                add(HomeFragment())
                add(FollowFragment.newInstance(1))
                add(MessageFragment())
                add(MyFragment())
            }
        }
        // All fragments sit in the same container, R.id.home_content. Visibility is then switched
        // with show and hide rather than by replacing fragments.
        fragmentList.forEach { fragment ->
            addFragmentToActivity(fragment, R.id.home_content)
        }
        showTab(0)
    }

    /**
     * Resets all four labels to gray at 14sp, then marks the chosen one with the default colour at
     * 16sp. The reset runs once per list entry with the same result each time.
     */
    private fun selTabText(position: Int) {
        fragmentList.forEachIndexed { i, baseFragment ->
            findViewById<TextView>(R.id.home_tab_home).setTextColor(getColorById(R.color.text_gray))
            findViewById<TextView>(R.id.home_tab_home).textSize = 14f
            findViewById<TextView>(R.id.home_tab_follow).setTextColor(getColorById(R.color.text_gray))
            findViewById<TextView>(R.id.home_tab_follow).textSize = 14f
            findViewById<TextView>(R.id.home_tab_mes).setTextColor(getColorById(R.color.text_gray))
            findViewById<TextView>(R.id.home_tab_mes).textSize = 14f
            findViewById<TextView>(R.id.home_tab_my).setTextColor(getColorById(R.color.text_gray))
            findViewById<TextView>(R.id.home_tab_my).textSize = 14f
        }

        // For example, position 2 turns only home_tab_mes to the default colour at 16sp. A
        // position outside 0..3 leaves every label gray.
        when (position) {
            0 -> {
                findViewById<TextView>(R.id.home_tab_home).setTextColor(getColorById(R.color.text_default))
                findViewById<TextView>(R.id.home_tab_home).textSize = 16f
            }
            1 -> {
                findViewById<TextView>(R.id.home_tab_follow).setTextColor(getColorById(R.color.text_default))
                findViewById<TextView>(R.id.home_tab_follow).textSize = 16f
            }
            2 -> {
                findViewById<TextView>(R.id.home_tab_mes).setTextColor(getColorById(R.color.text_default))
                findViewById<TextView>(R.id.home_tab_mes).textSize = 16f
            }
            3 -> {
                findViewById<TextView>(R.id.home_tab_my).setTextColor(getColorById(R.color.text_default))
                findViewById<TextView>(R.id.home_tab_my).textSize = 16f
            }
        }
    }

    /**
     * 底部 tab 切换
     */
    private fun showTab(position: Int) {
        // Labels are restyled first, and the fragment change follows in one transaction.
        selTabText(position)
        val transaction = supportFragmentManager.beginTransaction()
        // For position 1, the follow fragment is shown and capped at RESUMED. Home, message and my
        // are hidden and capped at STARTED, so only the visible tab reaches onResume.
        fragmentList.forEachIndexed { i, fragment ->
            if (position == i) {
                transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else {
                transaction.hide(fragment)
                    .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }
        // commit() schedules the transaction rather than running it at once.
        transaction.commit()
    }

    override fun onBackPressed() {
        // The app exits only when isFastDoubleClick(2000) returns true. Otherwise a short toast
        // asks for another press and the activity stays open.
        if (OthersUtils.instance.isFastDoubleClick(2000)) {
            AppUtils.exitApp()
        } else {
            ToastUtils.showShort("再按一次退出程序")
        }
    }

}
