/*
 * Drives SearchActivity under Robolectric. Each helper call opens a fresh activity, optionally
 * types a keyword and presses search. The tests then read the works and users pages, the history
 * list and the stub server's store. History carries across activities through CacheManager's
 * "search_history" entry, which one test fills directly.
 */
package com.elronor.wegoapp.social

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.SearchCacheBean
import com.elronor.wegoapp.net.bean.SearchCacheListBean
import com.elronor.wegoapp.utils.cache.CacheManager
import com.elronor.wegoapp.net.bean.UserInfoBean
import com.elronor.wegoapp.ui.search.SearchActivity
import com.elronor.wegoapp.ui.search.SearchUserFragment
import com.elronor.wegoapp.ui.search.SearchWorksFragment
import com.elronor.wegoapp.ui.user.UserDetailActivity
import com.elronor.wegoapp.ui.video.VideoActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import stubserver.Store

/** Search from home (all boards), its history, and following from the results. */
class SearchJobsTest : SocialTest() {

    /**
     * Opens the screen with pageType 0 and the given board id. With no word it stays on the
     * history view; otherwise it types the word and clicks the search button.
     */
    private fun search(word: String? = null, classId: String = ""): SearchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
        val a = open(SearchActivity::class.java, intent.putExtra("classId", classId).putExtra("pageType", 0))
        if (word != null) {
            a.findViewById<EditText>(R.id.search_et).setText(word)
            a.findViewById<View>(R.id.tab_search).performClick()
        }
        return a
    }

    /**
     * Returns the first attached fragment of type T, and throws if the activity has none yet.
     */
    private inline fun <reified T : Fragment> SearchActivity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().first()

    @Test
    fun oneKeywordFillsWorksAndUsersWithLoadMore() {
        // Eleven extra users match the keyword and push the user results past one page. The first
        // load shows 10 rows and load-more brings the total to 13, so two other matching users
        // exist in the store.
        repeat(11) { i -> server.store().accounts.add(Store.Account().apply { id = 100 + i; accountType = 1; nickname = "星河路人$i" }) }
        val a = search("星河")
        assertEquals(View.GONE, a.findViewById<View>(R.id.search_history_layout).visibility)
        val works = rows(a.page<SearchWorksFragment>(), 3)
        val usersPage = a.page<SearchUserFragment>()
        rows(usersPage, 10)
        usersPage.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        val users = rows(usersPage, 13)

        tap(works, 1)
        val player = started(a, VideoActivity::class.java)
        assertEquals(1, player.getIntExtra("listPosition", -1))
        // Results opened from search are handed to the player with load-more turned off.
        assertEquals(false, player.getBooleanExtra("isCanLoadMore", true))
        tap(users, 12)
        assertEquals(data<UserInfoBean>(usersPage)[12].id, started(a, UserDetailActivity::class.java).getIntExtra("accountId", 0))
    }

    @Test
    fun searchFromABoardKeepsTheBoardOnRefresh() {
        val page = search("星河", "CLS002").page<SearchWorksFragment>()
        rows(page, 1)
        // This work is added after the first load, so a second row can only come from the refresh
        // asking the server again.
        server.store().works.add(Store.Work().apply { id = 90; accountId = 1; classificationId = 7; classificationType = 1; status = 2; description = "吉他课" })
        page.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        rows(page, 2) // the board's two works, not the keyword's works of every board
    }

    /**
     * Waits until the laid-out history rows match the adapter's data size, which is read once when
     * the call is made.
     */
    private fun history(a: SearchActivity): RecyclerView =
        a.findViewById<RecyclerView>(R.id.search_history_rv).let { rows(it, data<Any>(it).size) }

    @Test
    fun historyIsShownRunAgainAndDeleted() {
        // Finishing after a search leaves 咖啡 at the head of the saved history, which a wordless
        // search() then shows.
        search("咖啡").finish()
        val again = search()
        assertEquals("咖啡", history(again).label(0, R.id.item_name))
        tap(history(again), 0, R.id.item_layout)
        assertEquals(View.GONE, again.findViewById<View>(R.id.search_history_layout).visibility)
        rows(again.page<SearchUserFragment>(), 1)
        assertEquals("街角咖啡馆", data<UserInfoBean>(again.page<SearchUserFragment>())[0].nickname)

        tap(history(search()), 0, R.id.item_close)
        assertFalse(data<SearchCacheBean>(history(search())).any { it.keyword == "咖啡" })

        // with eleven kept, running one of them again drops none
        CacheManager.iCache.put("search_history", SearchCacheListBean((0..10).map { SearchCacheBean("词$it") }.toMutableList()))
        val full = search("词3")
        assertEquals(11, data<SearchCacheBean>(full.findViewById<RecyclerView>(R.id.search_history_rv)).size)
    }

    @Test
    fun followUsersFromTheResults() {
        // Account 2 is logged in, and its own account is the 小鱼 result, so following it is refused
        // with a toast.
        login("13800000002")
        val a = search("小鱼")
        val page = a.page<SearchUserFragment>()
        tap(rows(page, 1), 0, R.id.item_bt)
        waitForToast("不能关注自己")
        a.findViewById<EditText>(R.id.search_et).setText("星河老师")
        a.findViewById<View>(R.id.tab_search).performClick()
        // The second search refills the same page's adapter, so the test waits for its first row
        // to change.
        waitUntil { data<UserInfoBean>(page)[0].nickname == "星河老师" }
        assertEquals("关注", rows(page, 1).label(0, R.id.item_bt))
        tap(rows(page, 1), 0, R.id.item_bt)
        waitUntil { data<UserInfoBean>(page)[0].followedFlag == true }
        assertEquals("已关注", rows(page, 1).label(0, R.id.item_bt))
        // The follow is recorded from account 2 to account 4, which is 星河老师.
        assertTrue(server.store().follows.any { it.fromId == 2 && it.toId == 4 })
    }
}
