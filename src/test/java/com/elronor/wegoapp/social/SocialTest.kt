package com.elronor.wegoapp.social

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elronor.wegoapp.AppTestBase
import com.elronor.wegoapp.R
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lists of the search, follow and message screens: a page's rows once it shows n of them. */
abstract class SocialTest : AppTestBase() {

    /** The pages of class cls of the pager in tab, once the shown tab has laid its pager out. */
    fun <T : Fragment> pages(tab: Fragment, cls: Class<T>): List<T> {
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); tab.childFragmentManager.fragments.any(cls::isInstance) }
        return tab.childFragmentManager.fragments.filterIsInstance(cls)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> data(list: RecyclerView): List<T> = (list.adapter as BaseQuickAdapter<T, *>).data

    fun <T> data(page: Fragment): List<T> = data(page.requireView().findViewById<RecyclerView>(R.id.rv))

    /** Waits for n rows (moving the clock on, so that the list's animations run). */
    fun rows(page: Fragment, n: Int): RecyclerView = rows(page.requireView().findViewById<RecyclerView>(R.id.rv), n)

    fun rows(list: RecyclerView, n: Int): RecyclerView {
        val data = data<Any>(list)
        try {
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); data.size == n }
        } catch (e: AssertionError) {
            assertEquals(n, data.size)
        }
        return list
    }

    fun RecyclerView.label(i: Int, id: Int): String = row(this, i).findViewById<TextView>(id).text.toString()

    /** The next screen of class cls that activity a started (waiting for it). */
    fun started(a: Activity, cls: Class<*>): Intent {
        var found: Intent? = null
        waitUntil {
            found = generateSequence { nextStarted(a) }.firstOrNull { it.component?.className == cls.name }
            found != null
        }
        return found!!
    }
}
