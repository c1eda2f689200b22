/*
 * Exercises the home screen's messages tab under Robolectric. One HomeActivity, opened lazily on
 * the first page lookup, serves the likes, comments and fans pages. Their rows are tapped and
 * checked against the adapter beans, the stub server's store and the intents the home activity
 * starts.
 */
package com.elronor.wegoapp.social

import android.view.View
import androidx.fragment.app.Fragment
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.MessageZanBean
import com.elronor.wegoapp.net.bean.MsgCommentBean
import com.elronor.wegoapp.net.bean.MsgFansBean
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.ui.HomeActivity
import com.elronor.wegoapp.ui.message.MesChildFansFragment
import com.elronor.wegoapp.ui.message.MesChildRemarkFragment
import com.elronor.wegoapp.ui.message.MesChildZanFragment
import com.elronor.wegoapp.ui.message.MessageFragment
import com.elronor.wegoapp.ui.user.UserDetailActivity
import com.elronor.wegoapp.ui.video.VideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The messages tab of 星河少儿艺术中心 (likes, comments, new fans). */
class MessageJobsTest : SocialTest() {
    private lateinit var home: HomeActivity

    /**
     * Finds the first child page of class cls inside the MessageFragment's pager. On the first
     * call of a test it also logs in as 13800000001, opens HomeActivity and clicks the messages
     * tab.
     */
    private fun <T : Fragment> page(cls: Class<T>): T {
        if (!::home.isInitialized) {
            login("13800000001")
            home = open(HomeActivity::class.java)
            home.findViewById<View>(R.id.home_tab_mes).performClick()
        }
        return pages(home.supportFragmentManager.fragments.first { it is MessageFragment }, cls).first()
    }

    /**
     * Reads the work list the home activity handed to VideoActivity and returns the id of its
     * first entry, so it can be compared with the tapped message's worksId.
     */
    @Suppress("UNCHECKED_CAST")
    private fun openedWork(): Int? = (started(home, VideoActivity::class.java).getSerializableExtra("listOld") as List<WorksBean>)[0].id

    @Test
    fun likesAndCommentsOnMyWorksOpenTheWork() {
        val likes = page(MesChildZanFragment::class.java)
        tap(rows(likes, 3), 2)
        // Three rows carry only two nicknames, so one of them liked more than once, and the check
        // compares sets rather than row order.
        assertEquals(setOf("小鱼", "街角咖啡馆"), data<MessageZanBean>(likes).map { it.nickname }.toSet())
        assertEquals(data<MessageZanBean>(likes)[2].worksId, openedWork())

        val comments = page(MesChildRemarkFragment::class.java)
        val list = rows(comments, 2)
        assertEquals(setOf("老师教得很好！", "画得真美"), data<MsgCommentBean>(comments).map { it.content }.toSet())
        assertEquals("评论了你：" + data<MsgCommentBean>(comments)[1].content, list.label(1, R.id.item_content))
        tap(list, 1)
        assertEquals(data<MsgCommentBean>(comments)[1].worksId, openedWork())
    }

    @Test
    fun newFansAndFollowBack() {
        val fans = page(MesChildFansFragment::class.java)
        val list = rows(fans, 2)
        val fish = data<MsgFansBean>(fans).indexOfFirst { it.nickname == "小鱼" }
        // There are exactly two rows, so 1 - fish is the other fan's index: 1 when fish is 0, and
        // 0 when fish is 1.
        assertEquals("已关注", list.label(1 - fish, R.id.item_bt))
        assertEquals("关注", list.label(fish, R.id.item_bt))
        tap(list, fish, R.id.item_bt)
        waitUntil { data<MsgFansBean>(fans)[fish].followedFlag == true }
        assertEquals("已关注", rows(fans, 2).label(fish, R.id.item_bt))
        // The logged-in account is id 1 and 小鱼 is id 2, which matches the accountId the avatar tap
        // passes on below.
        assertTrue(server.store().follows.any { it.fromId == 1 && it.toId == 2 })
        tap(list, fish, R.id.item_img)
        assertEquals(2, started(home, UserDetailActivity::class.java).getIntExtra("accountId", 0))
    }
}
