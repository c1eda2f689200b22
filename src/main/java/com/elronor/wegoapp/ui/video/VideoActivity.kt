/*
 * Shows works as full-screen pages in a vertical pager. The first items come from the list passed
 * in the launching Intent, and more are added page by page as the user nears the end. initView
 * reads the extras, fills the shared `list` that the adapter draws from, and hooks page changes to
 * playback and paging. getData0 picks which view model query to send, and the observers set up in
 * initViewModelListener append each result to that same list. Taps on a page's child views lead to
 * follow, like, collect, share, comment or profile actions, and EventBus events update comment
 * counts and report play time to the application.
 */
package com.elronor.wegoapp.ui.video

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mt.ihttp.IHttp
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.elronor.wegoapp.MyApplication
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.event.CommentEvent
import com.elronor.wegoapp.event.PlayerEvent
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.ui.my.mylist.MyListViewModel
import com.elronor.wegoapp.ui.user.UserDetailActivity
import com.elronor.wegoapp.ui.video.adapter.VideoPlayerAdapter
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import com.elronor.wegoapp.utils.others.AvChatInputPopupWindow
import kotlinx.android.synthetic.main.activity_video.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoActivity : BaseActivity() {

    /**
     * Selects the branch in getData0: 0 asks VideoViewModel for general works, and 1, 2 and 3 ask
     * MyListViewModel for works, collections or likes; any other value never loads more.
     */
    private var pageType = 0     // 页面跳转类型
    /**
     * 0 makes the pageType 1 to 3 queries fetch the current account's own lists; any other value
     * is sent as the account to fetch for.
     */
    private var accountId = 0     // 用户id
    /**
     * Only read for pageType 0; false stops every further page request on that branch.
     */
    private var isCanLoadMore = true
    private var classId = ""
    /**
     * When 1, getData0 passes regionCode, scope and worksOrderType; otherwise it sends an empty
     * region and -1 for both numbers.
     */
    private var isHaveParams = 0
    /**
     * Declared nullable but filled by getIntExtra with a default of 0, so it is never null after
     * initView.
     */
    private var scope : Int ?= null
    private var regionCode: String ?= null
    private var worksOrderType : Int ?= null
    /**
     * Items handed over by the caller; copied into list once in initView and not read again.
     */
    private var listOld : MutableList<WorksBean> = mutableListOf()
    /**
     * Index of the page opened first; it also decides whether a prefetch starts right away.
     */
    private var listPosition = 0
    /**
     * Last page number requested. Non-refresh loads increase it before sending, so the caller's
     * value counts as already loaded: handed 2, the next request asks for page 3.
     */
    private var paramsPage = 0
    /**
     * Page whose share button was tapped, read back when the share link arrives because
     * onGetShareSuccess supplies only the link.
     */
    private var currentPosition = 0
    val viewModel: VideoViewModel by lazy { getViewModel(VideoViewModel::class.java) }
    private val viewModelMyList : MyListViewModel by lazy { getViewModel(MyListViewModel::class.java) }
    private val playTimeMap = mutableMapOf<Int, Long>()
    /**
     * Backing data for the pager; every change to it is followed by a notify call on videoAdapter.
     */
    var list : MutableList<WorksBean> = mutableListOf()
    /**
     * Built lazily around list; this activity changes list and then only notifies the adapter.
     */
    val videoAdapter by lazy { VideoPlayerAdapter(list) }
    private val gson = Gson()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CommentEvent) {
        // Every entry with a matching id gets one more comment; a null count counts as 0, so null
        // becomes "1" and "4" becomes "5".
        list.forEach {
            if (it.id == event.id) {
                val count = if (it.commentCount != null) it.commentCount!!.toInt() else 0
                it.commentCount = "" + (count + 1)
            }
        }
        // Refreshes the whole adapter, because the matching index is not tracked.
        if (list.isNotEmpty()) {
            videoAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerEvent(event: PlayerEvent) {
        (application as MyApplication).apply {
            // Only the id and time reach the application; isFinish goes to the log alone.
            uploadVideoTime(event.id, event.time)
        }
        Log.d("测试时长", "作品id：${event.id}  时长：${event.time}  是否完播：${event.isFinish}")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to UMShareAPI so the share SDK receives the outcome of its share
        // screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_video
    }

    /**
     * Left empty; loading goes through getData0 instead.
     */
    override fun getData(isRefresh: Boolean) {
    }

    override fun initView() {
        setEventBus()
        ImmersionBar.with(this).init()
        // Marks the placeholder view as the title bar so ImmersionBar can make room for the status
        // bar above the pages.
        ImmersionBar.setTitleBar(this, findViewById<View>(R.id.view_placeholder))
        pageType = intent.getIntExtra("pageType", 0)
        accountId = intent.getIntExtra("accountId", 0)
        isCanLoadMore = intent.getBooleanExtra("isCanLoadMore", true)
        classId = intent.getStringExtra("classId") ?: ""
        isHaveParams = intent.getIntExtra("isHaveParams", 0)
        regionCode = intent.getStringExtra("regionCode")
        scope = intent.getIntExtra("scope", 0)
        worksOrderType = intent.getIntExtra("worksOrderType", 0)
        listOld = intent.getSerializableExtra("listOld") as MutableList<WorksBean>
        listPosition = intent.getIntExtra("listPosition", 0)
        paramsPage = intent.getIntExtra("paramsPage", 0)
        // Keeps one page on each side of the current one built.
        video_viewpage?.offscreenPageLimit = 1
        video_viewpage?.orientation = ViewPager2.ORIENTATION_VERTICAL
        video_viewpage?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.d("测试显示", "onPageSelected")
                // Pages with mediaType 2 play the cached player at this position and pause every
                // other cached player. Any other type pauses all players and reports a time of -1
                // for the work to the application.
                if (list[position].mediaType == 2) {
                    videoAdapter.cachePlayerMap.forEach {
                        if (it.key == position) {
                            it.value.play()
                        } else {
                            it.value.pause()
                        }
                    }
                } else {
                    videoAdapter.pausePlayer()
                    (application as MyApplication).uploadVideoTime(list[position].id ?: 0, -1)
                }
                // Prefetches on reaching the third-from-last page: with 20 items, selecting index
                // 17 requests the next page. As list grows, the trigger moves along with its end.
                if (position == list.size - 3) {
                    getData0(false)
                }
            }
        })
        video_viewpage?.adapter = videoAdapter
        // Items are added only after the adapter is attached, then the pager jumps straight to
        // listPosition with no scroll animation.
        list.addAll(listOld)
        videoAdapter.notifyDataSetChanged()
        video_viewpage.setCurrentItem(listPosition, false)
        // A transformer that leaves every page as it is.
        video_viewpage.setPageTransformer(EmptyPageTransformer())
        // Treats the data as blocks of ten. Opening on the last two items of a block, for example
        // 18 or 29, fetches the next page at once.
        if (listPosition % 10 == 8 || listPosition % 10 == 9) {
            getData0(false)
        }
        // Only these child views are passed on to the click listener below.
        videoAdapter.addChildClickViewIds(R.id.top_back, R.id.video_name, R.id.video_avatar, R.id.video_follow, R.id.video_like_img, R.id.video_comment_img, R.id.video_collect_img, R.id.video_share_img)

        videoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.video_follow -> {
                    // A false followedFlag sends a follow; true or null sends a cancel. like and
                    // collect below test their flags the same way.
                    follow(list[position].accountId.toString(), list[position].followedFlag == false, position)
                }
                R.id.video_avatar -> {
                    val intent = Intent(this, UserDetailActivity::class.java)
                    intent.putExtra("accountId", list[position].accountId)
                    startActivity(intent)
                }
                R.id.video_name -> {
                    val intent = Intent(this, UserDetailActivity::class.java)
                    intent.putExtra("accountId", list[position].accountId)
                    startActivity(intent)
                }
                R.id.video_like_img -> { //点赞
                    like(list[position].id.toString(), list[position].likesFlag == false, position)
                }
                R.id.video_collect_img -> { //收藏
                    collect(list[position].id.toString(), list[position].collectFlag == false, position)
                }
                R.id.video_share_img -> { //分享
                    currentPosition = position
                    // Sharing starts by fetching a link; the actual share happens in the
                    // onGetShareSuccess observer.
                    viewModel.getShare(list[position].id ?: 0)
                }
                R.id.top_back -> {
                    finish()
                }
                R.id.video_comment_img -> {
                    // A null, blank or "0" count opens the input popup directly; any other count
                    // opens CommentDialog with that count and the work id.
                    if (list[position].commentCount.isNullOrBlank() || list[position].commentCount == "0") {
                        AvChatInputPopupWindow(this, AvChatCommentListener(this, position)).show(
                                video_viewpage,
                                Gravity.BOTTOM,
                                0,
                                0,
                                "评论"
                        )
                    } else {
                        CommentDialog(this, list[position].commentCount ?: "", list[position].id ?: 0).showDialog()
                    }
                }
            }
        }
    }

    override fun initViewModelListener() {
        viewModel.apply {
            // Each page is appended at the end. The inserted range uses value0.size, which matches
            // only because handleData returns its input unchanged.
            onGetVideoListSuccess.observe(this@VideoActivity) {
                if (!it.value0.isNullOrEmpty()) {
                    val indexSize = list.size
                    list.addAll(handleData(it.value0))
                    videoAdapter.notifyItemRangeInserted(indexSize, it.value0.size)
                }
            }
            onAddCommentSuccess.observe(this@VideoActivity) {
                // Sets the count to "1" because the input popup is opened only when a work had no
                // comments.
                list[it].commentCount = "1"
                videoAdapter.notifyItemChanged(it)
                ToastUtils.showShort("评论成功")
            }
            onGetShareSuccess.observe(this@VideoActivity) {
                // Shares to WeChat with the work's description as both title and text and its
                // avatarUrl as the thumbnail.
                val umWeb = UMWeb(it.url);
                umWeb.title = list[currentPosition].description
                umWeb.description = list[currentPosition].description
                umWeb.setThumb(UMImage(this@VideoActivity, list[currentPosition].avatarUrl))
                ShareAction(this@VideoActivity).withMedia(umWeb)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .share()
            }
        }

        // Each list observer here appends its page to list the same way as onGetVideoListSuccess.
        viewModelMyList.apply {
            onGetWorkSuccess.observe(this@VideoActivity) {
                if (!it.value0.isNullOrEmpty()) {
                    val indexSize = list.size
                    list.addAll(handleData(it.value0))
                    videoAdapter.notifyItemRangeInserted(indexSize, it.value0.size)

                }
            }
            onGetWorkByIdSuccess.observe(this@VideoActivity) {
                if (!it.value0.isNullOrEmpty()) {
                    val indexSize = list.size
                    list.addAll(handleData(it.value0))
                    videoAdapter.notifyItemRangeInserted(indexSize, it.value0.size)

                }
            }
            onGetCollectSuccess.observe(this@VideoActivity) {
                if (!it.value0.isNullOrEmpty()) {
                    val indexSize = list.size
                    list.addAll(handleData(it.value0))
                    videoAdapter.notifyItemRangeInserted(indexSize, it.value0.size)

                }
            }
            onGetCollectByIdSuccess.observe(this@VideoActivity) {
                if (!it.value0.isNullOrEmpty()) {
                    val indexSize = list.size
                    list.addAll(handleData(it.value0))
                    videoAdapter.notifyItemRangeInserted(indexSize, it.value0.size)

                }
            }
            onGetLikeSuccess.observe(this@VideoActivity) {
                if (!it.value0.isNullOrEmpty()) {
                    val indexSize = list.size
                    list.addAll(handleData(it.value0))
                    videoAdapter.notifyItemRangeInserted(indexSize, it.value0.size)

                }
            }
            onGetLikeByIdSuccess.observe(this@VideoActivity) {
                if (!it.value0.isNullOrEmpty()) {
                    val indexSize = list.size
                    list.addAll(handleData(it.value0))
                    videoAdapter.notifyItemRangeInserted(indexSize, it.value0.size)

                }
            }
            // Errors from either view model go to CacheAccountUtil.checkLoginIn with their code.
            onErr.observe(this@VideoActivity) {
                CacheAccountUtil.checkLoginIn(this@VideoActivity, it.code)
            }
        }
        viewModel.onErr.observe(this@VideoActivity) {
            CacheAccountUtil.checkLoginIn(this@VideoActivity, it.code)
        }
    }

    /**
     * A refresh resets paramsPage to 1; any other call increases it first. Every call in this
     * activity passes false, so each call asks for the next page.
     */
    private fun getData0(isRefresh: Boolean) {
        if (isRefresh) {
            paramsPage = 1
        } else {
            paramsPage++
        }
        when (pageType) {
            0 -> {
                if (isCanLoadMore) {
                    if(isHaveParams == 1) {
                        viewModel.getWorksData(isRefresh, classId, regionCode, scope, worksOrderType, paramsPage )
                    } else {
                        // With no filters, an empty region and -1 for scope and order type are
                        // sent.
                        viewModel.getWorksData(isRefresh, classId, "", -1, -1, paramsPage )
                    }
                }
            }
            1 -> {
                if(accountId == 0) { //查自己
                    viewModelMyList.getWorksData(isRefresh, paramsPage)
                } else { //查别人
                    viewModelMyList.getWorksDataById(isRefresh, accountId, paramsPage)
                }
            }
            2 -> { //收藏
                if(accountId == 0) { //查自己
                    viewModelMyList.getMyCollect(isRefresh,paramsPage)
                } else { //查别人
                    viewModelMyList.getMyCollectById(isRefresh, accountId, paramsPage)
                }
            }
            3 -> {
                if(accountId == 0) { //查自己
                    viewModelMyList.getMyLike(isRefresh, paramsPage)
                } else { //查别人
                    viewModelMyList.getMyLikeById(isRefresh, accountId, paramsPage)
                }
            }
        }
    }

    /**
     * Returns its input unchanged; the insert ranges in the observers rely on it keeping the same
     * size.
     */
    private fun handleData(ls: List<WorksBean>): List<WorksBean> {
        return ls
    }

    override fun finish() {
        super.finish()
    }

    class EmptyPageTransformer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
        }
    }

    /**
     * Pauses all players before the activity stops being in front.
     */
    override fun onPause() {
        videoAdapter.pausePlayer()
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the cached players before the activity is destroyed.
        videoAdapter.clearPlayer()
        super.onDestroy()
    }

    /**
     * isFollow true sends a follow request; false sends a cancel. Both run on an IO coroutine, and
     * their handlers receive position so they can update that page.
     */
    private fun follow(accountId: String, isFollow: Boolean, position: Int) {
        if (isFollow) {
            // Gson turns the one-entry map into the JSON body, for example {"accountId":"42"}.
            GlobalScope.launch(Dispatchers.IO) {
                IHttp.getInstance()
                    .createRequest()
                    .params(gson.toJson(
                        mapOf(
                            "accountId" to accountId
                        )
                    ))
                    .executeTest2(
                        { api, body -> followRequest(api, body) },
                        { onFollowSuccess(position, this, it) },
                        FollowErrorToast
                    )
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                IHttp.getInstance()
                    .createRequest()
                    .params(gson.toJson(
                        mapOf(
                            "accountId" to accountId
                        )
                    ))
                    .executeTest2(
                        { api, body -> cancelFollowRequest(api, body) },
                        CancelFollowSuccessHandler(this@VideoActivity, position),
                        CancelFollowErrorHandler
                    )
            }
        }
    }

    /**
     * Same pattern as follow: the flag picks like or cancel-like, and the handlers receive the
     * page position and worksId.
     */
    private fun like(worksId: String, isLike: Boolean, position: Int) {
        if (isLike) {
            GlobalScope.launch(Dispatchers.IO) {
                IHttp.getInstance()
                    .createRequest()
                    .params(gson.toJson(
                        mapOf(
                            "worksId" to worksId
                        )
                    ))
                    .executeTest2(
                        { api, body -> likeRequest(api, body) },
                        LikeSuccessHandler(this@VideoActivity, position, worksId),
                        LikeErrorHandler(this@VideoActivity)
                    )
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                IHttp.getInstance()
                    .createRequest()
                    .params(gson.toJson(
                        mapOf(
                            "worksId" to worksId
                        )
                    ))
                    .executeTest2(
                        { api, body -> cancelLikeRequest(api, body) },
                        CancelLikeSuccessHandler(this@VideoActivity, position, worksId),
                        CancelLikeErrorHandler
                    )
            }
        }
    }

    /**
     * The flag picks collect or cancel-collect; the body carries worksId, and position goes to the
     * success handlers.
     */
    private fun collect(worksId: String, isCollect: Boolean, position: Int) {
        if (isCollect) {
            GlobalScope.launch(Dispatchers.IO) {
                IHttp.getInstance()
                    .createRequest()
                    .params(gson.toJson(
                        mapOf(
                            "worksId" to worksId
                        )
                    ))
                    .executeTest2(
                        { api, body -> collectRequest(api, body) },
                        { onCollectSuccess(position, this, it) },
                        CollectErrorToast
                    )
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                IHttp.getInstance()
                    .createRequest()
                    .params(gson.toJson(
                        mapOf(
                            "worksId" to worksId
                        )
                    ))
                    .executeTest2(
                        { api, body -> cancelCollectRequest(api, body) },
                        { onCancelCollectSuccess(position, this, it) },
                        CancelCollectErrorToast
                    )
            }
        }
    }
}
