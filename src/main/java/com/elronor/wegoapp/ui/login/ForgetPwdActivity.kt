/*
 * Lets a user reset their password by phone verification code through LoginViewModel. Tapping send
 * asks the view model for a code, sets the shared count to 60 and starts a coroutine that reads
 * one-second ticks to run a countdown on the send button. The isCanResend flag blocks new requests
 * until the countdown ends. The codeId from the send-success event is passed with the form fields
 * to resetPwd, and a reset success closes the screen.
 */
package com.elronor.wegoapp.ui.login

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.ext.getColorById
import com.elronor.wegoapp.ui.login.viewmodel.LoginViewModel
import kotlinx.android.synthetic.main.activity_forgetpwd.*
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class ForgetPwdActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_forgetpwd
    }

    override fun getData(isRefresh: Boolean) {

    }
    private val viewModel: LoginViewModel by lazy { getViewModel(LoginViewModel::class.java) }
    /**
     * Stays empty until onGetCodeResetSuccess fires, so a reset submitted before the code arrives
     * sends an empty id.
     */
    private var codeId:String=""
    /**
     * Created with the activity, with no initial delay, so the first countdown update shows as
     * soon as the job reads it.
     */
    private val tickerChannel = ticker(delayMillis = 1000, initialDelayMillis = 0)
    // Ticks once per second after a code is requested and updates the resend button
    private var job= GlobalScope.launch(Dispatchers.Main, start = CoroutineStart.LAZY) {
        for (event in tickerChannel) {
            // Example: after setCount(60), ticks show 60, 59 … 1, leaving count at 0, and the 61st
            // tick restores the plain label.
            if (getCount()>0)
            {
                forget_code_send.text="重新发送(" + getCount() + "s)"
                forget_code_send.setTextColor(this@ForgetPwdActivity.getColorById(R.color.text_gray))
                setCount( getCount()-1)
            }
            else{
                forget_code_send.text="重新发送"
                forget_code_send.setTextColor(this@ForgetPwdActivity.getColorById(R.color.text_default))
                // From here on, every tick repaints the idle label until a new send resets count.
                isCanResend=true
            }
        }
    }
    private var count = 60
    /**
     * Both the click handler and the ticker coroutine read and write count, so access goes through
     * these synchronized accessors.
     */
    @Synchronized
    private fun getCount(): Int {
        return count
    }
    @Synchronized
    private fun setCount(cunt:Int) {
        count= cunt
    }
    private var isCanResend=true
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, view_placeholder)
        fancy_bt.setOnClickListener {
            if (forget_phone.text.isNullOrBlank()){
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            else if (forget_code.text.isNullOrBlank()){
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
           else if (forget_pwd.text.isNullOrBlank()){
                ToastUtils.showShort("请输入密码")
                return@setOnClickListener
            }
            else if (forget_pwd_again.text.isNullOrBlank() || forget_pwd_again.text.toString()!=forget_pwd.text.toString()){
                ToastUtils.showShort("两次输入密码不一致")
                return@setOnClickListener
            }else
                viewModel.resetPwd(forget_phone.text.toString(),codeId,forget_code.text.toString(),forget_pwd.text.toString(),forget_pwd_again.text.toString())
        }
        forget_code_send.setOnClickListener {
            if (!isCanResend)return@setOnClickListener
            if (forget_phone.text.isNullOrBlank()){
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            viewModel.sendCodeForReset(forget_phone.text.toString())
            // A lazy job starts only once, so later sends only reset count for the already running
            // loop.
            setCount(60)
            job.start()
            isCanResend=false
        }
        forget_back.setOnClickListener {
            finish()
        }
    }

    override fun initViewModelListener() {
        viewModel.run {
            onGetCodeResetSuccess.observe(this@ForgetPwdActivity,{
                // A null codeId is stored as empty.
                codeId=it.codeId?:""
                ToastUtils.showShort("验证码已发送")
            })
            onResetPwdSuccess.observe(this@ForgetPwdActivity,{
                ToastUtils.showShort("密码重置成功，请重新登录")
                finish()
            })
            onErr.observe(this@ForgetPwdActivity,{
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both stops the loop, which touches views that no longer exist after destroy.
        job?.cancel()
        tickerChannel.cancel()
    }
}
