/*
 * Runs the log-in-by-code screen: it sends a code to the phone number passed in the intent, counts
 * down until a resend is allowed, and logs in once the code is entered. getData requests the code
 * and starts the countdown. The reply's codeId is kept, and the text watcher mirrors each typed
 * digit into four boxes. The fourth digit, or the keyboard's Done action, calls loginByCode with
 * phone and codeId. On success the account is saved, an account-changed event is posted and the
 * home screen replaces this one.
 */
package com.elronor.wegoapp.ui.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.event.AccountChangedEvent
import com.elronor.wegoapp.ui.HomeActivity
import com.elronor.wegoapp.ui.login.viewmodel.LoginViewModel
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.android.synthetic.main.activity_login_code.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class LoginByCodeActivity : BaseActivity() {
    private val viewModel by lazy { getViewModel(LoginViewModel::class.java) }
    private var phone: String = ""
    /**
     * Stays empty until onGetCodeLoginSuccess delivers a value, so a login attempted before the
     * code reply arrives sends an empty id.
     */
    private var codeId: String = ""
    /**
     * With zero initial delay the first element comes at once, then one every second; the
     * countdown loop below consumes them.
     */
    private val tickerChannel = ticker(delayMillis = 1_000, initialDelayMillis = 0)
    /**
     * Gates the resend click; only the countdown loop sets it to true, and the click sets it back
     * to false.
     */
    private var isCanResend = false

    // Updates the resend countdown once per tick
    private var job: Job = GlobalScope.launch(Dispatchers.Main) {
        for (event in tickerChannel) {
            // Starting from 60, the first tick shows 60s and the 60th shows 1s, leaving count at
            // 0. Every later tick shows the plain label and enables resend.
            if (count > 0) {
                code_time.text = "重新发送(${count}s)"
                count -= 1
            } else {
                code_time.text = "重新发送"
                isCanResend = true
            }
        }
    }

    /**
     * The accessors are synchronized because both the countdown loop and the resend click read and
     * write this value.
     */
    @get:Synchronized
    @set:Synchronized
    private var count: Int = 60

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, view_placeholder)

        // getStringExtra returns a nullable String, so a missing extra turns into the literal text
        // null here rather than failing.
        phone = intent.getStringExtra("phone").toString()
        code_phone.text = "已发送至手机" + phone + "，"

        // Done submits whatever has been typed, even fewer than four characters; any other action
        // is left to the default handling.
        code_input_et.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.loginByCode(phone, codeId, v.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        code_input_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text or a length above four matches no branch, so the boxes keep their
                // last state.
                when (s?.length) {
                    0 -> {
                        code_input1.setBackgroundResource(R.drawable.bg_code_input_sel)
                        code_input2.setBackgroundResource(R.drawable.bg_code_input)
                        code_input3.setBackgroundResource(R.drawable.bg_code_input)
                        code_input4.setBackgroundResource(R.drawable.bg_code_input)
                        code_input1.text = ""
                        code_input2.text = ""
                        code_input3.text = ""
                        code_input4.text = ""
                    }
                    // Typing 7 puts 7 in the first box and highlights the first two boxes; the
                    // highlight runs one slot past the filled ones.
                    1 -> {
                        code_input1.setBackgroundResource(R.drawable.bg_code_input_sel)
                        code_input2.setBackgroundResource(R.drawable.bg_code_input_sel)
                        code_input3.setBackgroundResource(R.drawable.bg_code_input)
                        code_input4.setBackgroundResource(R.drawable.bg_code_input)
                        code_input1.text = s.toString().substring(0, 1)
                        code_input2.text = ""
                        code_input3.text = ""
                        code_input4.text = ""
                    }
                    2 -> {
                        code_input1.setBackgroundResource(R.drawable.bg_code_input_sel)
                        code_input2.setBackgroundResource(R.drawable.bg_code_input_sel)
                        code_input3.setBackgroundResource(R.drawable.bg_code_input_sel)
                        code_input4.setBackgroundResource(R.drawable.bg_code_input)
                        code_input1.text = s.toString().substring(0, 1)
                        code_input2.text = s.toString().substring(1, 2)
                        code_input3.text = ""
                        code_input4.text = ""
                    }
                    3 -> {
                        code_input1.setBackgroundResource(R.drawable.bg_code_input_sel)
                        code_input2.setBackgroundResource(R.drawable.bg_code_input_sel)
                        code_input3.setBackgroundResource(R.drawable.bg_code_input_sel)
                        code_input4.setBackgroundResource(R.drawable.bg_code_input_sel)
                        code_input1.text = s.toString().substring(0, 1)
                        code_input2.text = s.toString().substring(1, 2)
                        code_input3.text = s.toString().substring(2, 3)
                        code_input4.text = ""
                    }
                    // Reaching four characters submits the code automatically, so no separate
                    // confirm step is needed.
                    4 -> {
                        code_input1.setBackgroundResource(R.drawable.bg_code_input_sel)
                        code_input2.setBackgroundResource(R.drawable.bg_code_input_sel)
                        code_input3.setBackgroundResource(R.drawable.bg_code_input_sel)
                        code_input4.setBackgroundResource(R.drawable.bg_code_input_sel)
                        code_input1.text = s.toString().substring(0, 1)
                        code_input2.text = s.toString().substring(1, 2)
                        code_input3.text = s.toString().substring(2, 3)
                        code_input4.text = s.toString().substring(3, 4)
                        viewModel.loginByCode(phone, codeId, s.toString())
                    }
                }
            }
        })

        code_time.setOnClickListener {
            // Taps during the countdown are ignored.
            if (!isCanResend) return@setOnClickListener
            isCanResend = false
            // Resetting count makes the running loop start showing the countdown again on its next
            // tick.
            count = 60
            job.start()
            viewModel.sendCodeForLogin(phone)
        }
        login_back.setOnClickListener {
            finish()
        }

    }

    override fun initViewModelListener() {
        // The account is saved before the event is posted, so subscribers reacting to the event
        // see the new account. The home screen is then started and this screen closed.
        viewModel.onLoginCodeSuccess.observe(this, Observer {
            CacheAccountUtil.saveLoginAccount(it)
            EventBus.getDefault().post(AccountChangedEvent())
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
            ToastUtils.showShort("登录成功")
        })
        viewModel.onGetCodeLoginSuccess.observe(this, Observer {
            // A missing codeId is stored as an empty string.
            codeId = it.codeId ?: ""
            ToastUtils.showShort("验证码已发送")
        })
        viewModel.onErr.observe(this, Observer {
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_login_code
    }

    override fun getData(isRefresh: Boolean) {
        // Sends the first code to the phone number read in initView.
        viewModel.sendCodeForLogin(phone)
        job.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both the job and the ticker stops further ticks from writing to this screen's
        // views after it is destroyed.
        job.cancel()
        tickerChannel.cancel()
    }
}
