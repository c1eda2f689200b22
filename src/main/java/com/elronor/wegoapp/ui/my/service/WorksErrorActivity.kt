/*
 * Lets the user pick one of their works from a three-column grid and submit an appeal with a
 * written reason. getData asks the view model for works, and onGetMyWorkSuccess writes them into
 * selectList, the same list the adapter renders. A tap on a cell's selector keeps at most one work
 * selected and records its id in paramsId. The publish button sends paramsId and the text to
 * appealWorks only after both are filled in. A successful appeal shows a toast and closes the
 * screen.
 */
package com.elronor.wegoapp.ui.my.service

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.ui.my.mylist.MyListViewModel
import com.elronor.wegoapp.ui.my.service.adapter.WorksAdapter
import com.elronor.wegoapp.ui.video.VideoActivity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.android.synthetic.main.activity_works_error.*
import java.io.Serializable

class WorksErrorActivity : BaseActivity() {

    override fun setLayoutId() = R.layout.activity_works_error

    private val viewModel by lazy { getViewModel(MyListViewModel::class.java) }

    /**
     * Id of the selected work, with 0 meaning none; submission is refused while it is 0, and a
     * selected work whose id is null also leaves it at 0.
     */
    private var paramsId = 0

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, view_placeholder)
        top_back.setOnClickListener { this.finish() }

        val layoutManager = GridLayoutManager(this, 3)
        opinion_rv.layoutManager = layoutManager
        opinion_rv.adapter = imgAdapter
        (opinion_rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (opinion_rv.itemAnimator as SimpleItemAnimator).changeDuration = 0
        // Only taps on these two child views reach the child-click listener below.
        imgAdapter.addChildClickViewIds(R.id.item_sel, R.id.item_layout)

        imgAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_layout -> {
                    startActivity(Intent(this, VideoActivity::class.java).apply {
                        putExtra("isCanLoadMore", false)
                        putExtra("classId", "")
                        putExtra("isHaveParams", 0)
                        // The viewer gets the tapped bean, the whole list and its index, with
                        // load-more turned off.
                        putExtra("bean", selectList[position])
                        putExtra("listOld", selectList as Serializable)
                        putExtra("listPosition", position)
                    })
                }

                // Single choice: every other item is cleared, then the tapped one toggles, so
                // tapping the selected item again deselects it and resets paramsId to 0.
                R.id.item_sel -> {
                    //清零
                    selectList.forEachIndexed { index, worksBean ->
                        if (index != position) {
                            worksBean.isSel = false
                        }
                    }
                    selectList[position].isSel = !selectList[position].isSel
                    imgAdapter.notifyDataSetChanged()
                    paramsId = if (selectList[position].isSel) selectList[position].id ?: 0 else 0
                }
            }
        }

        //申诉
        publish_bt.setOnClickListener {
            // The text is checked before the selection, so an empty form reports the missing text
            // first.
            if (opinion_et.text.isNullOrBlank()) {
                ToastUtils.showShort("请输入申诉内容")
                return@setOnClickListener
            }
            if (paramsId == 0) {
                ToastUtils.showShort("请选择申诉作品")
                return@setOnClickListener
            }
            viewModel.appealWorks(paramsId, opinion_et.text.toString())
        }

        // Four empty beans fill the grid until data arrives; a refresh result clears them, but a
        // load-more result would be appended after them.
        selectList.addAll(arrayListOf(WorksBean(), WorksBean(), WorksBean(), WorksBean()))
        imgAdapter.notifyDataSetChanged()
    }

    /**
     * Property initializers run at construction, so this list exists before initView uses it
     * through the lazy adapter, which holds this same list.
     */
    private val selectList = mutableListOf<WorksBean>()

    private val imgAdapter by lazy { WorksAdapter(selectList) }

    override fun getData(isRefresh: Boolean) {
        viewModel.getWorksDataWithState(
            true,
            1,
            -1,
            arrayListOf(3)
        )
    }

    private fun hideRefreshLayout() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun initViewModelListener() {
        // A refresh replaces the list; a load-more appends, and an empty page marks that there is
        // no more data.
        viewModel.onGetMyWorkSuccess.observe(this, Observer {
            //成功
            hideRefreshLayout()
            if (it.isRefresh) {
                selectList.clear()
            } else {
                if (it.value0.size == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            selectList.addAll(it.value0)
            imgAdapter.notifyDataSetChanged()
        })

        viewModel.onAppealWorksSuccess.observe(this) {
            ToastUtils.showShort("已提交")
            this.finish()
        }

        // Errors end the refresh spinners and pass the code to the login check.
        viewModel.onErr.observe(this) {
            hideRefreshLayout()
            CacheAccountUtil.checkLoginIn(this, it.code)
        }

    }
}
