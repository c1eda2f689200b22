/*
 * Shows user search results in a pull-to-refresh list with a follow button on each row. A search
 * starts through searchUser, which stores the query so that later refresh and load-more gestures
 * repeat it. Results come from the view model: a refresh replaces the list, a later page is
 * appended, and an empty later page ends paging. The fragment and adapter share one mutable list,
 * so every change to it is followed by a notify call on the adapter.
 */
package com.elronor.wegoapp.ui.search

import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.net.bean.UserInfoBean
import com.elronor.wegoapp.ui.search.adapter.SearchUserAdapter
import com.elronor.wegoapp.ui.user.UserDetailActivity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.android.synthetic.main.layout_recyclerview.*
import java.io.Serializable

class SearchUserFragment : BasePagerFragment() {
    private val viewModel by lazy { getViewModel(SearchViewModel::class.java) }
    private var classId = ""
    /**
     * This same instance is handed to the adapter, so adding to or clearing it changes what the
     * adapter draws.
     */
    private var list: MutableList<UserInfoBean> = mutableListOf()
    private val adapter by lazy { SearchUserAdapter(list) }
    override fun setLayoutId(): Int {
        return R.layout.layout_recyclerview
    }

    override fun initView() {
        classId = arguments?.getString("param") ?: "CLS005005"
        // Both gestures reuse the query stored by searchUser, which is an empty string until the
        // first search.
        refreshLayout.setOnRefreshListener { searchUser(true, inputStr) }
        refreshLayout.setOnLoadMoreListener { searchUser(false, inputStr) }
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null)
        adapter.setEmptyView(emptyView)
        adapter.setOnItemClickListener { adapter, view, i ->
            startActivity(Intent(activity, UserDetailActivity::class.java).apply {
                // Position i indexes the shared list directly, so it matches the row the adapter
                // drew.
                putExtra("accountId", list[i].id as Serializable)
            })
        }
        adapter.addChildClickViewIds(R.id.item_bt)
        adapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.item_bt -> {
                    // followedFlag is nullable, so only an explicit false sends a request; true or
                    // null does nothing. The row index goes with the request so the success
                    // callback can find the row.
                    if (list[i].followedFlag == false) {
                        viewModel.follow(list[i].id.toString(), i)
                    }
                }
            }
        }
    }

    override fun getData(isRefresh: Boolean) {

    }

    override fun initViewModelListener() {
        viewModel.onSearchUserSuccess.observe(viewLifecycleOwner, Observer {
            hideRefreshLayout()
            if (it.isRefresh) {
                list.clear()
            } else {
                // Paging ends only on an empty later page; for example, a page of 0 users calls
                // finishLoadMoreWithNoMoreData and then appends nothing.
                if (it.value0.size==0){
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            list.addAll(it.value0)
            adapter.notifyDataSetChanged()
        })
        viewModel.onFollowSuccess.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The value is the row index that was passed to follow.
                list[it].followedFlag=true
                adapter.notifyItemChanged(it)
            }
        })
        viewModel.onErr.observe(this, Observer {
            // The error code goes to the login check, and both refresh indicators stop whatever
            // the error was.
            CacheAccountUtil.checkLoginIn(this, it.code)
            hideRefreshLayout()
        })
    }

    private var inputStr = ""
    fun searchUser(isRefresh: Boolean, inputStr: String) {
        this.inputStr = inputStr
        viewModel.searchUser(isRefresh, inputStr)
    }

    private fun hideRefreshLayout() {
        // Both finish calls run because the caller does not track whether a refresh or a load-more
        // is in progress.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }
}
