/*
 * Walks the first launch as a user would. The consent dialog's button is clicked, the start screen
 * is waited on until it finishes, and the intent it started opens the home screen. Once the
 * recommended list has items, the bottom tabs, channel titles, information shortcuts and each feed
 * entry are printed. Both screens are built directly rather than through open, so close does not
 * destroy them.
 */
package com.elronor.wegoapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elronor.wegoapp.home.homePage
import com.elronor.wegoapp.home.items
import com.elronor.wegoapp.home.settle
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.ui.HomeActivity
import com.elronor.wegoapp.ui.StartActivity
import com.elronor.wegoapp.ui.home.HomeChildFirstFragment
import com.elronor.wegoapp.ui.home.HomeFragment
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start: launches the launcher activity against the replacement server, accepts the consent,
 * follows the splash to the home screen and prints what it shows. Not part of the test run (no "Test" suffix).
 */
class AppStart : AppTestBase() {

    /**
     * Collects, depth first, the text of every TextView with this id. With View.NO_ID it gathers
     * the TextViews that have no id.
     */
    private fun texts(view: View, id: Int): List<String> = when {
        view.id == id && view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The consent dialog is the latest dialog shown during the start screen's setup.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fancy_bt).performClick()
        waitUntil { start.isFinishing }
        // The home screen gets exactly the intent the start screen launched.
        val home = Robolectric.buildActivity(HomeActivity::class.java, nextStarted(start)).setup().get()
        val feed = home.homePage<HomeChildFirstFragment>()
        val rv = feed.requireView().findViewById<RecyclerView>(R.id.home_rv)
        // settle also moves the looper's clock on, so delayed posts run while the feed request
        // finishes.
        settle { rv.items<WorksBean>().isNotEmpty() }

        val top = home.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
        println("== Home screen (server ${server.url()})")
        println("Bottom tabs: " + listOf(R.id.home_tab_home, R.id.home_tab_follow, R.id.home_tab_mes, R.id.home_tab_my)
            .joinToString(" | ") { home.text(it) })
        println("Channel tabs: " + texts(top.findViewById(R.id.magic_indicator), R.id.title_text).joinToString(" | "))
        println("Information: " + listOf(R.id.home_top_action_show, R.id.home_top_action_competition,
            R.id.home_top_action_recruit, R.id.home_top_action_preferential)
            .joinToString(" | ") { texts(feed.requireView().findViewById(it), View.NO_ID).joinToString("") })
        println("Recommended feed:")
        rv.items<WorksBean>().forEach { println("  ${it.description}  — ${it.nickName}  (♥ ${it.likesCount})") }
    }
}
