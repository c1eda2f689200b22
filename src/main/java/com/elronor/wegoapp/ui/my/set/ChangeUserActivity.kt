/*
 * Shows the user's accounts, lets one be marked as current, and asks the view model to switch to
 * it on save. getData requests the list, and its observer refills the shared list. A tap moves the
 * current flag to the tapped row, and the save button sends that row's id. On success, the cached
 * login account is replaced, AccountChangedEvent is posted and the screen closes. Errors pass
 * their code to CacheAccountUtil.checkLoginIn.
 */
package com.elronor.wegoapp.ui.my.set

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.event.AccountChangedEvent
import com.elronor.wegoapp.net.bean.AccountBean
import com.elronor.wegoapp.ui.my.set.adapter.AccountAdapter
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import mehdi.sakout.fancybuttons.FancyButton
import org.greenrobot.eventbus.EventBus

/**
 * 切换账号
 */
class ChangeUserActivity : BaseActivity() {

    private val viewModel by lazy { getViewModel(SettingViewModel::class.java) }
    private var list = ArrayList<AccountBean>() // 归属账号
    /**
     * The adapter holds this same list instance, so the list is only cleared and refilled in
     * place, never reassigned.
     */
    private val adapter by lazy { AccountAdapter(list) }

    override fun setLayoutId(): Int {
        return R.layout.activity_change_account
    }

    override fun initView() {
        //标题栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        ImmersionBar.setTitleBar(this, findViewById(R.id.view_placeholder))
        //recyclerView
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        // Resetting every flag first leaves exactly one account flagged; tapping position 2 leaves
        // only list[2] at 1.
        adapter.setOnItemClickListener { adapter, view, position ->
            for (item in list) {
                item.currentAccountFlag = 0
            }
            list[position].currentAccountFlag = 1
            adapter.notifyDataSetChanged()
        }
        //保存
        findViewById<FancyButton>(R.id.fancy_bt).setOnClickListener {
            viewModel.changeAccount(getSelAccountId())
        }
        //返回
        findViewById<ImageView>(R.id.top_back).setOnClickListener {
            finish()
        }
    }

    override fun initViewModelListener() {
        viewModel.onGetAccountListSuccess.observe(this) {
            list.clear()
            list.addAll(it.orEmpty())
            adapter.notifyDataSetChanged()
        }
        viewModel.onChangeAccountSuccess.observe(this) {
            // The old cached account is cleared before the switched one is stored.
            CacheAccountUtil.clearAccount()
            CacheAccountUtil.saveLoginAccount(it)
            ToastUtils.showShort("切换成功")
            EventBus.getDefault().post(AccountChangedEvent())
            finish()
        }
        viewModel.onErr.observe(this) {
            CacheAccountUtil.checkLoginIn(this, it.code)
        }
    }

    override fun getData(isRefresh: Boolean) {
        viewModel.getAccountList()
    }

    /**
     * Returns the id of the first account flagged 1, or -1 if none is flagged, the list is empty,
     * or that id is null.
     */
    private fun getSelAccountId(): Int {
        for (item in list) {
            if (item.currentAccountFlag == 1) {
                return item.id ?: -1
            }
        }
        return -1
    }
}
