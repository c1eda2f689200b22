/*
 * Follows a visitor from the home feed to another account's profile page, then checks the page's
 * lists and its recommend flow. The feed's adapter data is watched until a work by account 3
 * appears, and that row's avatar is tapped to start the profile. Recommending updates both the
 * button and the count. The recommenders dialog then lists the visitor first.
 */
package com.elronor.wegoapp.me

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elronor.wegoapp.AppTestBase
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.RecommendBean
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.ui.HomeActivity
import com.elronor.wegoapp.ui.home.HomeChildFirstFragment
import com.elronor.wegoapp.ui.my.mylist.MyChildFragment
import com.elronor.wegoapp.ui.user.UserDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** 小鱼 (account 2) taps the avatar of 街角咖啡馆 (account 3) in the home feed. */
class UserDetailTest : AppTestBase() {

    @Test
    fun authorPageListsAndRecommenders() {
        consented()
        login("13800000002")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val feed = home.fragments(HomeChildFirstFragment::class.java).first().requireView().findViewById<RecyclerView>(R.id.home_rv)
        @Suppress("UNCHECKED_CAST")
        val works = (feed.adapter as BaseQuickAdapter<WorksBean, *>).data
        waitUntil { works.any { it.accountId == 3 } }
        // The third argument makes the tap land on the row's avatar view rather than on the row.
        tap(feed, works.indexOfFirst { it.accountId == 3 }, R.id.item_avatar)
        val page = launchNext(home) as UserDetailActivity
        waitUntil { page.text(R.id.my_name) == "街角咖啡馆" }

        // fragments() sorts the pages by their "param" argument, which gives own works,
        // collections and likes in that order.
        val (own, collects, likes) = page.fragments(MyChildFragment::class.java)
        waitUntil { own.listData().isNotEmpty() && likes.listData().size == 1 }
        assertEquals(0, collects.listData().size)

        // nobody has recommended this account yet
        page.view<View>(R.id.my_auth_layout).performClick()
        // With no recommenders, a toast appears instead of the dialog.
        assertEquals("暂无推荐", lastToast())
        page.view<View>(R.id.user_detail_recommend).performClick()
        // Both the button label and the count change once the server records the recommendation.
        waitUntil { page.text(R.id.user_detail_recommend) == "已推荐" && page.text(R.id.my_num_auth) == "1" }
        page.view<View>(R.id.my_auth_layout).performClick()
        waitUntil { latestDialog().rows(R.id.dialog_rv).isNotEmpty() }
        assertEquals("小鱼", (latestDialog().rows(R.id.dialog_rv)[0] as RecommendBean).nickname)
    }
}
