/*
 * Shows a paged list of MessageZanBean items that reloads on pull-to-refresh, on load-more and
 * when an AccountChangedEvent is posted; all three paths go through getData to MessageViewModel.
 * Results come back on onGetMsgZanSuccess, which fills the shared list and redraws the adapter.
 * Tapping an item asks the view model for that work's video detail, and the detail result opens
 * VideoActivity with that single video.
 */
package com.elronor.wegoapp.ui.message

import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.event.AccountChangedEvent
import com.elronor.wegoapp.net.bean.MessageZanBean
import com.elronor.wegoapp.ui.message.adapter.MesZanAdapter
import com.elronor.wegoapp.ui.message.viewmodel.MessageViewModel
import com.elronor.wegoapp.ui.video.VideoActivity
import kotlinx.android.synthetic.main.layout_recyclerview.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

class MesChildZanFragment : BasePagerFragment() {
    private val viewModel by lazy { getViewModel(MessageViewModel::class.java) }
    /**
     * The adapter is built from this list, and the observer below changes it in place and then
     * calls notifyDataSetChanged.
     */
    private var list: MutableList<MessageZanBean> = mutableListOf()
    private val adapter by lazy { MesZanAdapter(list) }

    /**
     * Delivered on the main thread, so it can touch the views; it reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toRefresh(event: AccountChangedEvent) {
        getData(true)
    }

    override fun initView() {
        setEventBus()
        refreshLayout.setOnRefreshListener { getData(true) }
        refreshLayout.setOnLoadMoreListener { getData(false) }
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_empty, null))
        // The click only starts a request using the tapped item's worksId; the screen opens later,
        // in the onGetVideoDetailSuccess observer.
        adapter.setOnItemClickListener { _, _, position ->
            viewModel.getVideoDetail(list[position].worksId.toString())
        }
        getData(true)
    }

    override fun initViewModelListener() {
        viewModel.onGetMsgZanSuccess.observe(viewLifecycleOwner, Observer {
            // Both the refresh and load-more spinners are stopped because the result does not say
            // which gesture started the request.
            hideRefreshLayout()
            // A refresh replaces the list. A load-more that returns 0 items marks the end of the
            // data, and the empty addAll leaves the list unchanged.
            if (it.isRefresh) list.clear()
            else if (it.value0?.size == 0) refreshLayout.finishLoadMoreWithNoMoreData()
            list.addAll(it.value0!!)
            adapter.notifyDataSetChanged()
        })
        viewModel.onGetVideoDetailSuccess.observe(viewLifecycleOwner, Observer {
            val intent = Intent(activity, VideoActivity::class.java)
            intent.putExtra("isCanLoadMore", false)
            intent.putExtra("classId", "")
            intent.putExtra("isHaveParams", 0)
            // The single detail result is wrapped in a one-item ArrayList under "listOld".
            intent.putExtra("listOld",
                arrayListOf(it) as Serializable
            )
            startActivity(intent)
        })
        // On error the spinners are still stopped, so the user can pull again.
        viewModel.onErr.observe(viewLifecycleOwner){
            hideRefreshLayout()
        }
    }

    override fun getData(isRefresh: Boolean) {
        viewModel.getMsgZanData(isRefresh)
    }

    private fun hideRefreshLayout() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun setLayoutId() = R.layout.layout_recyclerview
}
