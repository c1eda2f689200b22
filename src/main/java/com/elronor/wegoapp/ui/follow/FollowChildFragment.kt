/*
 * Shows one page of followed accounts for a given type and follow mode, with pull-to-refresh,
 * load-more and an optional search box. The type and mode arrive through the fragment arguments
 * and are read once in initView. Each getData call sends them to FollowViewModel together with the
 * current search text. Results come back through the view model's LiveData: the success observer
 * merges pages into the list shared with FollowAdapter, and both success and error close the
 * spinners. An account change event reloads the first page.
 */
package com.elronor.wegoapp.ui.follow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.event.AccountChangedEvent
import com.elronor.wegoapp.net.bean.FollowBean
import com.elronor.wegoapp.ui.follow.adapter.FollowAdapter
import com.elronor.wegoapp.ui.user.UserDetailActivity

import java.io.Serializable

import kotlinx.android.synthetic.main.fragment_follow_child.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowChildFragment : BasePagerFragment() {

    private val viewModel: FollowViewModel by lazy {
        getViewModel(FollowViewModel::class.java)
    }

    private var type: String = ""
    private var followType = 1
    private var inputStr = ""

    /**
     * The same instance is handed to FollowAdapter, so it must be changed in place and never
     * reassigned, with notifyDataSetChanged after each change.
     */
    private var list: MutableList<FollowBean> = mutableListOf()
    private val adapter: FollowAdapter by lazy { FollowAdapter(list) }

    companion object {
        @JvmStatic
        fun newInstance(type: String, followType: Int) =
            FollowChildFragment().apply {
                arguments = Bundle().apply {
                    putString("param", type)
                    putInt("followType", followType)
                }
            }
    }

    override fun initView() {
        setEventBus()
        // Missing arguments give type "0", which hides the search box; type must be a numeric
        // string because getData parses it with toInt.
        type = arguments?.getString("param") ?: "0"
        // With arguments present but no key the mode is 0; only when arguments are null does it
        // fall back to 1.
        followType = arguments?.getInt("followType", 0) ?: 1
        if (type == "0") {
            follow_search_layout.visibility = View.GONE
        }
        refreshLayout.setOnRefreshListener {
            getData(true)
        }
        refreshLayout.setOnLoadMoreListener {
            getData(false)
        }
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty, null))
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, UserDetailActivity::class.java)
            // The position indexes the shared list directly, so the list and the adapter must stay
            // in step.
            intent.putExtra("accountId", list[position].accountId as Serializable?)
            startActivity(intent)
        }
        // On the search key the text is kept in inputStr, so later refreshes and load-more pages
        // use the same filter; returning false leaves the action unconsumed.
        follow_search_et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                inputStr = follow_search_et.text.toString()
                activity?.run {
                    val imm: InputMethodManager =
                        this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden only when the input manager is active and a focused
                    // view with a window token exists.
                    if (imm.isActive && currentFocus != null) {
                        if (currentFocus!!.windowToken != null) {
                            imm.hideSoftInputFromWindow(
                                currentFocus!!.windowToken,
                                InputMethodManager.HIDE_NOT_ALWAYS
                            )
                        }
                    }
                }
                getData(true)
            }
            false
        }
        getData(true)
    }


    /**
     * Delivered on the main thread, so the reload can touch views; it restarts from the first
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toRefresh(event: AccountChangedEvent) {
        getData(true)
    }


    override fun initViewModelListener() {
        viewModel.onGetFollowListSuccess.observe(viewLifecycleOwner, Observer {
            hideRefreshLayout()
            // A refresh replaces the list and a load-more appends to it; an empty load-more page
            // switches the footer to its no-more-data state.
            if (it.isRefresh) {
                list.clear()
            } else {
                if ((it.value0 as MutableList<*>).size == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            list.addAll(it.value0 as MutableList<FollowBean>)
            adapter.notifyDataSetChanged()
        })
        // Errors only stop the spinners, and the list keeps what it already shows.
        viewModel.onErr.observe(viewLifecycleOwner, Observer {
            hideRefreshLayout()
        })
    }

    override fun getData(isRefresh: Boolean) {
        viewModel.getFollowData(isRefresh, type.toInt(), followType, inputStr)
    }

    /**
     * Finishes both states, since the caller does not know whether a refresh or a load-more was
     * running.
     */
    private fun hideRefreshLayout() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_follow_child
    }

}
