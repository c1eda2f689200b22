package com.elronor.wegoapp.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.elronor.wegoapp.AppTestBase
import com.elronor.wegoapp.event.AccountChangedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Screens of the login area: opened activities are closed after each test; AccountChangedEvents are counted. */
abstract class LoginAreaTest : AppTestBase() {
    var accountEvents = 0
    private val opened = ArrayList<ActivityController<*>>()

    @Subscribe
    fun onAccountChanged(event: AccountChangedEvent) {
        accountEvents++
    }

    /** Starts logged out: SPUtils keeps its preferences from earlier tests (a static cache). */
    @Before
    fun listen() {
        SPUtils.getInstance().clear()
        EventBus.getDefault().register(this)
    }

    @After
    fun close() {
        EventBus.getDefault().unregister(this)
        opened.forEach { it.destroy() }
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup().get()

    fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    fun type(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)
}
