package com.elronor.wegoapp.manage

import android.app.Activity
import android.content.Intent
import com.elronor.wegoapp.AppTestBase
import com.elronor.wegoapp.ui.my.MyManagerActivity
import com.elronor.wegoapp.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric

/** Screens of the management hub (me tab -> MyManagerActivity: wallet, service and setting tabs). */
abstract class ManageTest : AppTestBase() {

    fun manager() = open(MyManagerActivity::class.java).also { idle() }

    /** Taps entry [id] of [from] and opens the screen it starts (waiting when the entry asks the server first). */
    fun <T : Activity> enter(from: Activity, id: Int, cls: Class<T>): T {
        click(from, id)
        var intent: Intent? = null
        waitUntil { intent = nextStarted(from); intent != null }
        assertEquals(cls.name, intent!!.component!!.className)
        return open(cls, intent)
    }

    /** WeChat Pay's answer, handed to the app's callback screen as the WeChat SDK would. */
    fun payAnswer(errCode: Int) {
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        entry.onResp(PayResp().also { it.errCode = errCode })
        idle()
    }
}
