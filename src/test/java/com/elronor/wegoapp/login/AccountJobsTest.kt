/*
 * Exercises account screens for a logged-in user: changing the password, binding a new phone,
 * switching to the user's other account and logging out. SMS codes are read back from the server
 * store, and results are checked in the UI and in the store, its sessions or the cached token. As
 * a LoginAreaTest it also counts the AccountChangedEvents a screen posts.
 */
package com.elronor.wegoapp.login

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.AccountBean
import com.elronor.wegoapp.ui.HomeActivity
import com.elronor.wegoapp.ui.my.MyManagerActivity
import com.elronor.wegoapp.ui.my.set.ChangeUserActivity
import com.elronor.wegoapp.ui.my.userinfo.PhoneBindActivity
import com.elronor.wegoapp.ui.my.userinfo.UpdatePwdActivity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Account screens of a logged-in user. */
class AccountJobsTest : LoginAreaTest() {

    @Test
    fun changePasswordWhileLoggedIn() {
        login("13800000002")
        val intent = Intent(RuntimeEnvironment.getApplication(), UpdatePwdActivity::class.java)
        // The phone extra tells the screen which number receives the code.
        val a = open(UpdatePwdActivity::class.java, intent.putExtra("phone", "13800000002"))
        // Submitting before a code is typed is refused on the spot with a toast.
        click(a, R.id.fancy_bt)
        assertEquals("请输入验证码", lastToast())
        click(a, R.id.forget_code_send)
        waitForToast("验证码已发送")
        // The code typed is the last one the store recorded for this number.
        type(a, R.id.forget_code, server.store().lastSmsCode("13800000002"))
        type(a, R.id.forget_pwd, "abcdef")
        click(a, R.id.fancy_bt)
        waitForToast("修改成功")
        assertTrue(a.isFinishing)
    }

    @Test
    fun bindPhone() {
        login("13800000003")
        val a = open(PhoneBindActivity::class.java)
        // Sending a code needs a phone number first.
        click(a, R.id.bind_code_send)
        assertEquals("请输入手机号", lastToast())
        type(a, R.id.bind_phone, "13900000003")
        click(a, R.id.bind_code_send)
        waitForToast("验证码已发送")
        type(a, R.id.bind_code, server.store().lastSmsCode("13900000003"))
        click(a, R.id.fancy_bt)
        waitForToast("绑定成功")
        assertTrue(a.isFinishing)
        assertEquals(3, server.store().accountByPhone("13900000003").id)
    }

    @Test
    fun switchToMyOtherAccount() {
        login("13800000001")
        val before = CacheAccountUtil.getToken()
        val a = open(ChangeUserActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        // This user has two accounts, and the list fills from the server, hence the wait.
        waitUntil { rv.adapter!!.itemCount == 2 }
        @Suppress("UNCHECKED_CAST")
        val accounts = (rv.adapter as BaseQuickAdapter<AccountBean, *>).data
        // A currentAccountFlag other than 1 marks an account not in use, so the tap picks the
        // account to switch to.
        val other = accounts.indexOfFirst { it.currentAccountFlag != 1 }
        tap(rv, other)
        click(a, R.id.fancy_bt)
        waitForToast("切换成功")
        // Exactly one AccountChangedEvent reached LoginAreaTest's subscriber.
        assertEquals(1, accountEvents)
        assertTrue(a.isFinishing)
        val token = CacheAccountUtil.getToken()
        assertTrue(token != before)
        // The switch issued a new token, and the server's session for it points at the chosen
        // account.
        assertEquals(accounts[other].id, server.store().sessions[token]!!.accountId)
    }

    @Test
    fun logOut() {
        login("13800000001")
        val a = open(MyManagerActivity::class.java)
        // Page 2, the third, holds the set_signout entry clicked next.
        a.findViewById<ViewPager>(R.id.my_manager_viewpager).currentItem = 2
        idle()
        click(a, R.id.set_signout)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确定退出登录吗？", dialog.findViewById<TextView>(R.id.dialog_content2).text.toString())
        dialog.findViewById<View>(R.id.dialog_bt_sure).performClick()
        assertFalse(CacheAccountUtil.isLogin())
        assertEquals(HomeActivity::class.java.name, nextStarted(a)!!.component!!.className)
        assertTrue(a.isFinishing)
    }
}
