/*
 * Runs the login-area screens end to end against the server: password and code login, WeChat
 * login, registration, password reset and the agreement links. Each test opens a screen, clicks
 * and types into it, reads SMS codes back from the server store and waits for the toast it
 * expects. Successful logins share the checks in assertLoggedIn, which rely on the event count
 * kept by LoginAreaTest and on the next started intent.
 */
package com.elronor.wegoapp.login

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elronor.wegoapp.R
import com.elronor.wegoapp.event.WxAuthEvent
import com.elronor.wegoapp.ui.HomeActivity
import com.elronor.wegoapp.ui.login.ForgetPwdActivity
import com.elronor.wegoapp.ui.login.LoginActivity
import com.elronor.wegoapp.ui.login.LoginByCodeActivity
import com.elronor.wegoapp.ui.login.RegisterActivity
import com.elronor.wegoapp.ui.others.H5Activity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The login screens against the replacement server. */
class LoginJobsTest : LoginAreaTest() {

    /** Waits for the screen's success: token stored, account event posted, home started, toast shown. */
    private fun assertLoggedIn(a: Activity, toast: String) {
        waitForToast(toast)
        assertTrue(CacheAccountUtil.isLogin())
        // Exactly one event per login; the counter starts at zero with each test instance.
        assertEquals(1, accountEvents)
        assertEquals(HomeActivity::class.java.name, nextStarted(a)!!.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun passwordLoginChecksEachFieldThenLogsIn() {
        val a = open(LoginActivity::class.java)
        // Checks run phone, password, agreement in turn, so each click reports the next missing
        // item.
        click(a, R.id.login_bt)
        assertEquals("请输入手机号", lastToast())
        type(a, R.id.login_phone, "13800000002")
        click(a, R.id.login_bt)
        assertEquals("请输入密码", lastToast())
        type(a, R.id.login_pwd, "123456")
        click(a, R.id.login_bt)
        assertEquals("请先同意协议", lastToast())
        click(a, R.id.login_agree_sel)
        click(a, R.id.login_bt)
        assertLoggedIn(a, "登录成功")
    }

    @Test
    fun codeLoginSendsCodeCountsDownAndFillsTheBoxes() {
        val login = open(LoginActivity::class.java)
        // Code mode relabels the main button and hides the password field, so that button now asks
        // for a code.
        click(login, R.id.login_bt_code)
        assertEquals("发送验证码", login.text(R.id.login_bt))
        assertEquals(View.GONE, login.findViewById<View>(R.id.login_pwd).visibility)
        type(login, R.id.login_phone, "13800000001")
        click(login, R.id.login_agree_sel)
        click(login, R.id.login_bt)
        // The button starts a screen with the phone as extra; the test opens that intent as
        // LoginByCodeActivity.
        val intent = nextStarted(login)!!
        assertEquals("13800000001", intent.getStringExtra("phone"))

        val a = open(LoginByCodeActivity::class.java, intent)
        // The code screen sends a code as soon as it opens, then runs a countdown on code_time.
        waitForToast("验证码已发送")
        waitUntil { a.text(R.id.code_time).startsWith("重新发送(") }
        // The count of codes so far, compared at the end to show the click on code_time sent no
        // new one.
        val sent = server.store().smsCodes.size
        click(a, R.id.code_time) // resend is refused while the countdown runs
        val code = server.store().lastSmsCode("13800000001")
        // The single input fills the four boxes one character each, so joining them gives the code
        // back.
        type(a, R.id.code_input_et, code)
        assertEquals(code, listOf(R.id.code_input1, R.id.code_input2, R.id.code_input3, R.id.code_input4)
            .joinToString("") { a.text(it) })
        // Login follows from the filled code alone, without a button press.
        assertLoggedIn(a, "登录成功")
        assertEquals(sent, server.store().smsCodes.size)
    }

    @Test
    fun wechatLoginShowsTheServersRefusal() {
        val a = open(LoginActivity::class.java)
        click(a, R.id.login_wx)
        assertEquals("请先同意协议", lastToast())
        click(a, R.id.login_agree_sel)
        click(a, R.id.login_wx)
        // What WXEntryActivity hands on once WeChat grants the sign-in
        EventBus.getDefault().post(WxAuthEvent("wx-code"))
        // The server refuses the WeChat code and the screen only shows its message: nobody is
        // logged in and it stays open.
        waitForToast("暂不支持微信登录，请使用手机号登录")
        assertTrue(!CacheAccountUtil.isLogin() && !a.isFinishing)
    }

    @Test
    fun registerWithCodeAndUserType() {
        val a = open(RegisterActivity::class.java)
        click(a, R.id.register_bt)
        assertEquals("请选择用户类型", lastToast())
        click(a, R.id.register_usertype_layout)
        // Row 0 of the type dialog is 个人用户, personal user.
        tap(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView), 0)
        assertEquals("个人用户", a.text(R.id.register_usertype_t))
        type(a, R.id.register_phone, "13900000009")
        click(a, R.id.register_code_send)
        waitForToast("验证码已发送")
        type(a, R.id.register_code, server.store().lastSmsCode("13900000009"))
        click(a, R.id.login_agree_sel)
        click(a, R.id.register_bt)
        assertLoggedIn(a, "注册成功")
        // That choice is stored as account type 1.
        assertEquals(1, server.store().accountByPhone("13900000009").accountType)
    }

    @Test
    fun resetForgottenPassword() {
        val a = open(ForgetPwdActivity::class.java)
        type(a, R.id.forget_phone, "13800000003")
        click(a, R.id.forget_code_send)
        waitForToast("验证码已发送")
        type(a, R.id.forget_code, server.store().lastSmsCode("13800000003"))
        type(a, R.id.forget_pwd, "654321")
        type(a, R.id.forget_pwd_again, "654320")
        click(a, R.id.fancy_bt)
        // A mismatched repeat is refused with a toast at once.
        assertEquals("两次输入密码不一致", lastToast())
        type(a, R.id.forget_pwd_again, "654321")
        click(a, R.id.fancy_bt)
        waitForToast("密码重置成功，请重新登录")
        // Reset does not log in; the screen only closes.
        assertTrue(a.isFinishing)
    }

    @Test
    fun agreementAndPrivacyOpenInH5() {
        val login = open(LoginActivity::class.java)
        for ((id, url, title) in listOf(Triple(R.id.login_agree_user, "https://static.app-site.example/agreement", "用户协议"),
            Triple(R.id.login_agree_privacy, "https://static.app-site.example/privacypolicy", "隐私政策"))) {
            // Each link opens H5Activity with its own title and URL, read back through the WebView
            // shadow's last loaded URL.
            click(login, id)
            val intent = nextStarted(login)!!
            val h5 = open(H5Activity::class.java, intent)
            assertEquals(title, h5.text(R.id.topbar_title))
            assertEquals(url, shadowOf(h5.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        }
    }
}
