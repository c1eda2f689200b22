/*
 * Runs a registration screen where the user picks an account type, enters a phone number and
 * verification code, accepts the agreement, and submits through LoginViewModel. Tapping the
 * send-code label asks the view model for a code and starts a resend countdown. That countdown is
 * a lazily started coroutine that reads a one-second ticker and shares count and isCanResend with
 * the click handler. The code id arrives through an observer and is stored in codeId, which
 * register then sends. On success the account is cached, an AccountChangedEvent is posted and the
 * home screen replaces this one.
 */
package com.elronor.wegoapp.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.event.AccountChangedEvent
import com.elronor.wegoapp.ext.getColorById
import com.elronor.wegoapp.ui.HomeActivity
import com.elronor.wegoapp.ui.dialog.BottomMenuDialog
import com.elronor.wegoapp.ui.login.viewmodel.LoginViewModel
import com.elronor.wegoapp.ui.others.H5Activity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

import mehdi.sakout.fancybuttons.FancyButton

import org.greenrobot.eventbus.EventBus

class RegisterActivity : BaseActivity() {

    /**
     * Zero means no type has been chosen yet, and the register handler refuses to submit while it
     * stays zero. The menu sets 1 for personal, 3 for institution and 2 for merchant users.
     */
    internal var accountType = 0
    private var isSelAgreement = false

    private val viewModel by lazy { getViewModel(LoginViewModel::class.java) }

    /**
     * Stays empty until onGetCodeRegisterSuccess delivers an id, and register passes whatever
     * value it holds at that moment.
     */
    private var codeId = ""

