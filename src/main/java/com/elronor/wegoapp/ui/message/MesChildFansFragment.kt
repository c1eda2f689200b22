/*
 * Shows a paged list of MsgFansBean rows from which the user can follow a fan back or open that
 * fan's profile. Pull-to-refresh, load-more and an AccountChangedEvent all go through getData to
 * MessageViewModel. The page comes back on onGetMsgFansSuccess, whose observer either replaces or
 * extends list and redraws. A follow request carries the row position, so onFollowSuccess can mark
 * that same row as followed. Errors only stop the refresh and load-more animations.
 */
package com.elronor.wegoapp.ui.message

import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.event.AccountChangedEvent
import com.elronor.wegoapp.net.bean.MsgFansBean
import com.elronor.wegoapp.ui.message.adapter.MesFansAdapter
import com.elronor.wegoapp.ui.message.viewmodel.MessageViewModel
import com.elronor.wegoapp.ui.user.UserDetailActivity
import kotlinx.android.synthetic.main.layout_recyclerview.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

class MesChildFansFragment : BasePagerFragment() {
    private val viewModel by lazy { getViewModel(MessageViewModel::class.java) }
    /**
     * The click and follow handlers index into this by adapter position, so it must stay in step
     * with what the adapter shows.
     */
    private var list: MutableList<MsgFansBean> = mutableListOf()
    private val adapter by lazy { MesFansAdapter(list) }

    /**
     * After an account switch the list is reloaded from scratch, because the old rows belong to
     * the previous account.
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
        // A zero change duration stops the fade animation when notifyItemChanged redraws a row
        // that was just followed.
        rv.itemAnimator?.changeDuration = 0
        val view = LayoutInflater.from(context).inflate(R.layout.layout_empty, null)
        adapter.setEmptyView(view)
        adapter.addChildClickViewIds(R.id.item_bt, R.id.item_img)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_bt -> {
                    // The follow is sent only when followedFlag is exactly false, so a true or
                    // null flag does nothing. The position travels with the request; tapping row 3
                    // calls follow(id, 3), and onFollowSuccess later returns 3.
                    if (list[position].followedFlag == false) viewModel.follow(list[position].originalAccountId.toString(), position)
                }
                R.id.item_img -> {
                    val intent = Intent(activity, UserDetailActivity::class.java)
                    intent.putExtra("accountId", list[position].originalAccountId as Serializable)
                    startActivity(intent)
                }
            }
        }
        getData(true)
    }


    override fun initViewModelListener() {
        viewModel.onGetMsgFansSuccess.observe(viewLifecycleOwner, Observer { model ->
            hideRefreshLayout()
            // A refresh replaces the rows. A load-more appends them, and an empty load-more page
            // also tells the layout there is no more data.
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
        viewModel.onFollowSuccess.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The returned position is used as an index, so it only points at the right fan if
                // list has not been cleared or reordered since the follow was sent.
                list[it].followedFlag = true
                adapter.notifyItemChanged(it)
            }
        })
        viewModel.onErr.observe(viewLifecycleOwner, Observer {
            hideRefreshLayout()
        })
    }


    override fun getData(isRefresh: Boolean) {
        viewModel.getMsgFansData(isRefresh)
    }

    /**
     * 关闭刷新动画
     */
    private fun hideRefreshLayout() {
        // Both are finished because the observers cannot tell whether a refresh or a load-more
        // started the request.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun setLayoutId(): Int {
        return R.layout.layout_recyclerview
    }
}
