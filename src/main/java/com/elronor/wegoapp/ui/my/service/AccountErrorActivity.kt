/*
 * Lets the user pick account-exception types from a two-column grid and submit an appeal with free
 * text. getData asks CommonViewModel for the type list, and its observer refills selectList, which
 * the adapter shares. Taps toggle isSel on an item. The button validates the input and passes the
 * selected ids and text to MyListViewModel.appealAccount. On success the screen toasts and closes;
 * errors from either view model send their code to CacheAccountUtil.checkLoginIn.
 */
package com.elronor.wegoapp.ui.my.service

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.net.bean.CommonBean
import com.elronor.wegoapp.ui.common.CommonViewModel
import com.elronor.wegoapp.ui.my.mylist.MyListViewModel
import com.elronor.wegoapp.ui.my.service.adapter.AccountTypeAdapter
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.android.synthetic.main.activity_account_error.*

class AccountErrorActivity : BaseActivity() {

    private val viewModel: CommonViewModel by lazy {
        getViewModel(CommonViewModel::class.java)
    }

    private val myViewModel: MyListViewModel by lazy {
        getViewModel(MyListViewModel::class.java)
    }

    // The adapter holds this same list, so it is changed in place through clear, addAll and isSel
    // flips and never reassigned.
    private var selectList: MutableList<CommonBean> = ArrayList()

    private val imgAdapter: AccountTypeAdapter by lazy {
        AccountTypeAdapter(selectList)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_account_error
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, view_placeholder)

        top_back.setOnClickListener { finish() }

        val manager = GridLayoutManager(this, 2)
        rv.layoutManager = manager
        rv.adapter = imgAdapter
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (rv.itemAnimator as SimpleItemAnimator).changeDuration = 0
        // Flips the tapped item's flag and rebinds only that row; with change animations turned
        // off above, the row redraws in place.
        imgAdapter.setOnItemClickListener { adapter, view, position ->
            selectList[position].isSel = !selectList[position].isSel
            adapter.notifyItemChanged(position)
        }

        bt.setOnClickListener {
            // Both checks must pass; each failure toasts a prompt and returns before the view
            // model is called.
            if (getSelIds().isEmpty()) {
                ToastUtils.showShort("请先选择异常类型")
                return@setOnClickListener
            }
            if (et.text.isNullOrBlank()) {
                ToastUtils.showShort("请输入申诉内容")
                return@setOnClickListener
            }

            myViewModel.appealAccount(getSelIds(), et.text.toString())

        }
    }

    override fun initViewModelListener() {
        viewModel.onGetItemListSuccess.observe(this, Observer {
            // Clearing first means a repeated load replaces the list rather than appending to it.
            selectList.clear()
            selectList.addAll(it)
            imgAdapter.notifyDataSetChanged()
        })

        myViewModel.onAppealAccountSuccess.observe(this, Observer {
            ToastUtils.showShort("已提交")
            finish()
        })

        viewModel.onErr.observe(this, Observer {
            CacheAccountUtil.checkLoginIn(this, it.code)
        })

        myViewModel.onErr.observe(this, Observer {
            CacheAccountUtil.checkLoginIn(this, it.code)
        })
    }

    override fun getData(isRefresh: Boolean) {
        // The ACCOUNT_EXCEPTION_TYPE category is requested whatever isRefresh is.
        viewModel.getItemList("ACCOUNT_EXCEPTION_TYPE")
    }

    // A missing id is sent as "0"
    private fun getSelIds(): ArrayList<String> {
        // Collects the ids of items with isSel set, in list order; an empty result blocks
        // submission.
        val idsList = ArrayList<String>()
        for (i in selectList) {
            if (i.isSel)
                idsList.add("${i.id ?: 0}")
        }
        return idsList
    }
}
