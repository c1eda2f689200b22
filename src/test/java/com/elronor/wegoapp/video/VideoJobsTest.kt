/*
 * Opens VideoActivity with the same extras a home feed item gives it. The feed's first page is
 * fetched from the stub server through the app's own ApiService. The tests then drive paging and
 * view reporting, the author's page, following, liking, collecting, sharing and the comment sheet.
 * Helpers find the ViewPager2 page of the current work and the comment input popup. Every opened
 * activity is kept so the @After hook can tear its players down, and results are checked both on
 * screen and in the server's store.
 */
package com.elronor.wegoapp.video

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elronor.wegoapp.AppTestBase
import com.elronor.wegoapp.R
import com.elronor.wegoapp.event.VideoLikeEvent
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.PageInfo
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.net.bean.WorksParamsBean
import com.elronor.wegoapp.ui.login.LoginActivity
import com.elronor.wegoapp.ui.user.UserDetailActivity
import com.elronor.wegoapp.ui.video.CommentDialog
import com.elronor.wegoapp.ui.video.VideoActivity
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.socialize.ShareAction
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import java.time.Duration

/** The player opened from a home feed item, against the replacement server. */
class VideoJobsTest : AppTestBase() {

    /**
     * Holds the controllers of every player opened in a test, in opening order, for closePlayers
     * to tear down.
     */
    private val opened = mutableListOf<ActivityController<VideoActivity>>()

    /** The recommended feed's first page, as the home feed loads it for the logged-in account. */
    private fun feed(): List<WorksBean> = runBlocking {
        // Sends an empty board id with PageInfo(false, 1, 10), which yields the ten-work first
        // page the paging test checks; data!! fails the test if no list comes back.
        val body = Gson().toJson(WorksParamsBean("", pageInfo = PageInfo(false, 1, 10)))
        IHttp.getInstance().retrofit.create(ApiService::class.java)
            .getWorks(body.toRequestBody("application/json".toMediaType())).data!!
    }

