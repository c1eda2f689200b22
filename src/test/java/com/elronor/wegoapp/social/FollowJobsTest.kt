/*
 * Checks the follow lists and the fans list against the store, using the social test helpers. The
 * follow tab's pages are keyed by their "param" argument, one page per account type. rows() waits
 * for a given row count on a page. Tapping a row starts a profile, whose follow button toggles,
 * and the store's follow records are checked after each change.
 */
package com.elronor.wegoapp.social

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.FollowBean
import com.elronor.wegoapp.ui.HomeActivity
import com.elronor.wegoapp.ui.follow.FollowChildFragment
import com.elronor.wegoapp.ui.follow.FollowFragment
import com.elronor.wegoapp.ui.my.MyFansActivity
import com.elronor.wegoapp.ui.user.UserDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The accounts I follow by type, my fans, and unfollow / follow on a profile. */
class FollowJobsTest : SocialTest() {

    /**
     * True when the store holds a follow from fromId to toId.
     */
    private fun follows(fromId: Int, toId: Int) = server.store().follows.any { it.fromId == fromId && it.toId == toId }

    @Test
    fun followedAccountsByTypeWithKeywordThenUnfollowAndFollowAgain() {
        login("13800000002")
        val home = open(HomeActivity::class.java)
        home.findViewById<View>(R.id.home_tab_follow).performClick()
        val pages = pages(home.supportFragmentManager.fragments.first { it is FollowFragment }, FollowChildFragment::class.java)
            .associateBy { it.requireArguments().getString("param") }
        // Page "3" lists one followed account, page "2" another, and page "1" none.
        rows(pages.getValue("3"), 1)
        assertEquals("星河少儿艺术中心", data<FollowBean>(pages.getValue("3"))[0].nickname)
        val shops = rows(pages.getValue("2"), 1)
        assertEquals("街角咖啡馆", data<FollowBean>(pages.getValue("2"))[0].nickname)
        assertEquals(0, data<FollowBean>(pages.getValue("1")).size)
        pages.getValue("3").requireView().findViewById<EditText>(R.id.follow_search_et).apply {
            setText("咖啡")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // The keyword matches nothing on page "3", so the search leaves it with zero rows.
        rows(pages.getValue("3"), 0)

        tap(shops, 0)
        val profile = open(UserDetailActivity::class.java, started(home, UserDetailActivity::class.java))
        // The profile starts out followed because account 2 already follows account 3.
        waitUntil { profile.text(R.id.user_detail_follow) == "已关注" }
        profile.findViewById<View>(R.id.user_detail_follow).performClick()
        waitUntil { profile.text(R.id.user_detail_follow) == "关注" }
        // Unfollowing removes the store's follow record, and following again adds it back.
        assertFalse(follows(2, 3))
        profile.findViewById<View>(R.id.user_detail_follow).performClick()
        waitUntil { profile.text(R.id.user_detail_follow) == "已关注" }
        assertTrue(follows(2, 3))
    }

    @Test
    fun myFans() {
        login("13800000001")
        val home = open(HomeActivity::class.java)
        home.findViewById<View>(R.id.home_tab_my).performClick()
        home.findViewById<View>(R.id.my_fans_layout).performClick()
        val fans = open(MyFansActivity::class.java, started(home, MyFansActivity::class.java))
        val page = fans.supportFragmentManager.fragments.filterIsInstance<FollowChildFragment>().first()
        val list = rows(page, 2)
        // The two fans may come in any order, so their names are compared as a set.
        assertEquals(setOf("小鱼", "街角咖啡馆"), data<FollowBean>(page).map { it.nickname }.toSet())
        // The fans page hides the search box that the follow pages show.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.follow_search_layout).visibility)
        tap(list, 1)
        // The profile started from a row carries that row's accountId.
        assertEquals(data<FollowBean>(page)[1].accountId, started(fans, UserDetailActivity::class.java).getIntExtra("accountId", 0))
    }
}
