/*
 * Drives the home screen against the seeded server and checks the lists, popups, intents and
 * stored data that result. The three top-level helpers are shared with AppStart: settle waits
 * while advancing the looper clock, items reads a list's data, and homePage finds a pager page by
 * class and channel code. Each test opens HomeActivity, waits with settle for server answers and
 * acts through views. It then asserts on views, on the intents the screens start, or on
 * server.store().
 */
package com.elronor.wegoapp.home

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.amap.api.location.AMapLocationClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elronor.wegoapp.AppTestBase
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.ui.HomeActivity
import com.elronor.wegoapp.ui.home.CityActivity
import com.elronor.wegoapp.ui.home.HomeChildFirstFragment
import com.elronor.wegoapp.ui.home.HomeChildOtherFragment
import com.elronor.wegoapp.ui.home.HomeFragment
import com.elronor.wegoapp.ui.home.InformationActivity
import com.elronor.wegoapp.ui.home.InformationFragment
import com.elronor.wegoapp.ui.login.LoginActivity
import com.elronor.wegoapp.ui.user.UserDetailActivity
import com.elronor.wegoapp.ui.video.VideoActivity
import com.elronor.wegoapp.utils.LocationHelper
import com.elronor.wegoapp.utils.permission.PermissionActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** waitUntil that also moves the looper's clock on, so frames, animations and delayed posts run. */
fun AppTestBase.settle(condition: () -> Boolean) =
    waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

/**
 * Reads the adapter's data directly. A list whose adapter is not a BaseQuickAdapter throws
 * ClassCastException, and a wrong T fails only where an element is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.items(): List<T> = (adapter as BaseQuickAdapter<T, *>).data

/** The page of the home screen's pager: the recommended page, or the category page of [code]. */
inline fun <reified T : Fragment> HomeActivity.homePage(code: String? = null): T =
    supportFragmentManager.fragments.first { it is HomeFragment }.childFragmentManager.fragments
        .filterIsInstance<T>().first { code == null || it.arguments?.getString("param") == code }

/** The home feed, information channels, category channels, city and location. */
class HomeJobsTest : AppTestBase() {

    /**
     * These helpers look up views inside the fragment's own view. Unlike AppTestBase.click, the
     * click here does not idle the looper.
     */
    private fun Fragment.rv(id: Int) = requireView().findViewById<RecyclerView>(id)

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    /**
     * Load-more and refresh are started by retrying autoLoadMore or autoRefresh under settle until
     * a call is accepted, and each is then waited out.
     */
    @Test
    fun recommendedFeedLoadsRefreshesStopsAtTheEndAndOpensWorksAndAuthors() {
        val home = open(HomeActivity::class.java)
        val feed = home.homePage<HomeChildFirstFragment>()
        val rv = feed.rv(R.id.home_rv)
        settle { rv.items<WorksBean>().size == 4 }
        assertEquals(setOf("星河少儿艺术中心", "街角咖啡馆"), rv.items<WorksBean>().map { it.nickName }.toSet())
        // The first row's title shows its work's nickname, read after the list is laid out.
        assertEquals(rv.items<WorksBean>()[0].nickName, row(rv, 0).findViewById<TextView>(R.id.item_title).text.toString())

        val refresh = feed.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        settle { refresh.autoLoadMore() }
        settle { !refresh.autoLoadMore() && refresh.state == RefreshState.None } // page 2 came back empty: no more to load
        assertEquals(4, rv.items<WorksBean>().size)
        settle { refresh.autoRefresh() }
        settle { refresh.autoLoadMore() } // a refresh starts again from page 1 ...
        settle { !refresh.autoLoadMore() && refresh.state == RefreshState.None } // ... so page 2 is asked for again
        // A refresh replaces the list, so it is still 4 after page 1 and the empty page 2 are
        // loaded again.
        assertEquals(4, rv.items<WorksBean>().size)

        // Tapping row 1 opens the video screen with the row's position, the last page loaded and
        // the whole loaded list.
        tap(rv, 1)
        val video = nextStarted(home)!!
        assertEquals(VideoActivity::class.java.name, video.component!!.className)
        assertEquals(1, video.getIntExtra("listPosition", -1))
        assertEquals(2, video.getIntExtra("paramsPage", 0)) // the last page loaded
        assertEquals(4, (video.getSerializableExtra("listOld") as List<*>).size)
        // The avatar opens that author's profile with its accountId.
        tap(rv, 1, R.id.item_avatar)
        val user = nextStarted(home)!!
        assertEquals(UserDetailActivity::class.java.name, user.component!!.className)
        assertEquals(rv.items<WorksBean>()[1].accountId, user.getIntExtra("accountId", 0))
    }

