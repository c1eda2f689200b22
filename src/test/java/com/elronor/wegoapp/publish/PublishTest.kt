package com.elronor.wegoapp.publish

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PathUtils
import com.elronor.wegoapp.AppTestBase
import com.elronor.wegoapp.R
import com.elronor.wegoapp.ui.HomeActivity
import com.elronor.wegoapp.ui.publish.PublishInfoActivity
import com.elronor.wegoapp.ui.publish.PublishWorksActivity
import com.elronor.wegoapp.wxapi.WXPayEntryActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** Publishing works and publishing information, from home's publish button. */
class PublishTest : AppTestBase() {

    private val home by lazy {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
        Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /** Home's publish button, then [button] of the publish dialog. */
    private fun publishDialog(button: Int) {
        home.findViewById<View>(R.id.home_tab_publish).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    }

    /** The screen home started after [button], once the server's check let it through. */
    private fun <T : Activity> open(button: Int, screen: Class<T>): T {
        publishDialog(button)
        waitUntil { shadowOf(home).peekNextStartedActivity()?.component?.className == screen.name }
        return Robolectric.buildActivity(screen, nextStarted(home)).setup().get()
    }

    private fun RecyclerView.clickItem(position: Int, child: Int? = null) {
        waitUntil { adapter!!.itemCount > position }
        tap(this, position, child)
        idle()
    }

    /** The board (type) menu: the first parent, then its first child. */
    private fun chooseBoard(screen: Activity) {
        screen.findViewById<View>(R.id.publish_type).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_bottom_menu_cancel) != null }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView).clickItem(0)
        screen.findViewById<RecyclerView>(R.id.publish_type_rv).clickItem(0)
    }

    /** The add tile opens the picker; what the user picks comes back through the listener the screen gave it. */
    private fun pick(screen: Activity, media: LocalMedia) {
        // the picker's double-tap guard keeps its last tap time across tests, while each test's clock starts afresh
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
        screen.findViewById<RecyclerView>(R.id.publish_rv).clickItem(0, R.id.item_add_layout)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        idle()
    }

    private fun file(name: String, size: Int) =
        File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(size) { it.toByte() }) }

    @Test
    fun publishWorksIsRefusedWithoutVerification() {
        login("13800000002")
        publishDialog(R.id.dialog_publish_bt_works)
        waitForToast("您的账号未完成实名/实体认证，不能发布作品~")
    }

    @Test
    fun publishWorksWithVideo() {
        login("13800000001")
        val works = open(R.id.dialog_publish_bt_works, PublishWorksActivity::class.java)
        works.findViewById<View>(R.id.publish_bt).performClick()
        assertEquals("请输入内容", lastToast())

        works.findViewById<EditText>(R.id.publish_et).setText("周末的钢琴课")
        chooseBoard(works)
        val video = file("v.mp4", 8_000_001) // above 8 MB: compressed first
        pick(works, LocalMedia().apply { realPath = video.path; path = video.path; mimeType = "video/mp4"; duration = 5000 })
        works.findViewById<View>(R.id.publish_bt).performClick()
        // the compressed copy is named by the clock; its frame, as the device's decoder would read it, makes the cover
        val copy = (1..500).firstNotNullOf {
            Thread.sleep(20)
            File(PathUtils.getInternalAppDataPath()).walk().firstOrNull { it.name.matches(Regex("\\D*\\d+\\.mp4")) }
        }
        ShadowMediaMetadataRetriever.addFrame(copy.path, 1, Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888))

        waitForToast("发布成功")
        assertTrue(works.isFinishing)
        val work = server.store().works.last()
        assertEquals("周末的钢琴课" to 2, work.description to work.mediaType)
        assertEquals(5L, work.duration)
    }

    @Test
    fun publishInformationNeedsWalletThenPaysByWeChat() {
        login("13800000001")
        publishDialog(R.id.dialog_publish_bt_info)
        waitForToast("请先开通钱包")

        server.store().openWallet(1)
        val info = open(R.id.dialog_publish_bt_info, PublishInfoActivity::class.java)
        info.findViewById<EditText>(R.id.publish_et).setText("六一儿童节演出")
        chooseBoard(info)
        info.findViewById<View>(R.id.publish_bt).performClick()
        assertEquals("请选择图片或视频", lastToast())

        info.findViewById<View>(R.id.publish_day).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialog_rv).clickItem(0)
        waitUntil { info.text(R.id.promotion_real_total) == "10.0元" }
        val poster = file("p.jpg", 4096)
        pick(info, LocalMedia().apply { realPath = poster.path; path = poster.path; mimeType = "image/jpeg" })
        info.findViewById<View>(R.id.publish_bt).performClick()
        // the order is handed to WeChat's SDK (which refuses it here: billing sends no prepay data) ...
        waitUntil { ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq") } }
        assertEquals(server.store().works.last().id, server.store().lastOrder()!!.worksId)

        // ... and WeChat answers through WXPayEntryActivity; billing leaves the order unpaid
        val wxPay = { Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get().onResp(PayResp()) }
        wxPay()
        waitForToast("支付中")
        server.store().markPaid(server.store().lastOrder()!!.paymentOrderNo)
        wxPay()
        waitForToast("发布成功")
        assertTrue(info.isFinishing)
    }
}