    @SuppressLint("SetTextI18n")
    override fun initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        ImmersionBar.setTitleBar(this, findViewById(R.id.view_placeholder))
        // The checks run in order (type, phone, code, agreement), and the first one that fails
        // shows its toast and returns, so each tap shows at most one message.
        findViewById<FancyButton>(R.id.register_bt).setOnClickListener {
            if (accountType == 0) {
                ToastUtils.showShort("请选择用户类型")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.register_phone).text.isNullOrBlank()) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.register_code).text.isNullOrBlank()) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            if (!isSelAgreement) {
                ToastUtils.showShort("请先同意协议")
                return@setOnClickListener
            }
            viewModel.register(findViewById<EditText>(R.id.register_phone).text.toString(),
                    accountType, codeId, findViewById<EditText>(R.id.register_code).text.toString())
        }
        findViewById<TextView>(R.id.register_code_send).setOnClickListener {
            // While the countdown runs, taps are ignored without any message.
            if (!isCanResend) {
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.register_phone).text.isNullOrBlank()) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            viewModel.sendCodeForRegister(findViewById<EditText>(R.id.register_phone).text.toString())
            // count is reset before the job starts so that the coroutine begins counting down from
            // 60.
            count = 60
            isCanResend = false
            // The job is LAZY, so the first call starts the ticker loop. The loop never exits, so
            // a later call does nothing to the running job, but the reset of count above restarts
            // the visible countdown.
            job?.start()
        }
        findViewById<LinearLayout>(R.id.register_usertype_layout).setOnClickListener {
            val select1 = BottomMenuDialog.BottomMenuModel("个人用户", "")
            val select2 = BottomMenuDialog.BottomMenuModel("机构用户", "")
            val select3 = BottomMenuDialog.BottomMenuModel("商家用户", "")
            val list = ArrayList<BottomMenuDialog.BottomMenuModel>()
            list.add(select1)
            list.add(select2)
            list.add(select3)

            BottomMenuDialog(list, this, object : BottomMenuDialog.ItemClickListener {
                override fun itemClick(model: BottomMenuDialog.BottomMenuModel, position: Int) {
                    // The type is chosen by matching the title text, so these labels must equal
                    // the titles built into the list above.
                    when (model.title) {
                        "个人用户" -> {
                            accountType = 1
                            findViewById<TextView>(R.id.register_usertype_t).text = "个人用户"
                        }

                        "机构用户" -> {
                            accountType = 3
                            findViewById<TextView>(R.id.register_usertype_t).text = "机构用户"
                        }

                        "商家用户" -> {
                            accountType = 2
                            findViewById<TextView>(R.id.register_usertype_t).text = "商家用户"
                        }
                    }
                    // Replaces the placeholder colour once a type has been picked.
                    findViewById<TextView>(R.id.register_usertype_t).setTextColor(getColorById(this@RegisterActivity, R.color.text_default))
                }

                override fun cancelClick() {

                }
            }).showDialog()
        }
        findViewById<ImageView>(R.id.login_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.login_agree_sel).setOnClickListener {
            // The icon is swapped on every toggle so that it always shows the current value of
            // isSelAgreement.
            isSelAgreement = !isSelAgreement
            if (isSelAgreement) {
                findViewById<ImageView>(R.id.login_agree_sel).setImageResource(R.drawable.ic_login_agreement_sel)
            } else {
                findViewById<ImageView>(R.id.login_agree_sel).setImageResource(R.drawable.ic_login_agreement)
            }
        }
        findViewById<TextView>(R.id.login_agree_user).setOnClickListener {
            val intent = Intent(this, H5Activity::class.java)
            intent.putExtra("params_type", 101)
            intent.putExtra("params_url", "https://static.sample-host.example/agreement")
            intent.putExtra("params_title", "用户协议")
            startActivity(intent)
        }
        findViewById<TextView>(R.id.login_agree_privacy).setOnClickListener {
            val intent = Intent(this, H5Activity::class.java)
            intent.putExtra("params_type", 101)
            intent.putExtra("params_url", "https://static.sample-host.example/privacypolicy")
            intent.putExtra("params_title", "隐私政策")
            startActivity(intent)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun initViewModelListener() {
        viewModel.onGetCodeRegisterSuccess.observe(this) {
            // A null id from the response is stored as an empty string.
            codeId = it.codeId ?: ""
            ToastUtils.showShort("验证码已发送")
        }
        viewModel.onRegisterSuccess.observe(this) {
            // The account is cached and the event is posted before the home screen opens, so
            // listeners see the new account first.
            CacheAccountUtil.saveLoginAccount(it)
            EventBus.getDefault().post(AccountChangedEvent())
            val i = Intent(this, HomeActivity::class.java)
            startActivity(i)
            finish()
            ToastUtils.showShort("注册成功")
        }
        viewModel.onErr.observe(this) {

        }
    }

    override fun getData(isRefresh: Boolean) {
    }

    /**
     * The accessors for count are synchronized, but isCanResend is a plain field shared in the
     * same way.
     */
    @get:Synchronized
    @set:Synchronized
    private var count = 60
    private var isCanResend = true

    /**
     * Created when the activity object is constructed, with no initial delay, so the first tick is
     * ready as soon as the loop starts reading.
     */
    private val tickerChannel = ticker(delayMillis = 1_000, initialDelayMillis = 0)
    private var job: Job? = null

    /**
     * Runs at construction, before initView. Because the launch is LAZY, nothing executes until
     * job.start is called.
     */
    init {
        // Resend countdown, driven by a one-second ticker once started
        job = GlobalScope.launch(Dispatchers.Main, CoroutineStart.LAZY) {
            for (event in tickerChannel) {
                // For example, after a reset to 60 the label reads 60s, then 59s, and so on. After
                // 60 ticks count is 0, and from then on each tick takes the else branch, restores
                // the label and re-enables sending.
                if (count > 0) {
                    findViewById<TextView>(R.id.register_code_send).text = "重新发送($count" + "s)"
                    findViewById<TextView>(R.id.register_code_send).setTextColor(getColorById(this@RegisterActivity, R.color.text_gray))
                    count--
                } else {
                    findViewById<TextView>(R.id.register_code_send).text = "重新发送"
                    findViewById<TextView>(R.id.register_code_send).setTextColor(getColorById(this@RegisterActivity, R.color.text_default))
                    isCanResend = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the job and the ticker are cancelled so that the loop stops updating this
        // activity's views after it is destroyed.
        job?.cancel()
        tickerChannel.cancel()
    }
}
