/*
 * Shows publishing statistics for works (pageType 0) or information items (pageType 1), picked
 * from an intent extra. getData asks MyListViewModel for a page of the user's items and
 * StatisticsViewModel for the summary figures. The list results go into selectList, which feeds a
 * three-column grid through WorksAdapter. Tapping an item's select view keeps at most one item
 * selected, and a new selection requests that item's own figures for the "_child" fields. Tapping
 * the item body opens VideoActivity on the loaded list. Pull-to-refresh and load-more both go
 * through getData.
 */
package com.elronor.wegoapp.ui.my.service

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.ui.my.mylist.MyListViewModel
import com.elronor.wegoapp.ui.my.service.adapter.WorksAdapter
import com.elronor.wegoapp.ui.my.service.viewmodel.StatisticsViewModel
import com.elronor.wegoapp.ui.video.VideoActivity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import java.io.Serializable

class StatisticsActivity : BaseActivity() {

    private val viewModel by lazy{ getViewModel(StatisticsViewModel::class.java) }
    private val listViewModel by lazy{ getViewModel(MyListViewModel::class.java) }
    /**
     * Passed to WorksAdapter and only changed in place (clear, addAll, isSel flags). Each change
     * is followed by a notify call.
     */
    private var selectList = mutableListOf<WorksBean>()
    private val imgAdapter by lazy { WorksAdapter(selectList)  }
    /**
     * Id of the last tapped select view, or 0 when that item has no id.
     */
    private var paramsId = 0
    /**
     * Read from the intent, defaulting to 0. Any value other than 0 or 1 shows the information
     * titles, but getData then requests nothing.
     */
    private var pageType = 0

    override fun setLayoutId(): Int  = R.layout.activity_statistics

    override fun initView() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        ImmersionBar.setTitleBar(this, findViewById(R.id.view_placeholder))
        pageType = intent.getIntExtra("pageType", 0)
        findViewById<TextView>(R.id.title_text).text = if (pageType == 0) "数据统计(作品)" else "数据统计(资讯)"
        findViewById<TextView>(R.id.list_title).text = if (pageType == 0) "发布作品列表" else "发布资讯列表"
        findViewById<ImageView>(R.id.top_back).setOnClickListener {
            finish()
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getData(true)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            getData(false)
        }

        val mManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.opinion_rv).layoutManager = mManager
        findViewById<RecyclerView>(R.id.opinion_rv).adapter = imgAdapter

        (findViewById<RecyclerView>(R.id.opinion_rv).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (findViewById<RecyclerView>(R.id.opinion_rv).itemAnimator as SimpleItemAnimator).changeDuration = 0L

        // Child clicks only reach the listener below for the view ids registered here.
        imgAdapter.addChildClickViewIds(R.id.item_sel, R.id.item_layout)
        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_layout -> {
                    val intent = Intent(this,  VideoActivity::class.java)
                    intent.putExtra("isCanLoadMore", false)
                    intent.putExtra("classId", "")
                    intent.putExtra("isHaveParams", 0)
                    // mutableListOf gives an ArrayList, so the cast to Serializable holds. The
                    // position indexes this same list, so the video screen can start at the tapped
                    // item.
                    intent.putExtra("listOld", selectList as Serializable)
                    intent.putExtra("listPosition", position)
                    startActivity(intent)
                }
                R.id.item_sel -> {
                    // Single selection: clear every other item before toggling this one
                    selectList.forEachIndexed { index, videoListBean ->
                        if (index != position) {
                            videoListBean.isSel = false
                        }
                    }
                    // Example: A is selected and B is tapped. A is cleared and B becomes selected.
                    // Tapping B again sets it false and sends no request.
                    selectList[position].isSel = !selectList[position].isSel
                    adapter.notifyDataSetChanged()

                    // A null id falls back to 0, and that 0 is still requested when the item is
                    // selected.
                    paramsId = selectList[position].id ?: 0

                    // Deselecting sends nothing and leaves the child fields showing the last
                    // item's figures.
                    if (selectList[position].isSel) {
                        when (pageType) {
                            0 -> {
                                viewModel.getWork(paramsId)
                            }
                            1 -> {
                                viewModel.getInfo(paramsId)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initViewModelListener() {
        listViewModel.onGetMyWorkSuccess.observe(this, {
            hideRefreshLayout()
            // A refresh replaces the list. A load-more page is appended, and an empty page marks
            // the end of the data so no further load-more is offered.
            if (it.isRefresh) {
                selectList.clear()
            } else {
                // value0 is cast unchecked; a payload of another type fails at this point.
                if ((it.value0 as List<WorksBean>).size == 0) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
            }
            selectList.addAll(it.value0 as List<WorksBean>)
            imgAdapter.notifyDataSetChanged()
        })

        // The works and information summaries write to the same five views. Only the one matching
        // pageType is requested in getData.
        viewModel.onGetWorkTopSuccess.observe(this, {
            // A null payload leaves the previous figures on screen.
            it ?: return@observe
            findViewById<TextView>(R.id.static_count).text = it.promotionCount
            findViewById<TextView>(R.id.static_browse).text = it.viewsCount
            findViewById<TextView>(R.id.static_zan).text = it.likesCount
            findViewById<TextView>(R.id.static_coin).text = it.funBeansAmount
            findViewById<TextView>(R.id.static_rmb).text = it.cashAmount
        })

        viewModel.onGetWorkSuccess.observe(this, {
            it ?: return@observe
            findViewById<TextView>(R.id.static_browse_child).text = it.viewsCount
            findViewById<TextView>(R.id.static_zan_child).text = it.likesCount
            findViewById<TextView>(R.id.static_coin_child).text = it.funBeansAmount
            findViewById<TextView>(R.id.static_rmb_child).text = it.cashAmount
        })

        viewModel.onGetInfoTopSuccess.observe(this, {
            it ?: return@observe
            findViewById<TextView>(R.id.static_count).text = it.promotionCount
            findViewById<TextView>(R.id.static_browse).text = it.viewsCount
            findViewById<TextView>(R.id.static_zan).text = it.likesCount
            findViewById<TextView>(R.id.static_coin).text = it.funBeansAmount
            findViewById<TextView>(R.id.static_rmb).text = it.cashAmount
        })

        viewModel.onGetInfoSuccess.observe(this, {
            it ?: return@observe
            findViewById<TextView>(R.id.static_browse_child).text = it.viewsCount
            findViewById<TextView>(R.id.static_zan_child).text = it.likesCount
            findViewById<TextView>(R.id.static_coin_child).text = it.funBeansAmount
            findViewById<TextView>(R.id.static_rmb_child).text = it.cashAmount
        })

        // List-request errors are passed to checkLoginIn with their code.
        listViewModel.onErr.observe(this, {
            CacheAccountUtil.checkLoginIn(this, it.code)
        })
    }

    /**
     * Each call, refresh or load-more, requests both a list page and the summary again.
     */
    override fun getData(isRefresh: Boolean) {
        when (pageType) {
            0 -> {
                // The two page types differ only in the second argument (1 here, 2 below). The -1
                // and the [2, 4] list are the same for both.
                listViewModel.getWorksDataWithState(isRefresh, 1, -1, arrayListOf(2 , 4))
                viewModel.getTop()
            }
            1 -> {
                listViewModel.getWorksDataWithState(isRefresh, 2, -1, arrayListOf(2 , 4))
                viewModel.getInfoTop()
            }
        }
    }

    /**
     * Called on every list result, so both indicators are stopped whether a refresh or a load-more
     * started the request.
     */
    private fun hideRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }
}
