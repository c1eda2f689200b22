/*
 * Binds a phone number with an SMS code: the send button requests a code and starts a 60-second
 * countdown on itself. The confirm button submits the phone, the code id from the send response
 * and the typed code. The countdown is one lazily started coroutine on the main thread reading a
 * one-second ticker, and onDestroy cancels both.
 */
package com.elronor.wegoapp.ui.my.userinfo

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.ext.getColorById
import com.elronor.wegoapp.ui.login.viewmodel.LoginViewModel
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.android.synthetic.main.activity_bind_phone.*
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

/**
 * 绑定手机号
 */
class PhoneBindActivity:BaseActivity() {
    private val viewModel by lazy {
        getViewModel(LoginViewModel::class.java)
    }

    /**
     * Filled from the send-code response; until it arrives the bind request carries an empty
     * string.
     */
    private var codeId = ""

    private val tickerChannel = ticker(delayMillis = 1000, initialDelayMillis = 0) //创建一个1秒的计时器，无初始延迟
    /**
     * Loops on every tick until cancelled, even after the countdown ends; with initialDelayMillis
     * 0 the first tick shows 60s at once, and the tick about sixty seconds later restores the
     * label and allows resending.
     */
    private var job: Job = GlobalScope.launch(Dispatchers.Main, start = CoroutineStart.LAZY) {
        for (event in tickerChannel) {
            if (count > 0){
                bind_code_send.text = "重新发送(${count}s)"
                bind_code_send.setTextColor(getColorById(this@PhoneBindActivity, R.color.text_gray))
                count --
            }else {
                bind_code_send.text = "重新发送"
                bind_code_send.setTextColor(getColorById(this@PhoneBindActivity, R.color.text_default))
                isCanResend = true
            }
        }
    }

    /**
     * Declared after job, but job's body first runs on the first send, so count is initialized by
     * then.
     */
    private var count = 60
        @Synchronized get
        @Synchronized set
    private var isCanResend = true

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, view_placeholder)

        fancy_bt.setOnClickListener {
            viewModel.bindPhone(bind_phone.text.toString(),codeId,bind_code.text.toString())
        }

        bind_code_send.setOnClickListener {
            // Blocked until the countdown reaches zero.
            if (!isCanResend) return@setOnClickListener

            if (bind_phone.text.isNullOrBlank()){
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }

            viewModel.sendCodeForBind(bind_phone.text.toString())

            //开启倒计时
            isCanResend = false
            // start on an already started job has no effect, so a later send keeps the same loop
            // and only this reset restarts the countdown.
            count = 60
            job.start()
        }

        bind_back.setOnClickListener { finish() }

    }

    override fun initViewModelListener() {
        viewModel.onGetCodeBindSuccess.observe(this, {
            codeId = it.codeId?:""
            ToastUtils.showShort("验证码已发送")
        })

        viewModel.onBindSuccess.observe(this, {
            ToastUtils.showShort("绑定成功")
            finish()
        })

        viewModel.onErr.observe(this,{
            CacheAccountUtil.checkLoginIn(this,it.code)
        })
    }

    override fun getData(isRefresh: Boolean) {

    }

    override fun setLayoutId(): Int {
        return R.layout.activity_bind_phone
    }


    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        tickerChannel.cancel()
    }
}
