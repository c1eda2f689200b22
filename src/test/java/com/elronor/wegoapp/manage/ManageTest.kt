package com.elronor.wegoapp.manage

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elronor.wegoapp.AppTestBase
import com.elronor.wegoapp.ui.my.MyManagerActivity
import com.elronor.wegoapp.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Screens of the management hub (me tab -> MyManagerActivity: wallet, service and setting tabs); closed after each test. */
abstract class ManageTest : AppTestBase() {
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun close() {
        opened.forEach { it.destroy() }
        opened.clear()
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup().get()

    fun manager() = open(MyManagerActivity::class.java).also { idle() }

    fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        idle()
    }

    fun type(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)

    /** Taps entry [id] of [from] and opens the screen it starts (waiting when the entry asks the server first). */
    fun <T : Activity> enter(from: Activity, id: Int, cls: Class<T>): T {
        click(from, id)
        var intent: Intent? = null
        waitUntil { intent = nextStarted(from); intent != null }
        assertEquals(cls.name, intent!!.component!!.className)
        return open(cls, intent)
    }

    /** Taps item [pos] of the list [list] (or its child view [id]) once the list is laid out. */
    fun tapItem(list: RecyclerView, pos: Int, id: Int? = null) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, list.measuredHeight)
        val item = list.findViewHolderForAdapterPosition(pos)!!.itemView
        (if (id == null) item else item.findViewById<View>(id)).performClick()
    }

    /** WeChat Pay's answer, handed to the app's callback screen as the WeChat SDK would. */
    fun payAnswer(errCode: Int) {
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).also { opened.add(it) }.create().get()
        entry.onResp(PayResp().also { it.errCode = errCode })
        idle()
    }
}
