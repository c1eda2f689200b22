/*
 * Drives the management hub's wallet and setting tabs through their real screens, then checks both
 * the text on screen and the server store's records. Each test logs in first and takes the hub
 * from manager(). Server answers arrive asynchronously, so the tests poll with waitUntil and read
 * toasts only after a wait. The wallet steps run in a fixed order, since each one starts from the
 * balances the previous one left. The feedback test skips the photo picker by filling the screen's
 * selection list directly.
 */
package com.elronor.wegoapp.manage

import android.view.View
import com.elronor.wegoapp.R
import com.elronor.wegoapp.ui.my.set.AboutUsActivity
import com.elronor.wegoapp.ui.my.set.OpinionActivity
import com.elronor.wegoapp.ui.my.userinfo.AccountSetActivity
import com.elronor.wegoapp.ui.my.userinfo.UserInfoActivity
import com.elronor.wegoapp.ui.others.H5Activity
import com.elronor.wegoapp.ui.others.H5Dialog
import com.elronor.wegoapp.wxapi.WXEntryActivity
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The wallet tab and the setting tab of the management hub. */
class WalletSettingJobsTest : ManageTest() {

    @Test
    fun walletConvertWithdrawAndDeposit() {
        login("13800000003")
        val m = manager()
        // The wait covers both the balance and the rate text, since they may load separately and
        // the checks below read both.
        waitUntil { m.text(R.id.my_wallet_property) == "20.0" && m.text(R.id.wallet_convert_desc).isNotEmpty() }
        assertEquals("100.0", m.text(R.id.my_wallet_beans))
        assertTrue(m.text(R.id.wallet_convert_desc).startsWith("本月趣豆兑换比例：1趣豆=0.1元\n资金池总额：12万"))
        // Converting beans at 0.1 per bean turns 100 beans into 10.0, so the balance goes from
        // 20.0 to 30.0 and the beans drop to 0.0.
        click(m, R.id.my_wallet_cash)
        waitUntil { m.text(R.id.my_wallet_property) == "30.0" }
        assertEquals("兑现成功", lastToast())
        assertEquals("0.0", m.text(R.id.my_wallet_beans))
        // The first withdrawal empties the 30.0 balance to 0.0 before the second withdrawal button
        // is tried.
        click(m, R.id.my_wallet_withdrawal)
        waitUntil { m.text(R.id.my_wallet_property) == "0.0" }
        assertEquals("提现成功", lastToast())
        click(m, R.id.my_wallet_withdrawal2)
        // The second withdrawal asks for confirmation in a dialog; the request goes out only after
        // its confirm button, and then the wallet shows its empty layout.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_bt_sure).performClick()
        waitUntil { m.findViewById<View>(R.id.wallet_layout_empty).visibility == View.VISIBLE }
        assertEquals("提现申请成功", lastToast())
        // After the application, account 3's wallet in the store has a fund-account status of 0.
        assertEquals(0, server.store().wallets.first { it.accountId == 3 }.fundAccountStatus)
    }

    @Test
    fun openWalletEndsUnpaid() {
        login("13800000002")
        val unverified = manager()
        waitUntil { unverified.findViewById<View>(R.id.wallet_layout_empty).visibility == View.VISIBLE }
        click(unverified, R.id.wallet_layout_empty)
        // An account without verification is stopped with a toast before any dialog opens.
        waitForToast("请先完成账号实名/实体认证")
        close()

        login("13800000001")
        val m = manager()
        waitUntil { m.findViewById<View>(R.id.wallet_layout_empty).visibility == View.VISIBLE }
        click(m, R.id.wallet_layout_empty)
        waitUntil { ShadowDialog.getLatestDialog() is H5Dialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fancyBt).performClick()
        // the sign-in stand-in signs nobody in; WeChat's own answer reaches the app's callback screen
        Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
            .onResp(SendAuth.Resp().also { it.errCode = 0; it.code = "wx-code" })
        // the bound account is told what paying costs, then the order goes to WeChat Pay, which answers; billing says unpaid
        waitUntil { ShadowDialog.getLatestDialog() is H5Dialog && ShadowDialog.getLatestDialog().isShowing }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fancyBt).performClick()
        waitUntil { ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq") } }
        // Exactly one account-opening order exists for account 1, so reaching WeChat Pay created a
        // single order.
        assertEquals(1, server.store().orders.count { it.accountId == 1 && it.kind == "OPEN_ACCOUNT" })
        payAnswer(0)
        // The pay answer alone does not finish opening; the app reports the in-progress state
        // while the order stays unpaid.
        waitForToast("支付中")
    }

    @Test
    fun settingEntries() {
        login("13800000003")
        val m = manager()
        click(m, R.id.set_userinfo)
        // Each entry is checked by the class name in the intent it started, without opening that
        // screen.
        assertEquals(UserInfoActivity::class.java.name, nextStarted(m)!!.component!!.className)
        click(m, R.id.set_account)
        assertEquals(AccountSetActivity::class.java.name, nextStarted(m)!!.component!!.className)
        // The update check ends in a toast rather than starting a screen.
        click(m, R.id.set_updata)
        assertEquals("当前已是最新版本", lastToast())
        enter(m, R.id.set_about, AboutUsActivity::class.java)
        // Both agreement entries open the same web screen, and only its title tells them apart.
        for ((entry, title) in listOf(R.id.set_xieyi to "用户协议", R.id.set_yinsi to "隐私政策")) {
            val h5 = enter(m, entry, H5Activity::class.java)
            assertEquals(title, h5.text(R.id.topbar_title))
        }
    }

    @Test
    fun feedbackWithImage() {
        login("13800000003")
        val a = enter(manager(), R.id.set_fankui, OpinionActivity::class.java)
        // Publishing with empty text is refused with a prompt before anything is sent.
        click(a, R.id.publish_bt)
        assertEquals("请输入内容", lastToast())
        type(a, R.id.opinion_et, "希望增加夜间模式")
        val picked = File(a.cacheDir, "picked.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The picker is not run: the 64-byte file goes straight into the screen's selection list
        // at index 0, which publishing then sends along.
        a.selectList.add(0, LocalMedia().apply { path = picked.path; realPath = picked.path })
        click(a, R.id.publish_bt)
        waitUntil { a.isFinishing }
        assertEquals("感谢您的反馈", lastToast())
        val feedback = server.store().records.last { it.kind == "feedback" }.fields
        assertEquals("希望增加夜间模式", feedback["content"])
        // The one picked image comes back as a single file URL in the stored record.
        assertEquals(1, (feedback["fileUrl"] as List<*>).size)
    }
}
