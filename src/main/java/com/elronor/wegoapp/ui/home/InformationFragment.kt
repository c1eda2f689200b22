/*
 * Shows a two-column, paged grid of works for one class id and lets the user like or unlike items.
 * initView reads the arguments, wires the pull-to-refresh, load-more, item-tap and like-tap
 * handlers, then asks for the first page. initViewModelListener takes each page from
 * InformationViewModel and merges it into list, which the adapter renders. list and pageNum are
 * the shared state: a refresh clears list and resets pageNum to 1, and a load-more appends to list
 * and advances pageNum. Like toggles send a request on a background coroutine and update the
 * matching item when it succeeds.
 */
package com.elronor.wegoapp.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.ui.home.adapter.HomeChildAdapter2
import com.elronor.wegoapp.ui.home.viewmodel.InformationViewModel
import com.elronor.wegoapp.ui.video.VideoActivity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import java.io.Serializable
import kotlinx.android.synthetic.main.fragment_info_child.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InformationFragment : BasePagerFragment() {
    private val viewModel by lazy {
        getViewModel(InformationViewModel::class.java)
    }
    private var classId: String = ""
    private var className: String = ""
    /**
     * Page number of the last page loaded. After a refresh and two successful load-mores it is 3.
     */
    private var pageNum = 1
    /**
     * The adapter is built on this same list object, so it is only changed in place and then
     * notified.
     */
    private val list = mutableListOf<WorksBean>()
    private val adapter by lazy {
        HomeChildAdapter2(list)
    }

    companion object {
        @JvmStatic
        fun newInstance(type: String, title: String): InformationFragment {
            val fragment = InformationFragment()
            val args = Bundle()
            args.putString("param", type)
            args.putString("className", title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // Without arguments these fixed defaults are used.
        classId = arguments?.getString("param") ?: "CLS005005"
        className = arguments?.getString("className") ?: "演出资讯"
        // The spinner is closed after one second even if no response has come. hideRefreshLayout
        // also closes it when a result arrives, whichever happens first. The safe call skips this
        // if the view is gone by then.
        refreshLayout.setOnRefreshListener {
            getData(true)
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                refreshLayout?.finishRefresh()
            }
        }
        refreshLayout.setOnLoadMoreListener {
            getData(false)
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                refreshLayout?.finishLoadMore()
            }
        }
        rv.layoutManager = GridLayoutManager(activity, 2)
        rv.adapter = adapter
        // A zero change duration makes notifyItemChanged after a like redraw the item without the
        // change animation.
        rv.itemAnimator?.changeDuration = 0
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty, null))
        // Passes the whole loaded list, the tapped position and the current page along with the
        // tapped item.
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, VideoActivity::class.java)
            intent.putExtra("classId", classId)
            intent.putExtra("pageType", 4)
            intent.putExtra("bean", list[position])
            intent.putExtra("isHaveParams", 0)
            intent.putExtra("listOld", list as Serializable)
            intent.putExtra("listPosition", position)
            intent.putExtra("paramsPage", pageNum)
            startActivity(intent)
        }
        //点赞
        adapter.addChildClickViewIds(R.id.item_like_layout)
        // A null likesFlag counts as not liked, so the tap sends a like. A null id is sent as 0.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_like_layout) {
                if (list[position].likesFlag == true) {
                    like(false, list[position].id ?: 0, position)
                } else {
                    like(true, list[position].id ?: 0, position)
                }
            }
        }
        getData(true)
    }

    override fun initViewModelListener() {
        // A load-more result advances pageNum even when it is empty. For example, with pageNum at
        // 2 the app asks for page 3, and an empty reply sets pageNum to 3 and marks that there is
        // no more data.
        viewModel.onGetWorkListSuccess.observe(viewLifecycleOwner) {
            hideRefreshLayout()
            if (it.isRefresh) {
                list.clear()
            } else {
                pageNum++
                if (it.value0.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            list.addAll(it.value0)
            adapter.notifyDataSetChanged()
        }
        // Every error goes to the login check with its code.
        viewModel.onErr.observe(viewLifecycleOwner) {
            CacheAccountUtil.checkLoginIn(this, it.code)
        }
    }

    override fun getData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        }
        // A load-more asks for the page after the last one loaded, and pageNum moves on only when
        // that page arrives. A refresh restarts at 1.
        viewModel.getWorksData(isRefresh, classId, if (isRefresh) pageNum else pageNum + 1)
    }

    /**
     * Both are finished because one result may answer either gesture.
     */
    private fun hideRefreshLayout() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**
     * The request body is JSON holding only worksId.
     */
    private fun like(isLike: Boolean, worksId: Int, i: Int) {
        if (isLike) {
            GlobalScope.launch(Dispatchers.IO) {
                IHttp.getInstance().createRequest().params(Gson().toJson(mapOf("worksId" to worksId))).executeTest2(
                    { retrofit, it -> //await模式，网络请求部分
                        retrofit.create(ApiService::class.java).like(it)
                    }, { _, it -> //请求成功 回调
                        val pos = list.indexOfFirst { w -> (w.id ?: 0) == worksId }
                        if (pos >= 0) {
                            list[pos].likesFlag = true
                            // likesCount is kept as a string and a null count is treated as 0. For
                            // example, "12" becomes "13".
                            list[pos].likesCount = ((list[pos].likesCount?.toInt() ?: 0) + 1).toString()
                            adapter.notifyItemChanged(pos)
                        }
                    }, { _, it -> //请求失败 回调
                        CacheAccountUtil.checkLoginIn(activity, it.code)
                        ToastUtils.showShort(it.message)
                    }
                )
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                IHttp.getInstance().createRequest().params(Gson().toJson(mapOf("worksId" to worksId))).executeTest2(
                    { retrofit, it -> //await模式，网络请求部分
                        retrofit.create(ApiService::class.java).cancelLike(it)
                    }, { _, it -> //请求成功 回调
                        val pos = list.indexOfFirst { w -> (w.id ?: 0) == worksId }
                        if (pos >= 0) {
                            list[pos].likesFlag = false
                            // For example, "13" becomes "12".
                            list[pos].likesCount = ((list[pos].likesCount?.toInt() ?: 0) - 1).toString()
                            adapter.notifyItemChanged(pos)
                        }
                    }, { _, it -> //请求失败 回调
                        ToastUtils.showShort(it.message)
                    }
                )
            }
        }
    }

    /**
     * This layout provides refreshLayout and rv, which initView uses.
     */
    override fun setLayoutId(): Int {
        return R.layout.fragment_info_child
    }
}
