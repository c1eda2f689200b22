/*
 * Shows a paged list of MsgCommentBean rows, and tapping a row opens the commented work in
 * VideoActivity. It uses the same flow as the fans list. Gestures and AccountChangedEvent call
 * getData, and onGetMsgCommentSuccess clears or extends list before redrawing. A tap does not
 * navigate directly: it asks for the video detail by worksId. VideoActivity starts only when
 * onGetVideoDetailSuccess delivers that detail. Errors only stop the animations.
 */
package com.elronor.wegoapp.ui.message

import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.event.AccountChangedEvent
import com.elronor.wegoapp.net.bean.MsgCommentBean
import com.elronor.wegoapp.ui.message.adapter.MesRemarkAdapter
import com.elronor.wegoapp.ui.message.viewmodel.MessageViewModel
import com.elronor.wegoapp.ui.video.VideoActivity
import kotlinx.android.synthetic.main.layout_recyclerview.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

class MesChildRemarkFragment : BasePagerFragment() {
    private val viewModel by lazy { getViewModel(MessageViewModel::class.java) }
    private var list: MutableList<MsgCommentBean> = mutableListOf()
    private val adapter by lazy { MesRemarkAdapter(list) }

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
        val view = LayoutInflater.from(context).inflate(R.layout.layout_empty, null)
        adapter.setEmptyView(view)
        // The row's worksId is sent off to fetch details. If the fetch fails, only onErr fires and
        // no screen opens.
        adapter.setOnItemClickListener { _, _, position ->
            viewModel.getVideoDetail(list[position].worksId.toString())
        }
        getData(true)
    }

    override fun initViewModelListener() {
        viewModel.onGetMsgCommentSuccess.observe(viewLifecycleOwner, Observer { model ->
            hideRefreshLayout()
            // A refresh replaces the rows. A load-more appends them, and an empty load-more page
            // marks the end of the data.
            if (model.isRefresh) {
                list.clear()
            } else {
                if (model.value0.size == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            list.addAll(model.value0)
            adapter.notifyDataSetChanged()
        })
        viewModel.onGetVideoDetailSuccess.observe(viewLifecycleOwner, Observer {
            val intent = Intent(activity, VideoActivity::class.java)
            intent.putExtra("isCanLoadMore", false)
            intent.putExtra("classId", "")
            intent.putExtra("isHaveParams", 0)
            // The single fetched detail is wrapped in an ArrayList, cast so the Serializable
            // overload of putExtra is chosen, and passed with load-more turned off.
            intent.putExtra("listOld",  arrayListOf(it) as Serializable)
            startActivity(intent)
        })
        // Errors from the comment fetch or the video-detail fetch leave list unchanged and only
        // stop the animations.
        viewModel.onErr.observe(viewLifecycleOwner, Observer {
            hideRefreshLayout()
        })
    }


    override fun getData(isRefresh: Boolean) {
        viewModel.getMsgCommentData(isRefresh)
    }

    /**
     * 关闭刷新动画
     */
    private fun hideRefreshLayout() {
        // Both are finished because the observer cannot tell which gesture was in progress.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun setLayoutId(): Int {
        return R.layout.layout_recyclerview
    }
}
