/*
 * Shows a three-column grid of works with a single-selection control, and a status panel whose
 * action buttons depend on the selected work's promotion status. Pages are fetched through
 * MyListViewModel, and its LiveData observers fill selectList. Selecting a work stores its id and
 * index in paramsId and currentPosition, which the refund, continue and stop buttons and their
 * success observers later use. Each success observer writes the new status back into selectList at
 * currentPosition and redraws the panel without going through the adapter.
 */
package com.elronor.wegoapp.ui.my.service

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.ui.my.mylist.MyListViewModel
import com.elronor.wegoapp.ui.my.service.adapter.WorksAdapter
import com.elronor.wegoapp.ui.video.VideoActivity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.android.synthetic.main.activity_stop_works.*
import java.io.Serializable

class StopWorksActivity : BaseActivity() {

    /**
     * Created lazily so the first use, in initView, comes after the activity can supply a
     * ViewModel.
     */
    private val listViewModel by lazy { getViewModel(MyListViewModel::class.java)}
    /**
     * The adapter holds this same list instance, so it must be cleared and filled in place, never
     * reassigned.
     */
    private var selectList = arrayListOf<WorksBean>()
    private val imgAdapter by lazy { WorksAdapter(selectList) }

    /**
     * Id of the last toggled work, or 0 when that work has no id; passed to every panel action.
     */
    private var paramsId = 0
    /**
     * Index into selectList of the last toggled work, read by the observers; a refresh that
     * shortens the list can leave it beyond the end.
     */
    private var currentPosition = 0

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, view_placeholder)
        top_back.setOnClickListener { finish() }

        // Pull-to-refresh and load-more send the same arguments; only the first flag differs, and
        // the observer uses it to decide whether to clear.
        refreshLayout.setOnRefreshListener { listViewModel.getWorksDataWithState(true,2, -1,arrayListOf(2, 4)) }
        refreshLayout.setOnLoadMoreListener { listViewModel.getWorksDataWithState(false,2, -1,arrayListOf(2, 4)) }

        stop_refund.setOnClickListener { listViewModel.refund(paramsId) }
        stop_continue.setOnClickListener { listViewModel.continueWorkShow(paramsId) }
        stop_stop.setOnClickListener { listViewModel.stopWorkShow(paramsId) }

        // Change animations are switched off because a toggle calls notifyDataSetChanged, which
        // would otherwise animate every cell.
        val manager = GridLayoutManager(this,3)
        opinion_rv.layoutManager = manager
        opinion_rv.adapter = imgAdapter
        (opinion_rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (opinion_rv.itemAnimator as SimpleItemAnimator).changeDuration = 0

        imgAdapter.addChildClickViewIds(R.id.item_sel,R.id.item_layout)
        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                // Passes the whole current list and the tapped index, so the video screen starts
                // at that item.
                R.id.item_layout->startActivity(Intent(this,VideoActivity::class.java).putExtra("isCanLoadMore",false).putExtra("classId","").putExtra("isHaveParams",0).putExtra("listOld", selectList as Serializable).putExtra("listPosition",position))
                R.id.item_sel->{
                    // Clears every other flag so at most one work is selected; the tapped one is
                    // then flipped, so tapping it again deselects it.
                    selectList.forEachIndexed { i, it -> if (i != position) { it.isSel = false } }
                    selectList[position].isSel = !selectList[position].isSel
                    adapter.notifyDataSetChanged()

                    // paramsId and currentPosition change even on a deselect, but the panel is
                    // redrawn only when the work ends up selected.
                    paramsId = if (selectList[position].id == null) 0 else selectList[position].id!!
                    currentPosition = position

                    if (selectList[position].isSel){
                        // Fetches amounts for the panel; the status switch below runs at once,
                        // before that reply arrives.
                        listViewModel.getWorkAmount(paramsId)

                        when(selectList[position].promotionStatus){
                            2->{//推广中
                                stop_state.text = "推广中"
                                stop_bottom_line.visibility = View.VISIBLE
                                stop_refund.visibility = View.GONE
                                stop_continue.visibility = View.GONE
                                stop_stop.visibility = View.VISIBLE
                            }
                            3->{//已暂停
                                stop_state.text = "已暂停"
                                stop_bottom_line.visibility = View.VISIBLE
                                stop_refund.visibility = View.VISIBLE
                                stop_continue.visibility = View.VISIBLE
                                stop_stop.visibility = View.GONE
                            }
                            4->{//已结束
                                stop_state.text = "已结束"
                                stop_bottom_line.visibility = View.GONE
                                stop_refund.visibility = View.GONE
                                stop_continue.visibility = View.GONE
                                stop_stop.visibility = View.GONE
                            }
                            else->{//未推广
                                stop_state.text = "未推广"
                                stop_bottom_line.visibility = View.GONE
                                stop_refund.visibility = View.GONE
                                stop_continue.visibility = View.GONE
                                stop_stop.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initViewModelListener() {
        listViewModel.onGetMyWorkSuccess.observe(this){
            hideRefreshLayout()
            if (it.isRefresh) {
                selectList.clear()
            }else if ((it.value0 as List<*>).size == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            // Unchecked cast: value0 is assumed to hold WorksBean items.
            selectList.addAll(it.value0 as Collection<WorksBean>)
            imgAdapter.notifyDataSetChanged()
        }

        listViewModel.onGetMyWorkAmountSuccess.observe(this){
            stop_type.text = it.informationTypeName
            stop_time.text = it.plannedDays
            stop_reduce_t.text = it.remainingDays
            stop_amount.text = it.canRefundAmount

            // Only a paused work (3) can show refund, so it is hidden when both refundable amounts
            // parse to zero. For example, "0.00" and "0" hide it. A null amount compares unequal
            // to 0f and leaves it shown, while unparsable text throws and also hides it.
            if (selectList[currentPosition].promotionStatus == 3){
                try {
                    if (stop_refund.visibility == View.VISIBLE && (it.canRefundAmount?.toFloat() == 0f) && (it.canRefundFunBeansAmount?.toFloat() == 0f)){
                        stop_refund.visibility = View.GONE
                    }
                }catch (e: Exception){
                    stop_refund.visibility = View.GONE
                }
            }
        }

        listViewModel.onStopSuccess.observe(this){
            // The list item is changed without notifying the adapter, so the grid cell is not
            // redrawn, but a later selection reads the new status.
            selectList[currentPosition].promotionStatus = 3

            stop_state.text = "已暂停"
            stop_bottom_line.visibility = View.VISIBLE
            stop_refund.visibility = View.VISIBLE
            stop_continue.visibility = View.VISIBLE
            stop_stop.visibility = View.GONE
        }

        listViewModel.onContinueSuccess.observe(this){
            selectList[currentPosition].promotionStatus = 2

            stop_state.text = "推广中"
            stop_bottom_line.visibility = View.VISIBLE
            stop_refund.visibility = View.GONE
            stop_continue.visibility = View.GONE
            stop_stop.visibility = View.VISIBLE
        }

        listViewModel.onRefundSuccess.observe(this){
            selectList[currentPosition].promotionStatus = 4

            stop_state.text = "已结束"
            stop_bottom_line.visibility = View.GONE
            stop_refund.visibility = View.GONE
            stop_continue.visibility = View.GONE
            stop_stop.visibility = View.GONE
        }

        // Every ViewModel error code is handed to the login check.
        listViewModel.onErr.observe(this){ CacheAccountUtil.checkLoginIn(this,it.code) }
    }

    /**
     * Ignores isRefresh and always asks for a fresh first page, matching pull-to-refresh.
     */
    override fun getData(isRefresh: Boolean) {
        listViewModel.getWorksDataWithState(true,2, -1,arrayListOf(2, 4))
    }

    /**
     * Both are finished because the same observer answers both refresh and load-more requests.
     */
    private fun hideRefreshLayout() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**
     * Layout whose views the synthetic imports above bind by id.
     */
    override fun setLayoutId(): Int {
        return R.layout.activity_stop_works
    }
}
