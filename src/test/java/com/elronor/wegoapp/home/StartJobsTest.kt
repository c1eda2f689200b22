/*
 * Drives start-up through Robolectric activities: the consent dialog of StartActivity, the splash
 * after agreement, the bottom tabs of HomeActivity and the work that screen starts for a logged-in
 * user. Each test checks stored preferences, toasts, the next started intent and the state of
 * dialogs and fragments. The last test seeds an APK version in the server store before building
 * HomeActivity, so the update check there has a newer version to find.
 */
package com.elronor.wegoapp.home

import android.view.View
import android.widget.ImageView
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.SPUtils
import com.elronor.wegoapp.AppTestBase
import com.elronor.wegoapp.R
import com.elronor.wegoapp.ui.HomeActivity
import com.elronor.wegoapp.ui.StartActivity
import com.elronor.wegoapp.ui.follow.FollowFragment
import com.elronor.wegoapp.ui.home.HomeFragment
import com.elronor.wegoapp.ui.login.LoginActivity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import java.util.Calendar

/** Consent, splash, the bottom tabs and the start-up tasks. */
class StartJobsTest : AppTestBase() {

    @Test
    fun consentCancelledComesBackThenAgreedLeadsThroughSplashToHome() {
        val first = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val refused = ShadowDialog.getLatestDialog()
        assertTrue(refused.isShowing)
        // Closing the dialog refuses consent: the activity finishes and start_isauth stays unset,
        // so the next launch asks again.
        refused.findViewById<View>(R.id.dialog_bt_close).performClick()
        assertTrue(first.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean("start_isauth"))

        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        // A new dialog object shows the second launch asked again rather than reusing the refused
        // one.
        assertNotSame(refused, dialog)
        dialog.findViewById<View>(R.id.fancy_bt).performClick()
        assertTrue(SPUtils.getInstance().getBoolean("start_isauth"))
        assertFalse(dialog.isShowing)
        assertNotNull(start.findViewById<ImageView>(R.id.start_img).drawable)
        assertFalse(start.isFinishing)
        // After agreement the splash finishes by itself and starts HomeActivity.
        waitUntil { start.isFinishing }
        assertEquals(HomeActivity::class.java.name, nextStarted(start)!!.component!!.className)

        // left with Back during the next splash: home is not opened after all
        val left = Robolectric.buildActivity(StartActivity::class.java).setup()
        // Back during the splash, and then tearing the activity down, must keep the delayed start
        // of home from happening.
        left.get().onBackPressedDispatcher.onBackPressed()
        left.pause().stop().destroy()
        // Two real seconds and an idle give a start that was still scheduled time to run, so a
        // null next intent shows it was dropped.
        Thread.sleep(2000)
        idle()
        assertNull(nextStarted(left.get()))
    }

    @Test
    fun tabsNeedLoginAndBackAsksForASecondPress() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(listOf("首页", "关注", "消息", "我的"),
            listOf(R.id.home_tab_home, R.id.home_tab_follow, R.id.home_tab_mes, R.id.home_tab_my).map { home.text(it) })
        // Every listed tab, publish included, sends a logged-out user to LoginActivity.
        for (id in listOf(R.id.home_tab_follow, R.id.home_tab_mes, R.id.home_tab_my, R.id.home_tab_publish)) {
            home.findViewById<View>(id).performClick()
            assertEquals(LoginActivity::class.java.name, nextStarted(home)!!.component!!.className)
        }
        // The first Back only shows the press-again toast and keeps home open.
        home.onBackPressed()
        assertEquals("再按一次退出程序", lastToast())
        assertFalse(home.isFinishing)
    }

    @Test
    fun loggedInStartFetchesUserChecksAndDownloadsUpdateAndOpensTabs() {
        login("13800000001")
        server.store().apkVersions.add(Store.ApkVersion().apply {
            versionCode = 99; versionName = "9.9"; fileUrl = "/media/w1.png"; content = "新版本"
        })
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { CacheAccountUtil.getNickname() == "星河少儿艺术中心" }
        // The relative fileUrl of the seeded version is expected joined to the server URL when the
        // download starts.
        waitUntil { DownloadManager.lastApkUrl == server.url() + "/media/w1.png" }
        val now = Calendar.getInstance()
        // Packs today as yyyymmdd; Calendar.MONTH is zero-based, hence the +1, so month index 11
        // with day 5 adds 1205 to year*10000.
        val today = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH)
        assertEquals(today, SPUtils.getInstance().getInt("enum_check_update"))

        home.findViewById<View>(R.id.home_tab_follow).performClick()
        idle()
        // Tabs are switched by showing and hiding, so both fragments stay in the manager and
        // visibility tells which tab is current.
        val fragments = home.supportFragmentManager.fragments
        assertTrue(fragments.first { it is FollowFragment }.isVisible)
        assertTrue(fragments.first { it is HomeFragment }.isHidden)
    }
}