    /** Opens the player on work [worksId] with the extras a home feed item gives it. */
    private fun open(worksId: Int, works: List<WorksBean> = feed()): VideoActivity {
        // worksId must be in works; otherwise position is -1 and works[position] throws.
        val position = works.indexOfFirst { it.id == worksId }
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoActivity::class.java)
            .putExtra("classId", "").putExtra("isHaveParams", 0).putExtra("bean", works[position])
            .putExtra("listOld", ArrayList(works)).putExtra("listPosition", position).putExtra("paramsPage", 1)
        // setup() takes the activity through create, start and resume, so the pager is laid out
        // before the test acts.
        return Robolectric.buildActivity(VideoActivity::class.java, intent).setup().also { opened.add(it) }.get()
    }

    /** Closes the players of the screens a test opened. */
    @After
    fun closePlayers() = opened.forEach { it.pause().stop().destroy() }

    /** The page of the work now shown. */
    private fun VideoActivity.page(): View {
        val pager = findViewById<ViewPager2>(R.id.video_viewpage)
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child. The wait covers
        // the current item not yet being bound right after setCurrentItem.
        val recycler = pager.getChildAt(0) as RecyclerView
        waitUntil { recycler.findViewHolderForAdapterPosition(pager.currentItem) != null }
        return recycler.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    private fun VideoActivity.tap(id: Int) = page().findViewById<View>(id).performClick()

    private fun VideoActivity.shown(id: Int): String = page().findViewById<TextView>(id).text.toString()

    /** Types [text] into the open comment input and sends it. */
    private fun send(text: String) {
        // Lets the input popup opened by the preceding tap appear before it is looked up as the
        // latest popup window.
        idle()
        val input = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        input.findViewById<EditText>(R.id.live_conversation_send_input).setText(text)
        input.findViewById<View>(R.id.live_conversation_send_btn).performClick()
    }

    private fun marked(marks: List<Store.Mark>, accountId: Int, targetId: Int) =
        marks.any { it.accountId == accountId && it.targetId == targetId }

    @Test
    fun pagesThroughWorksReportingViewsAndLoadingMoreAtTheEnd() {
        val store = server.store()
        val model = store.work(3)
        // Eight extra works, copied from work 3's author and board, fill the feed's first page to
        // ten and leave more works for a second page.
        repeat(8) { i ->
            store.works.add(Store.Work().apply {
                id = 100 + i; accountId = model.accountId; classificationId = model.classificationId
                classificationType = model.classificationType; mediaType = 1; status = 2
                fileUrl = model.fileUrl; description = "作品$i"; createDate = i.toLong()
            })
        }
        val works = feed()
        assertEquals(10, works.size)
        val a = open(works[0].id!!, works)
        val pager = a.findViewById<ViewPager2>(R.id.video_viewpage)
        val video = works.indexOfFirst { it.mediaType == 2 }
        pager.setCurrentItem(video, false)
        // A video page shows the player view, and the adapter caches its player under that page's
        // position.
        assertEquals(View.VISIBLE, a.page().findViewById<View>(R.id.player_view).visibility)
        assertNotNull(a.videoAdapter.cachePlayerMap[video])
        // played to its end (a 1 s clip): the stop and the end are each reported with the play time
        val clip = store.work(works[video].id!!)
        val clipViews = clip.viewsCount
        a.tap(R.id.player_view)
        // Advances the main looper 200 ms per check so that the clip's playback and both reports
        // can finish.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); clip.viewsCount == clipViews + 2 }
        assertTrue(clip.watchedTime > 0)
        // After the clip ends, the play button shows again.
        assertEquals(View.VISIBLE, a.page().findViewById<View>(R.id.player_bt).visibility)

        // an image work three from the end: its view is reported (time -1) and the next page loads
        val image = store.work(works[7].id!!)
        val views = image.viewsCount
        pager.setCurrentItem(7, false)
        assertEquals(View.VISIBLE, a.page().findViewById<View>(R.id.video_banner).visibility)
        // Position 7 of 10 is three from the end, which triggers the next page. The list grows
        // from 10 to 12, so position 11 is the last loaded work.
        waitUntil { image.viewsCount == views + 1 && a.list.size == 12 }
        pager.setCurrentItem(11, false)
        assertEquals(a.list[11].description, a.shown(R.id.video_desc))
    }

    @Test
    fun opensTheAuthorsPageAndGoesBack() {
        val a = open(5)
        a.tap(R.id.video_avatar)
        val intent = nextStarted(a)!!
        assertEquals(UserDetailActivity::class.java.name, intent.component!!.className)
        // Work 5's author is account 3.
        assertEquals(3, intent.getIntExtra("accountId", 0))
        a.tap(R.id.top_back)
        assertTrue(a.isFinishing)
    }

    @Test
    fun followsTheAuthorButNotOneself() {
        login("13800000003")
        val store = server.store()
        // Clears any follow from account 3 to work 1's author, account 1, so the follow button
        // starts out visible.
        store.follows.removeIf { it.fromId == 3 && it.toId == 1 }
        // Work 5 belongs to the logged-in account 3, so following its author is refused.
        val own = open(5)
        own.tap(R.id.video_follow)
        waitForToast("不能关注自己")

        val a = open(1)
        assertEquals(View.VISIBLE, a.page().findViewById<View>(R.id.video_follow).visibility)
        a.tap(R.id.video_follow)
        // The button hides once the follow succeeds.
        waitUntil { a.page().findViewById<View>(R.id.video_follow).visibility == View.GONE }
        assertTrue(store.follows.any { it.fromId == 3 && it.toId == 1 })
    }

    /**
     * An EventBus subscriber standing in for the grids; it records each VideoLikeEvent the player
     * posts.
     */
    class LikeEvents {
        val events = mutableListOf<VideoLikeEvent>()

        @Subscribe
        fun onEvent(event: VideoLikeEvent) {
            events.add(event)
        }
    }

    @Test
    fun likesAndUnlikesAWorkWithTheCountAndTheGridsFollowing() {
        val loggedOut = open(3)
        loggedOut.tap(R.id.video_like_img)
        // While logged out, a like tap sends the user to LoginActivity, so nextStarted is polled
        // until that intent turns up.
        waitUntil { nextStarted(loggedOut)?.component?.className == LoginActivity::class.java.name }

        login("13800000003")
        val grids = LikeEvents().also { EventBus.getDefault().register(it) }
        val a = open(3)
        assertEquals("0", a.shown(R.id.video_like_num))
        a.tap(R.id.video_like_img)
        waitUntil { a.shown(R.id.video_like_num) == "1" }
        assertTrue(marked(server.store().likes, 3, 3))
        a.tap(R.id.video_like_img)
        waitUntil { a.shown(R.id.video_like_num) == "0" }
        assertTrue(!marked(server.store().likes, 3, 3))
        // Each event is written as "id isLike likeCount": first the like of work 3, then its
        // unlike.
        assertEquals(listOf("3 true 1", "3 false 0"), grids.events.map { "${it.id} ${it.isLike} ${it.likeCount}" })
        EventBus.getDefault().unregister(grids)
    }

    @Test
    fun collectsAndUncollectsAWork() {
        login("13800000003")
        val a = open(1)
        assertEquals("0", a.shown(R.id.video_collect_num))
        a.tap(R.id.video_collect_img)
        waitUntil { a.shown(R.id.video_collect_num) == "1" }
        assertTrue(marked(server.store().collects, 3, 1))
        a.tap(R.id.video_collect_img)
        waitUntil { a.shown(R.id.video_collect_num) == "0" }
        assertTrue(!marked(server.store().collects, 3, 1))
    }

    @Test
    fun sharesTheServersLinkToWechat() {
        val a = open(2)
        a.tap(R.id.video_share_img)
        // The shared link is built from the server's base url, then /share/works/, then the work
        // id.
        waitUntil { ShareAction.lastShared?.toUrl() == server.url() + "/share/works/2" }
    }

    @Test
    fun postsTheFirstCommentOnAWork() {
        login("13800000003")
        val a = open(3)
        assertEquals("0", a.shown(R.id.video_comment_num))
        a.tap(R.id.video_comment_img)
        // Text that is only whitespace is rejected with a toast.
        send("  ")
        assertEquals("消息内容不能为空", lastToast())
        send("第一条评论")
        waitUntil { a.shown(R.id.video_comment_num) == "1" }
        assertEquals("评论成功", lastToast())
        assertTrue(server.store().comments.any { it.worksId == 3 && it.comment == "第一条评论" })
    }

    /**
     * Opens the comment sheet from the current page's icon and waits for its first page of
     * comments.
     */
    private fun commentSheet(a: VideoActivity): CommentDialog {
        a.tap(R.id.video_comment_img)
        val sheet = ShadowDialog.getLatestDialog() as CommentDialog
        waitUntil { sheet.list.isNotEmpty() }
        return sheet
    }

    @Test
    fun commentSheetListsLoadsMoreAndAddsAComment() {
        login("13800000003")
        val a = open(1)
        val sheet = commentSheet(a)
        // The title shows work 1's commentCount as it came in the feed.
        assertEquals("${a.list.first { it.id == 1 }.commentCount}条评论", sheet.findViewById<TextView>(R.id.dialog_common_title).text)
        assertEquals(listOf("老师教得很好！"), sheet.list.map { it.comment })
        val refresh = sheet.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoLoadMore()
        // pageNum reaches 2 while the list stays at one comment, which shows the second page came
        // back empty.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); sheet.pageNum == 2 && !refresh.isLoading }
        assertEquals(1, sheet.list.size)

        val count = a.shown(R.id.video_comment_num).toInt()
        // Tapping the sheet's input field opens the same popup that send() fills.
        sheet.findViewById<View>(R.id.dialog_common_et).performClick()
        send("我也来评论")
        // The new comment goes to the top of the sheet, and the page's count rises by one.
        waitUntil { sheet.list.size == 2 && a.shown(R.id.video_comment_num) == "${count + 1}" }
        assertEquals("我也来评论", sheet.list[0].comment)
        assertEquals("评论成功", lastToast())
    }

    @Test
    fun commentSheetOpensRepliesRepliesAndLikesComments() {
        login("13800000003")
        val sheet = commentSheet(open(1))
        val rows = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        val index = sheet.list.indexOfFirst { it.comment == "老师教得很好！" }
        val root = sheet.list[index]
        idle()
        // The row view is taken after idling so that its holder is bound.
        val row = rows.findViewHolderForAdapterPosition(index)!!.itemView
        // Expanding loads the root comment's replies into item_child_rv; work 1's root comment has
        // one reply.
        row.findViewById<View>(R.id.item_child_more_layout).performClick()
        val replies = row.findViewById<RecyclerView>(R.id.item_child_rv)
        waitUntil { replies.visibility == View.VISIBLE && root.childCommentList.size == 1 }
        assertEquals("谢谢支持～", root.childCommentList[0].comment)

        row.findViewById<View>(R.id.item_reply).performClick()
        send("回复评论")
        waitUntil { root.childCommentList.size == 2 }
        idle()
        replies.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_reply).performClick()
        send("回复回复")
        waitUntil { root.childCommentList.size == 3 }
        val store = server.store()
        // A reply to the root points at the root, while a reply to a reply points at that reply,
        // not at the root.
        assertEquals(root.id, store.comments.first { it.comment == "回复评论" }.replyCommentId)
        assertEquals(root.childCommentList[0].id, store.comments.first { it.comment == "回复回复" }.replyCommentId)

        row.findViewById<View>(R.id.item_like_layout).performClick()
        waitUntil { marked(store.commentLikes, 3, root.id!!) }
        idle()
        // The second tap, made on the row bound after idling, cancels the like and shows a toast.
        rows.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.item_like_layout).performClick()
        waitForToast("已取消")
        assertTrue(!marked(store.commentLikes, 3, root.id!!))
    }
}