    /**
     * The first tap, logged out, leads to the login screen. After login the same work is liked and
     * then unliked, checked in the row, in the work object and in the server's like store.
     */
    @Test
    fun likeFromTheRecommendedGridAsksForLoginThenCountsAndTakesBack() {
        val home = open(HomeActivity::class.java)
        val rv = home.homePage<HomeChildFirstFragment>().rv(R.id.home_rv)
        settle { rv.items<WorksBean>().size == 4 }
        tap(rv, 0, R.id.item_like_layout)
        settle { nextStarted(home)?.component?.className == LoginActivity::class.java.name }

        login("13800000002")
        val work = rv.items<WorksBean>()[0]
        // likesCount is text, so the checks compare strings, e.g. a count of 7 must show "8" once
        // liked.
        val count = work.likesCount!!.toInt()
        tap(rv, 0, R.id.item_like_layout)
        // The adapter's work object is updated in place, so settle polls its flag.
        settle { work.likesFlag == true }
        assertEquals("${count + 1}", row(rv, 0).findViewById<TextView>(R.id.item_like_tv).text.toString())
        // The like is stored under account 2, the account login returns for this phone.
        assertTrue(server.store().likes.any { it.accountId == 2 && it.targetId == work.id })
        tap(rv, 0, R.id.item_like_layout)
        settle { work.likesFlag == false }
        assertEquals("$count", work.likesCount)
        assertTrue(server.store().likes.none { it.accountId == 2 && it.targetId == work.id })
    }

    /**
     * The show shortcut passes classId CLS005. The information screen opened with that intent gets
     * one tab per board, five here, and board CLS005002 lists one work.
     */
    @Test
    fun informationChannelShowsItsBoardsAsTabsWithTheirItems() {
        val home = open(HomeActivity::class.java)
        home.homePage<HomeChildFirstFragment>().click(R.id.home_top_action_show)
        val intent = nextStarted(home)!!
        assertEquals("CLS005", intent.getStringExtra("classId"))
        val info = open(InformationActivity::class.java, intent)
        assertEquals("演出资讯", info.text(R.id.top_title))
        val pager = info.findViewById<ViewPager>(R.id.info_viewpager)
        settle { pager.adapter?.count == 5 }
        val concerts = info.supportFragmentManager.fragments.filterIsInstance<InformationFragment>()
            .first { it.arguments?.getString("param") == "CLS005002" }
        settle { concerts.rv(R.id.rv).items<WorksBean>().size == 1 }
        assertEquals("周六晚爵士乐现场", concerts.rv(R.id.rv).items<WorksBean>()[0].description)
    }

    @Test
    fun categoryChannelListsSameCityAndWonderfulWithBoardAndSortPopups() {
        // CLS003's boards are removed before opening, so that channel has none to offer at the
        // end.
        server.store().classifications.removeIf { it.parentCode == "CLS003" }
        val home = open(HomeActivity::class.java)
        // The CLS001 page starts on the same-city tab with one work.
        val books = home.homePage<HomeChildOtherFragment>("CLS001")
        val rv = books.rv(R.id.rv)
        settle { rv.items<WorksBean>().size == 1 }
        assertEquals("同城机构", books.text(R.id.home_top_type_samecity))
        val popup = books.requireView().findViewById<View>(R.id.home_child_type_layout)
        val choices = books.rv(R.id.rv_type)

        // In same-city mode the sort popup offers two choices; picking one sets the label and
        // hides the popup.
        books.click(R.id.home_bottom_type_recommend)
        assertEquals(View.VISIBLE, popup.visibility)
        assertEquals(2, choices.adapter!!.itemCount) // 实名推荐 / 关注最多
        tap(choices, 1)
        assertEquals("关注最多", books.text(R.id.home_bottom_type_recommend_t))
        assertEquals(View.GONE, popup.visibility)

        // Switching to the wonderful tab changes the sort choices to three.
        books.click(R.id.home_top_type_wonderful)
        books.click(R.id.home_bottom_type_recommend)
        assertEquals(3, choices.adapter!!.itemCount) // 推荐 / 点赞最多 / 关注最多
        // Tapping the popup's background layout hides it.
        books.click(R.id.home_child_type_layout)
        assertEquals(View.GONE, popup.visibility)

        // The board popup waits for a server answer, hence settle. Picking the first board then
        // filters the list down to nothing.
        books.click(R.id.home_bottom_type_type)
        settle { popup.visibility == View.VISIBLE }
        assertEquals(3, choices.adapter!!.itemCount) // 读书 / 书法 / 绘画
        tap(choices, 0)
        assertEquals("读书", books.text(R.id.home_bottom_type_type_t))
        settle { rv.items<WorksBean>().isEmpty() } // its only work was rejected

        // With no boards left, CLS003 shows a toast instead of a popup.
        home.homePage<HomeChildOtherFragment>("CLS003").click(R.id.home_bottom_type_type)
        waitForToast("暂无分类")
    }

