package com.elronor.wegoapp.me

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elronor.wegoapp.AppTestBase
import com.elronor.wegoapp.R
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The screen started last (earlier ones are dropped); Robolectric hands started screens out newest first. */
fun lastStarted(from: Activity): Intent? {
    val last = shadowOf(from).nextStartedActivity
    while (shadowOf(from).nextStartedActivity != null) continue
    return last
}

/** Opens a started screen, as the system would. */
@Suppress("UNCHECKED_CAST")
fun AppTestBase.launch(intent: Intent): Activity = open(Class.forName(intent.component!!.className) as Class<Activity>, intent)

fun AppTestBase.launchNext(from: Activity): Activity = launch(lastStarted(from)!!)

/** Taps a photo slot; the picker can't run here, so its result listener gets [count] local image files. */
fun pickPhotos(slot: View, count: Int = 1) {
    // The picker ignores a tap within 600 ms of the last one, by a clock each test starts afresh.
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
    slot.performClick()
    val media = ArrayList((1..count).map {
        val file = File.createTempFile("pick", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47)) }
        LocalMedia().apply { path = file.path; realPath = file.path; compressPath = file.path }
    })
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(media)
}

fun <T : Fragment> FragmentActivity.fragments(type: Class<T>): List<T> =
    supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance(type)
        .sortedBy { it.arguments?.getInt("param") }

/** The list of one tab page (MyChildFragment), in tab order. */
fun Fragment.listData(): List<*> = (requireView().findViewById<RecyclerView>(R.id.rv).adapter as BaseQuickAdapter<*, *>).data

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

fun Dialog.rows(id: Int): List<*> = (findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<*, *>).data
