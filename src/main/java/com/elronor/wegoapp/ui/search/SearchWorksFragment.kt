/*
 * Shows a two-column, paged grid of works matching a search, and lets the user open a video screen
 * or like and unlike an item. searchWorks stores the class id and input text, asks SearchViewModel
 * for a page, and records a history entry on the hosting SearchActivity. The onSearchWorkSuccess
 * observer then replaces or extends the list that the adapter wraps. Pull-to-refresh and load-more
 * repeat the last stored query. like() sends the work id and patches only that item's flag and
 * count.
 */
package com.elronor.wegoapp.ui.search

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.ui.home.adapter.HomeChildAdapter
import com.elronor.wegoapp.ui.video.VideoActivity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import java.io.Serializable
import kotlinx.android.synthetic.main.fragment_info_child.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchWorksFragment : BasePagerFragment() {

    /**
     * Created on first access and shared by the observers and by searchWorks.
     */
    private val viewModel: SearchViewModel by lazy { getViewModel(SearchViewModel::class.java) }

    /**
     * The last query's filters, which the refresh and load-more listeners reuse.
     */
    private var classId = ""
    private var inputStr = ""
    /**
     * The adapter wraps this same list object, so changing it and then calling a notify method is
     * what updates the grid.
     */
    var list = mutableListOf<WorksBean>()
    private val adapter by lazy {
        HomeChildAdapter(list)
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_info_child
    }

    override fun initView() {
        // Falls back to an empty class id when no "param" argument was passed.
        classId = arguments?.getString("param") ?: ""
        refreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.background_default2))
        rv.setBackgroundResource(R.drawable.layout_transparent)
        // true asks for the first page again; false, in the load-more listener below, asks for the
        // next page.
        refreshLayout.setOnRefreshListener {
            searchWorks(true, classId, inputStr)
        }
        refreshLayout.setOnLoadMoreListener {
            searchWorks(false, classId, inputStr)
        }
        rv.layoutManager = GridLayoutManager(activity, 2)
        rv.adapter = adapter
        //解决adapter.notifyDataSetChanged闪烁
        rv.itemAnimator?.changeDuration = 0
        // The empty view is shown while the list has no items.
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty, null))
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(
                    activity, VideoActivity::class.java
                ).apply {
                    putExtra("isCanLoadMore", false)
                    putExtra("classId", classId)
                    putExtra("isHaveParams", 0)
                    // Passes the whole current result list and the tapped index, so the video
                    // screen opens on that item.
                    putExtra("listOld", list as Serializable)
                    putExtra("listPosition", position)
                })
        }

        adapter.addChildClickViewIds(R.id.item_like_layout)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_like_layout -> {
                    // A null likesFlag counts as not liked, so the tap sends a like; a null id is
                    // sent as 0.
                    if (list[position].likesFlag == true) {
                        like(false, list[position].id ?: 0, position)
                    } else {
                        like(true, list[position].id ?: 0, position)
                    }
                }
            }
        }
    }

    override fun initViewModelListener() {
        viewModel.onSearchWorkSuccess.observe(this) {
            hideRefreshLayout()
            // A refresh replaces the list and a load-more appends to it. Only an empty load-more
            // page stops further paging; an empty refresh just shows the empty view.
            if (it.isRefresh) {
                list.clear()
            } else {
                if ((it.value0 as List<*>).size == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            list.addAll(it.value0 as MutableList<WorksBean>)
            adapter.notifyDataSetChanged()
        }

        viewModel.onErr.observe(this) {
            // The error code goes to the login check, then both spinners are stopped.
            CacheAccountUtil.checkLoginIn(this, it.code)
            hideRefreshLayout()
        }
    }

    /**
     * Left empty; loading is driven only by searchWorks.
     */
    override fun getData(isRefresh: Boolean) {
    }

    fun searchWorks(isRefresh: Boolean, classId: String, inputStr: String) {
        this.classId = classId
        this.inputStr = inputStr
        viewModel.searchWorks(isRefresh, classId, inputStr)
        (activity as SearchActivity).addHis(inputStr, classId)
    }

    /**
     * 点赞/取消点赞
     */
    private fun like(isLike: Boolean, worksId: Int, position: Int) {
        // Both branches send the same JSON body, {"worksId": id}; they differ only in the endpoint
        // and in the flag and count update.
        if (isLike) {
            //like
            GlobalScope.launch(Dispatchers.IO) {
                IHttp.getInstance()
                    .createRequest()
                    .params(Gson().toJson(mapOf("worksId" to worksId)))
                    .executeTest2({ retrofit, body ->
                        retrofit.create(ApiService::class.java).like(body)
                    }, {
                        //成功
                        list[position].likesFlag = true
                        // likesCount is stored as text, and a null count is read as 0, so "12"
                        // becomes "13".
                        list[position].likesCount =
                            ((list[position].likesCount?.toInt() ?: 0) + 1).toString()
                        adapter.notifyItemChanged(position)
                    }, {
                        //失败
                        CacheAccountUtil.checkLoginIn(activity, it.code)
                        ToastUtils.showShort(it.message)
                    })
            }
        } else {
            //cancel like
            GlobalScope.launch(Dispatchers.IO) {
                IHttp.getInstance()
                    .createRequest()
                    .params(Gson().toJson(mapOf("worksId" to worksId)))
                    .executeTest2({ retrofit, body ->
                        retrofit.create(ApiService::class.java).cancelLike(body)
                    }, {
                        //成功
                        list[position].likesFlag = false
                        // Reverses the like locally, for example from "13" to "12".
                        list[position].likesCount =
                            ((list[position].likesCount?.toInt() ?: 0) - 1).toString()
                        adapter.notifyItemChanged(position)
                    }, {
                        //失败
                        ToastUtils.showShort(it.message)
                    })
            }
        }
    }

    private fun hideRefreshLayout() {
        // Both are finished because either a refresh or a load-more may be the one waiting.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }
}