    @Test
    fun pickedCityReloadsTheChannelsForIt() {
        val home = open(HomeActivity::class.java)
        val books = home.homePage<HomeChildOtherFragment>("CLS001")
        settle { books.rv(R.id.rv).items<WorksBean>().size == 1 }
        books.click(R.id.home_location_layout)
        val city = open(CityActivity::class.java, nextStarted(home))
        val cities = city.findViewById<RecyclerView>(R.id.rv_city)
        settle { cities.items<Any>().size == 2 }
        // Search filters the cities already loaded at once, with no settle needed; an empty search
        // brings both back.
        city.findViewById<EditText>(R.id.city_search_et).apply { setText("杭州") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(1, cities.items<Any>().size)
        city.findViewById<EditText>(R.id.city_search_et).apply { setText("") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle { cities.items<Any>().size == 2 }
        // Picking a city loads its districts. Picking a district closes the city screen, sets the
        // page's location label and reloads the list for that district.
        tap(cities, 0) // 深圳市
        val areas = city.findViewById<RecyclerView>(R.id.rv_area)
        settle { areas.items<Any>().size == 3 }
        tap(areas, 0) // 罗湖区
        assertTrue(city.isFinishing)
        assertEquals("罗湖区", books.text(R.id.home_location_t))
        settle { books.rv(R.id.rv).items<WorksBean>().isEmpty() } // the board's institution is in 南山区
    }

    @Test
    fun locationIsAskedOnTheFirstCategoryPageAndStartedOnceGranted() {
        val home = open(HomeActivity::class.java)
        val pager = home.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
            .findViewById<ViewPager>(R.id.home_viewpager)
        // Setting the pager's page brings up the prompt dialog checked next.
        pager.currentItem = 0
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals("温馨提示", prompt.findViewById<TextView>(R.id.dialog_content1).text.toString())
        // LocalBroadcastManager's receiver map is read by reflection to count registrations before
        // and after the permission round.
        val receivers = LocalBroadcastManager::class.java.getDeclaredField("mReceivers").apply { isAccessible = true }
            .get(LocalBroadcastManager.getInstance(home)) as Map<*, *>
        val before = receivers.size
        // Confirming the prompt starts PermissionActivity.
        prompt.findViewById<View>(R.id.dialog_bt_sure).performClick()
        val asked = nextStarted(home)!!
        assertEquals(PermissionActivity::class.java.name, asked.component!!.className)

        // granted meanwhile (in the system's settings): the permission page answers at once and closes
        shadowOf(home.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // With both permissions already granted, the permission screen finishes during its own
        // setup.
        assertTrue(Robolectric.buildActivity(PermissionActivity::class.java, asked).setup().get().isFinishing)
        // the answer arrived, so no receiver is left holding the home page
        assertEquals(before, receivers.size)

        // A second home screen turned to page 4, the CLS004 channel, starts location because the
        // permission is now held.
        val again = open(HomeActivity::class.java)
        again.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
            .findViewById<ViewPager>(R.id.home_viewpager).currentItem = 4
        // LocationHelper's private client is read by reflection, and settle waits until the client
        // reports that it has started.
        val client = LocationHelper::class.java.getDeclaredField("locationClient").apply { isAccessible = true }
        settle { (client.get(LocationHelper.instance) as AMapLocationClient?)?.isStarted == true }
        // While location runs, the page's location label shows its in-progress text.
        assertEquals("定位中", again.homePage<HomeChildOtherFragment>("CLS004").text(R.id.home_location_t))
    }
}
