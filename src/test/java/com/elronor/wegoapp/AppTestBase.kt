package com.elronor.wegoapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.elronor.wegoapp.net.bean.UserBean
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * Job tests: each test class gets a fresh replacement server on 127.0.0.1, and the app is pointed at it through the
 * setting MyApplication reads when it starts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer(0)
            server.start()
            System.setProperty(MyApplication.SERVER_SETTING, server.url())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty(MyApplication.SERVER_SETTING)
        }
    }

    /** SPUtils keeps its preferences in a static cache across tests: each test starts logged out, before consent. */
    @Before
    fun clearSettings() {
        SPUtils.getInstance().clear()
        // EventBus.getDefault() is static too: screens of earlier tests, never destroyed, would get this test's events
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    private val opened = ArrayList<ActivityController<*>>()

    /** Destroys the screens the test opened. */
    @After
    fun close() {
        opened.forEach { it.destroy() }
        opened.clear()
    }

    /** Opens screen [cls] as the system would (with [intent]); it is destroyed after the test. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup().get()

    fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        idle()
    }

    fun type(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)

    /** Row [i] of [list], once the list is laid out 720 px wide. */
    fun row(list: RecyclerView, i: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Taps row [i] of [list], or its child view [id]. */
    fun tap(list: RecyclerView, i: Int, id: Int? = null) =
        (if (id == null) row(list, i) else row(list, i).findViewById<View>(id)).performClick()

    /** Runs the main looper until [condition] holds, letting background requests finish. */
    fun waitUntil(timeoutMs: Long = 30000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The latest toast's text; ToastUtils shows it in a view of its own (TextView android.R.id.message). */
    fun lastToast(): String? = ShadowToast.getLatestToast()?.let { toast ->
        ShadowToast.getTextOfLatestToast() ?: toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    fun waitForToast(text: String) = waitUntil { lastToast() == text }

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Skips the first-run consent dialog, as after a first accepted launch. */
    fun consented() = SPUtils.getInstance().put("start_isauth", true)

    /** Logs in through the server with the seed password and stores the answer as the login screen does. */
    fun login(phone: String) {
        val body = Gson().toJson(mapOf("phone" to phone, "password" to EncryptUtils.encryptMD5ToString("123456").lowercase()))
        val request = Request.Builder().url(server.url() + "/api/app/login/password")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val answer = JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject
        CacheAccountUtil.saveLoginAccount(Gson().fromJson(answer["data"], UserBean::class.java))
    }
}
