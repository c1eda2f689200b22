/*
 * Shows a two-column grid of works for class "CLS000", fetched page by page through HomeViewModel.
 * Pull-to-refresh and load-more call getData, and the onGetWorkListSuccess observer either resets
 * or extends the shared list. Like taps send a request on a background coroutine and patch the
 * matching bean on success. EventBus events from other screens keep like and comment counts in
 * step. Item taps open the video or user screen, and four top buttons open InformationActivity
 * with a fixed classId.
 */
package com.elronor.wegoapp.ui.home

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.event.CommentEvent
import com.elronor.wegoapp.event.VideoLikeEvent
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.ui.home.adapter.HomeChildAdapter
import com.elronor.wegoapp.ui.home.viewmodel.HomeViewModel
import com.elronor.wegoapp.ui.user.UserDetailActivity
import com.elronor.wegoapp.ui.video.VideoActivity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.android.synthetic.main.fragment_home_child_first.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeChildFirstFragment : BasePagerFragment() {
    private val viewModel: HomeViewModel by lazy { getViewModel(HomeViewModel::class.java) }
    /**
     * The adapter is built from this same list object, so every change here must be followed by a
     * notify call before the grid shows it.
     */
    internal var list = mutableListOf<WorksBean>()
    internal val adapter: HomeChildAdapter by lazy { HomeChildAdapter(list) }
    //主页推荐页数
    private var pageNum = 1

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoLikeEvent) {
        // Every bean whose id matches is updated, not only the first one. The like count is stored
        // as text.
        list.forEach {bean->
            if (bean.id == event.id) {
                bean.likesFlag = event.isLike
                bean.likesCount = event.likeCount.toString()
            }
        }
        // The redraw is skipped only when nothing has been loaded yet.
        if (list.isNotEmpty()) {
            adapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CommentEvent) {
        list.forEach {bean->
            if (bean.id == event.id) {
                // commentCount is kept as text and parsed with toInt, with null counted as 0. So
                // "4" becomes "5", and null becomes "1".
                bean.commentCount = ((bean.commentCount?.toInt() ?: 0) + 1).toString()
            }
        }
        if (list.isNotEmpty()) {
            adapter.notifyDataSetChanged()
        }
    }
    override fun setLayoutId(): Int {
       return R.layout.fragment_home_child_first
    }

    override fun initView() {
        setEventBus()
        refreshLayout.setOnRefreshListener { getData(true) }
        // Load-more fetches the next page and also closes the footer one second later, whether or
        // not a response has arrived. The safe call on refreshLayout skips this if the view is
        // gone by then.
        refreshLayout.setOnLoadMoreListener {
            getData(false)
            GlobalScope.launch (Dispatchers.Main){
                delay(1000)
                refreshLayout?.finishLoadMore()
            }
        }
        // Because animationOnly is false, this also fires the refresh listener, which is how the
        // first page is loaded.
        refreshLayout.autoRefresh(0, 100, 0.5f, false)
        home_rv.layoutManager = GridLayoutManager(activity, 2)
        home_rv.adapter = adapter
        //关闭item变更动画
        home_rv.itemAnimator?.changeDuration = 0
        //原生跳转详情
        adapter.setOnItemClickListener { _, _, i ->
            startActivity(Intent(activity, VideoActivity::class.java).apply {
                putExtra("classId", "")
                putExtra("isHaveParams", 0)
                putExtra("bean", list[i])
                // The whole loaded list goes to the video screen, with the last page loaded so
                // that it pages on from there.
                putExtra("listOld", list as java.io.Serializable)
                putExtra("listPosition", i)
                putExtra("paramsPage", pageNum)
            })
        }

        adapter.addChildClickViewIds(R.id.item_like_layout, R.id.item_avatar)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.item_avatar -> {
                    val intent = Intent(activity, UserDetailActivity::class.java)
                    intent.putExtra("accountId", list[position].accountId as java.io.Serializable)
                    startActivity(intent)
                }
                // This acts as a toggle. A bean whose likesFlag is null or false sends a like,
                // otherwise it sends an unlike. A null id is sent as 0.
                R.id.item_like_layout -> like(list[position].likesFlag != true, list[position].id ?: 0, position)
            }
        }

        //图标跳转
        home_top_action_show.setOnClickListener {
            startActivity(Intent(activity, InformationActivity::class.java).apply {
                // Each top button passes its own fixed class code together with the title shown on
                // the information screen.
                putExtra("classId", "CLS005")
                putExtra("className", "演出资讯")
            })
        }

        home_top_action_competition.setOnClickListener {
            startActivity(Intent(activity, InformationActivity::class.java).apply {
                putExtra("classId", "CLS006")
                putExtra("className", "赛事资讯")
            })
        }
        home_top_action_recruit.setOnClickListener {
            startActivity(Intent(activity, InformationActivity::class.java).apply {
                putExtra("classId", "CLS007")
                putExtra("className", "招募资讯")
            })
        }
        home_top_action_preferential.setOnClickListener {
            startActivity(Intent(activity, InformationActivity::class.java).apply {
                putExtra("classId", "CLS008")
                putExtra("className", "优惠资讯")
            })
        }
    }

    override fun initViewModelListener() {
        // Refresh and load-more results both arrive here. A refresh resets pageNum to 1 and clears
        // the list. A load-more increments pageNum only once a page has actually arrived, so a
        // failed request does not skip a page.
        viewModel.onGetWorkListSuccess.observe(viewLifecycleOwner, {
            hideRefreshLayout()
            if (it.isRefresh) {
                pageNum = 1
                list.clear()
            } else {
                pageNum++
                if (it.value0.size == 0)
                    // An empty page stops further load-more, though pageNum still advances.
                    refreshLayout.finishLoadMoreWithNoMoreData()
            }
            list.addAll(it.value0)
            adapter.notifyDataSetChanged()
        })

        viewModel.onGetPage.observe(viewLifecycleOwner, {

        })

        viewModel.onErr.observe(viewLifecycleOwner, {
            // Error codes go to the login check, which may send the user to sign in.
            CacheAccountUtil.checkLoginIn(this, it.code)
        })
    }

    override fun getData(isRefresh: Boolean) {
        // Example: after the first page, pageNum is 1, so load-more requests page 2. Its success
        // then sets pageNum to 2.
        val page = if (isRefresh) 1 else pageNum + 1
        viewModel.getWorksData(isRefresh, "CLS000", null, null, null, page)
    }

    private fun hideRefreshLayout() {
        // Both indicators are closed because one observer handles the results of both gestures.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**like取消Like
     * isLike true喜欢 false不喜欢
     **/
    private fun like(isLike: Boolean, worksId: Int, position: Int) {
        if (isLike) {
            // The request runs on the IO dispatcher. On success, the bean is found again by
            // worksId rather than by the tapped position, because the list may have been refreshed
            // in the meantime.
            GlobalScope.launch(Dispatchers.IO) {
                IHttp.getInstance().createRequest()
                    .params(
                        Gson().toJson(
                            mapOf(
                                "worksId" to worksId
                            )
                        )
                    ).executeTest2(
                        getRetrofit = { retrofit, body ->
                            retrofit.create(ApiService::class.java).like(body)
                        }, success = { _, _ ->
                            val pos = list.indexOfFirst { it.id == worksId }
                            if (pos >= 0) {
                                list[pos].likesFlag = true
                                // Example: "9" becomes "10". A null count becomes "1".
                                list[pos].likesCount =
                                    ((list[pos].likesCount?.toInt() ?: 0) + 1).toString()
                                adapter.notifyItemChanged(pos)
                            }
                        },
                        error = { _, it ->
                            CacheAccountUtil.checkLoginIn(activity, it.code)
                            ToastUtils.showShort(it.message)
                        })

            }
        } else {

            // Unlike mirrors the like path, decrementing the count instead. Its error branch only
            // shows a toast and does not run the login check.
            GlobalScope.launch(Dispatchers.IO) {
                IHttp.getInstance().createRequest()
                    .params(
                        Gson().toJson(
                            mapOf(
                                "worksId" to worksId
                            )
                        )
                    ).executeTest2(
                        getRetrofit = { retrofit, body ->
                            retrofit.create(ApiService::class.java).cancelLike(body)
                        }, success = { _, _ ->
                            val pos = list.indexOfFirst { it.id == worksId }
                            if (pos >= 0) {
                                list[pos].likesFlag = false
                                list[pos].likesCount =
                                    ((list[pos].likesCount?.toInt() ?: 0) - 1).toString()
                                adapter.notifyItemChanged(pos)
                            }
                        },
                        error = { _, it ->
                            ToastUtils.showShort(it.message)
                        })
            }
        }
    }
}
