/*
 * Shows one paged two-column grid of works, either for the current account or for another account,
 * and pageType picks one of three list kinds. Refresh and load-more gestures call getData, which
 * sets the page counter and asks the view model for the matching list. Six observers then merge
 * each result into the list that backs MyAdapter. Tapping a cell hands that list, the tapped
 * position and the current page to VideoActivity.
 */
package com.elronor.wegoapp.ui.my.mylist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.base.RefreshTagModel
import com.elronor.wegoapp.event.AccountChangedEvent
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.ui.my.adapter.MyAdapter
import com.elronor.wegoapp.ui.video.VideoActivity

import java.io.Serializable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
pageType：0.我的构思 1.我的收藏 2.我的喜欢
 */
class MyChildFragment : BasePagerFragment() {

    private val viewModel: MyListViewModel by lazy { getViewModel(MyListViewModel::class.java) }

    /**
     * One list is shared by the adapter, the observers and the click handler, and it is changed in
     * place.
     */
    private var list: MutableList<WorksBean> = mutableListOf()

    private val adapter by lazy { MyAdapter(list) }

    /**
     * Holds the last requested page: it is 1 after a refresh and one higher after each load-more,
     * so a refresh followed by two load-mores leaves it at 3.
     */
    private var pageNum = 0

    /**
     * A value of 0 selects the current account's own lists; any other value selects the by-id
     * requests for that account.
     */
    private var accountId: Int? = 0

    private var pageType = 0

    override fun initView() {
        setEventBus()
        // A missing key, or a missing arguments bundle through the elvis default, reads as 0: the
        // first list kind in own-account mode.
        pageType = arguments?.getInt("param") ?: 0
        accountId = arguments?.getInt("accountId") ?: 0

        findView<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { getData(true) }
        findView<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener { getData(false) }
        findView<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(activity, 2)
        findView<RecyclerView>(R.id.rv).adapter = adapter
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty, null))

        adapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(activity, VideoActivity::class.java)
            // Only a non-zero account id is forwarded; in own-account mode the extra is left out.
            if (!(accountId != null && accountId == 0)) {   //查看别人主页进来
                intent.putExtra("accountId", accountId)
            }
            // The type is shifted by one, so page types 0, 1 and 2 arrive as 1, 2 and 3.
            intent.putExtra("pageType", pageType + 1)
            intent.putExtra("isCanLoadMore", true)
            intent.putExtra("classId", "")
            intent.putExtra("isHaveParams", 0)
            // The whole loaded list is sent, not just the tapped item; the cast works because
            // mutableListOf builds an ArrayList, which is serializable.
            intent.putExtra("listOld", list as Serializable)
            intent.putExtra("listPosition", position)
            intent.putExtra("paramsPage", pageNum)
            startActivity(intent)
        }

        getData(true)
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_my_child
    }

    override fun initViewModelListener() {

        // All six success observers apply the same rule. A refresh result replaces the list, and a
        // load-more result is appended. An empty load-more page marks the footer as having no more
        // data.
        viewModel.onGetWorkSuccess.observe(viewLifecycleOwner){
            hideRefreshLayout()
            if (it.isRefresh) {
                list.clear()
            } else {
                if (it.value0.size == 0) {
                    findView<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
            }
            list.addAll(it.value0)
            adapter.notifyDataSetChanged()
        }

        viewModel.onGetWorkByIdSuccess.observe(viewLifecycleOwner){
            hideRefreshLayout()
            if (it.isRefresh) {
                list.clear()
            } else {
                if (it.value0.size == 0) {
                    findView<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
            }
            list.addAll(it.value0)
            adapter.notifyDataSetChanged()
        }

        viewModel.onGetCollectSuccess.observe(viewLifecycleOwner){
            hideRefreshLayout()
            if (it.isRefresh) {
                list.clear()
            } else {
                if (it.value0.size == 0) {
                    findView<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
            }
            list.addAll(it.value0)
            adapter.notifyDataSetChanged()
        }

        viewModel.onGetCollectByIdSuccess.observe(viewLifecycleOwner){
            hideRefreshLayout()
            if (it.isRefresh) {
                list.clear()
            } else {
                if (it.value0.size == 0) {
                    findView<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
            }
            list.addAll(it.value0)
            adapter.notifyDataSetChanged()
        }

        viewModel.onGetLikeSuccess.observe(viewLifecycleOwner){
            hideRefreshLayout()
            if (it.isRefresh) {
                list.clear()
            } else {
                if (it.value0.size == 0) {
                    findView<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
            }
            list.addAll(it.value0)
            adapter.notifyDataSetChanged()
        }

        viewModel.onGetLikeByIdSuccess.observe(viewLifecycleOwner){
            hideRefreshLayout()
            if (it.isRefresh) {
                list.clear()
            } else {
                if (it.value0.size == 0) {
                    findView<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
            }
            list.addAll(it.value0)
            adapter.notifyDataSetChanged()
        }

        // On failure only the spinners stop, and the list stays as it was.
        viewModel.onErr.observe(viewLifecycleOwner){
            hideRefreshLayout()
        }

    }

    /**
     * A refresh resets the page to 1, and a load-more advances it before the request. Only the
     * own-account requests receive the page number; the by-id requests get the account id instead.
     */
    override fun getData(isRefresh: Boolean) {

        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }

        if (accountId != null && accountId == 0) {
            when (pageType) {
                0 -> {  //构思作品
                    viewModel.getWorksData(isRefresh, pageNum)
                }
                1 -> {  //收藏列表
                    viewModel.getMyCollect(isRefresh, pageNum)
                }
                2 -> {  //喜欢列表
                    viewModel.getMyLike(isRefresh, pageNum)
                }
            }
        } else {
            // A pageType outside 0 to 2 matches no branch, so no request is sent.
            when (pageType) {
                0 -> {  //构思作品
                    viewModel.getWorksDataById(isRefresh, accountId ?: 0)
                }
                1 -> {  //收藏列表
                    viewModel.getMyCollectById(isRefresh, accountId ?: 0)
                }
                2 -> {  //喜欢列表
                    viewModel.getMyLikeById(isRefresh, accountId ?: 0)
                }
            }
        }

    }

    private fun hideRefreshLayout() {
        findView<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        findView<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }

    /**
     * Reloads from page 1 on the main thread whenever an AccountChangedEvent is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toRefresh(event: AccountChangedEvent) {
        getData(true)
    }

    /**
     * newInstance stores the list kind and the account id under the same keys that initView reads
     * back.
     */
    companion object {
        @JvmStatic
        fun newInstance(type: Int, accountId: Int) =
            MyChildFragment().apply {
                arguments = Bundle().apply {
                    putInt("param", type)
                    putInt("accountId", accountId)
                }
            }
    }

}
