/*
 * Lets the user reset the password for the phone number passed in the intent, using an SMS code
 * and a new password. The send button asks the view model for a code and starts a countdown
 * coroutine. The confirm button checks that both fields are filled, then submits them with the
 * codeId returned when the code was sent. Observers show the results. The click handler and the
 * ticker loop share count and isCanResend.
 */
package com.elronor.wegoapp.ui.my.userinfo

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.ext.getColorById
import com.elronor.wegoapp.ui.login.viewmodel.LoginViewModel
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.android.synthetic.main.activity_reset_pwd.*
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import mehdi.sakout.fancybuttons.FancyButton

class UpdatePwdActivity : BaseActivity() {

    private val viewModel by lazy { getViewModel<LoginViewModel>() }

    private var phone = ""

    private var codeId = ""

    override fun setLayoutId(): Int = R.layout.activity_reset_pwd

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        ImmersionBar.setTitleBar(this, view_placeholder)

        // A missing extra gives an empty phone, which is still used for both the code request and
        // the reset.
        phone = intent.getStringExtra("phone") ?: ""
        (fancy_bt as FancyButton).setOnClickListener {
            if (forget_code.text.isNullOrBlank()) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            if (forget_pwd.text.isNullOrBlank()) {
                ToastUtils.showShort("请输入密码")
                return@setOnClickListener
            }
            // codeId stays empty until onGetCodeUpdateSuccess fires, so submitting before a code
            // is sent passes an empty codeId.
            viewModel.resetPwdForLogin(phone, codeId, forget_code.text.toString(), forget_pwd.text.toString())
        }
        forget_code_send.setOnClickListener {
            if (!isCanResend) return@setOnClickListener
            viewModel.sendCodeForUpdate(phone)
            count = 60
            // The first click starts the lazy job. Later calls to start do nothing because the
            // loop is still running, so a resend works by resetting count to 60, which the loop
            // then reads.
            job.start()
            isCanResend = false
        }
        forget_back.setOnClickListener {
            finish()
        }
    }

    override fun getData(isRefresh: Boolean) {

    }

    override fun initViewModelListener() {
        viewModel.onGetCodeUpdateSuccess.observe(this, Observer {
            codeId = it.codeId ?: ""
            ToastUtils.showShort("验证码已发送")
        })

        viewModel.onUpdatePwdSuccess.observe(this, Observer {
            ToastUtils.showShort("修改成功")
            finish()
        })
        viewModel.onErr.observe(this, Observer {
            CacheAccountUtil.checkLoginIn(this, it.code)
        })
    }

    /**
     * 重发计时
     */
    @get:Synchronized
    @set:Synchronized
    private var count = 60

    private var isCanResend = true

    private val tickerChannel =
        ticker(delayMillis = 1 * 1000, initialDelayMillis = 0)

    /**
     * 倒计时Job
     */
    private var job = GlobalScope.launch(Dispatchers.Main, CoroutineStart.LAZY) {
        // With zero initial delay, ticks at 0 to 59 seconds show 60s down to 1s. The tick at 60
        // seconds restores the text and allows a resend, and every later tick repeats that branch.
        for (event in tickerChannel) {
            if (count > 0) {
                //刷新界面
                forget_code_send.text = "重新发送($count" + "s)"
                forget_code_send.setTextColor(getColorById(this@UpdatePwdActivity, R.color.text_gray))
                count-- //自减
            } else {
                //倒计时结束
                forget_code_send.text = "重新发送"
                forget_code_send.setTextColor(getColorById(this@UpdatePwdActivity, R.color.text_default))
                isCanResend = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both must be cancelled because the GlobalScope loop is not tied to this activity and
        // would otherwise keep updating its views.
        job.cancel()
        tickerChannel.cancel()
    }
}
