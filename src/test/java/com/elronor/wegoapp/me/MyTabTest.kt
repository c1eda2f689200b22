/*
 * Checks the me tab of HomeActivity for account 1 and the screens it opens, on a screen tall
 * enough for the grid to lay out. setUp consents and logs in before each test. meTab waits until
 * the header shows the account's name, so later reads find loaded data. The three list pages come
 * from fragments(), which sorts them by their "param" argument into works, collections and likes
 * order.
 */
package com.elronor.wegoapp.me

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elronor.wegoapp.AppTestBase
import com.elronor.wegoapp.R
import com.elronor.wegoapp.ui.HomeActivity
import com.elronor.wegoapp.ui.my.MyManagerActivity
import com.elronor.wegoapp.ui.my.mylist.MyChildFragment
import com.elronor.wegoapp.ui.video.VideoActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.Store
import java.time.Duration

/** The me tab of 星河少儿艺术中心 (account 1): header, own lists, recommenders, map, hub. A phone tall enough to show the grid. */
@Config(qualifiers = "h800dp")
class MyTabTest : AppTestBase() {

    @Before
    fun setUp() {
        consented()
        login("13800000001")
    }

    private fun meTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.view<View>(R.id.home_tab_my).performClick()
        waitUntil { home.text(R.id.my_name) == "星河少儿艺术中心" }
        return home
    }

    @Test
    fun headerAndMyWorksCollectionsLikes() {
        // 12 works in all, so the works tab has a second page
        val store = server.store()
        // The store's lock is held while adding works, so the additions do not interleave with
        // other code that locks the same store.
        synchronized(store) {
            repeat(8) { store.works.add(Store.Work().apply {
                // Each added work copies work 1's classification so it lands in the same lists;
                // with the existing four that makes 12, which is 10 on the first page and 2 on the
                // next.
                id = store.nextId("work"); accountId = 1; classificationId = store.work(1).classificationId
                classificationType = 1; mediaType = 1; status = 2; coverImageUrl = "/media/w1.png"
            }) }
        }
        val home = meTab()
        assertEquals("2", home.text(R.id.my_num_auth))
        assertEquals("已认证", home.text(R.id.user_auth_t))
        val (works, collects, likes) = home.fragments(MyChildFragment::class.java)
        // The first page stops at 10 works, and likes has one entry.
        waitUntil { works.listData().size == 10 && likes.listData().size == 1 }
        assertEquals(0, collects.listData().size)

        // the pull-up footer needs a layout pass, and its animations need the clock to move
        val looper = shadowOf(android.os.Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        // autoLoadMore returns true when the footer starts loading; the following idleFor lets it
        // finish and bring in the last 2 works.
        assertTrue(works.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore())
        looper.idleFor(Duration.ofSeconds(2))
        waitUntil { works.listData().size == 12 }

        val rv = works.requireView().findViewById<RecyclerView>(R.id.rv)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = lastStarted(home)!!
        assertEquals(VideoActivity::class.java.name, player.component!!.className)
        // Tapping this list starts the player with pageType 1.
        assertEquals(1, player.getIntExtra("pageType", 0))
    }

    @Test
    fun recommendersMapAndHub() {
        val home = meTab()
        home.view<View>(R.id.my_auth_layout).performClick()
        // This account's two recommenders fill the dialog.
        waitUntil { latestDialog().rows(R.id.dialog_rv).size == 2 }

        home.view<View>(R.id.user_address).performClick()
        val route = nextStarted(home)!!.data!!
        assertEquals("amapuri", route.scheme)
        // The address opens a route URI that carries the stored coordinates and address as its
        // destination.
        assertEquals(listOf("22.524700", "113.924100", "广东省深圳市南山区南海大道2748号"),
            listOf("dlat", "dlon", "dname").map { route.getQueryParameter(it) })

        home.view<View>(R.id.my_more).performClick()
        val hub = launchNext(home)
        assertTrue(hub is MyManagerActivity)
        // The hub holds three pages.
        assertEquals(3, hub.view<ViewPager>(R.id.my_manager_viewpager).adapter!!.count)
    }
}
