/*
 * Runs the login screen: it checks the form, then logs in with a password, hands the phone number
 * to LoginByCodeActivity, or starts WeChat authorization through UMShareAPI. The click listeners
 * share two fields. loginType picks the mode, and isSelAgreement gates both login buttons. Login
 * results come back as LiveData from LoginViewModel and are handled in initViewModelListener. The
 * WeChat path continues only when a WxAuthEvent with a code reaches onEvent, which then calls
 * viewModel.wxLogin. Each success observer saves the account, posts AccountChangedEvent, opens
 * HomeActivity and finishes this screen.
 */
package com.elronor.wegoapp.ui.login

import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.event.AccountChangedEvent
import com.elronor.wegoapp.event.WxAuthEvent
import com.elronor.wegoapp.ui.HomeActivity
import com.elronor.wegoapp.ui.login.viewmodel.LoginViewModel
import com.elronor.wegoapp.ui.others.H5Activity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil

import kotlinx.android.synthetic.main.activity_login.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity() {
    /**
     * Lazy, so the view model is first fetched when a listener, observer or event uses it, after
     * the activity is set up.
     */
    private val viewModel by lazy { getViewModel(LoginViewModel::class.java) }
    private var shareApi = UMShareAPI()
    /**
     * Only login_bt_code changes this. It decides whether a password is required and whether
     * login_bt logs in here or opens LoginByCodeActivity.
     */
    private var loginType = 0 // 0 密码登录 1 验证码登录
    /**
     * Only login_agree_sel flips this. While it is false, both login_bt and login_wx stop with a
     * toast.
     */
    private var isSelAgreement = false // 是否同意协议

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WxAuthEvent) {
        // A null or blank code is dropped, so wxLogin is only ever called with a real
        // authorization code.
        if (!event.code.isNullOrBlank())
            viewModel.wxLogin(event.code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on so the WeChat authorization started by login_wx can finish inside
        // UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        setEventBus()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        val bar = view_placeholder
        ImmersionBar.setTitleBar(this, bar)
        login_bt.setOnClickListener {
            // Checks run in a fixed order: phone, then password (only when loginType is 0), then
            // agreement. The first failure shows its toast and returns. Example: in code mode with
            // a phone filled in but the agreement unticked, the only toast is the agreement one.
            if (login_phone.text.isNullOrBlank()) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            if (loginType == 0) {
                if (login_pwd.text.isNullOrBlank()) {
                    ToastUtils.showShort("请输入密码")
                    return@setOnClickListener
                }
            }
            if (!isSelAgreement) {
                ToastUtils.showShort("请先同意协议")
                return@setOnClickListener
            }
            if (loginType == 0) {
                //密码登录
                viewModel.login(login_phone.text.toString(), login_pwd.text.toString())
            } else {
                //验证码登录
                val intent = Intent(this, LoginByCodeActivity::class.java)
                intent.putExtra("phone", login_phone.text.toString())
                startActivity(intent)
            }
        }
        login_forget.setOnClickListener {
            startActivity(Intent(this, ForgetPwdActivity::class.java))
        }
        login_bt_code.setOnClickListener {
            // Each tap flips the mode and swaps both button labels. In code mode the password
            // field and its divider are hidden, so login_bt reads as sending a code.
            if (loginType == 0) {
                loginType = 1
                login_bt.text = "发送验证码"
                login_bt_code.text = "密码登录"
                login_pwd.visibility = View.GONE
                login_pwd_ling.visibility = View.GONE
            } else {
                loginType = 0
                login_bt.text = "登录"
                login_bt_code.text = "验证码登录"
                login_pwd.visibility = View.VISIBLE
                login_pwd_ling.visibility = View.VISIBLE
            }
        }
        login_bt_register.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        login_wx.setOnClickListener {
            if (!isSelAgreement) {
                ToastUtils.showShort("请先同意协议")
                return@setOnClickListener
            }
            //微信登录
            val config = UMShareConfig()
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(this).setShareConfig(config)
            // The listener is null, so nothing here handles the result; login goes on only through
            // onEvent.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, null)
        }
        login_agree_sel.setOnClickListener {
            isSelAgreement = !isSelAgreement
            if (isSelAgreement) {
                login_agree_sel.setImageResource(R.drawable.ic_login_agreement_sel)
            } else {
                login_agree_sel.setImageResource(R.drawable.ic_login_agreement)
            }
        }
        login_agree_user.setOnClickListener {
            //用户协议
            val intent = Intent(this, H5Activity::class.java)
            // Both agreement links open H5Activity with the same params_type and differ only in
            // URL and title.
            intent.putExtra("params_type", 101)
            intent.putExtra("params_url", "https://static.app-site.example/agreement")
            intent.putExtra("params_title", "用户协议")
            startActivity(intent)
        }
        login_agree_privacy.setOnClickListener {
            //隐私政策
            val intent = Intent(this, H5Activity::class.java)
            intent.putExtra("params_type", 101)
            intent.putExtra("params_url", "https://static.app-site.example/privacypolicy")
            intent.putExtra("params_title", "隐私政策")
            startActivity(intent)
        }
    }

    override fun getData(isRefresh: Boolean) {

    }

    override fun initViewModelListener() {
        viewModel.onLoginSuccess.observe(this) { bean ->
            CacheAccountUtil.saveLoginAccount(bean)
            EventBus.getDefault().post(AccountChangedEvent())
            startActivity(Intent(this, HomeActivity::class.java))
            // Finishing after starting HomeActivity takes the login screen off the back stack.
            finish()
            ToastUtils.showShort("登录成功")
        }
        // Same steps as password login, so a WeChat login saves the account and notifies
        // subscribers in the same way.
        viewModel.onWxLoginSuccess.observe(this) { bean ->
            CacheAccountUtil.saveLoginAccount(bean)
            EventBus.getDefault().post(AccountChangedEvent())
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
            ToastUtils.showShort("登录成功")
        }
        viewModel.onErr.observe(this) { err ->

        }
    }
}
