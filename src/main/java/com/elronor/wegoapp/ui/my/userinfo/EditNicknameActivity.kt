/*
 * Edits the user's nickname. The current name comes from the nickName extra and prefills the
 * field. Submitting sends the edited text through UserInfoViewModel.setNickName, and the success
 * observer shows a toast and finishes the activity. Failures go to CacheAccountUtil.checkLoginIn
 * with the error code, and the screen stays open for another try.
 */
package com.elronor.wegoapp.ui.my.userinfo

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.ui.my.userinfo.viewmodel.UserInfoViewModel
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.android.synthetic.main.activity_edit_name.*

class EditNicknameActivity : BaseActivity(){
    private val viewModel by lazy { getViewModel(UserInfoViewModel::class.java) }
    private var nickName:String=""

    override fun setLayoutId(): Int {
        return R.layout.activity_edit_name
    }


    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, view_placeholder)
        // A missing extra falls back to an empty string, so the field starts blank.
        nickName = intent.getStringExtra("nickName") ?: ""
        edit_name.setText(nickName)

        top_back.setOnClickListener {
            finish()
        }

        fancy_bt.setOnClickListener {
            // Blank covers empty and whitespace-only input, e.g. "   ", which only shows a toast;
            // otherwise the raw text, spaces included, is submitted.
            if(edit_name.text.isNullOrBlank()){
                ToastUtils.showShort("请输入昵称")
                return@setOnClickListener
            }
            viewModel.setNickName(edit_name.text.toString())
        }
    }

    override fun initViewModelListener() {
        viewModel.onSetNameSuccess.observe(this, Observer {
            ToastUtils.showShort("修改成功")
            // Finishing here, not on click, keeps the screen open if the request fails.
            finish()
        })
        viewModel.onErr.observe(this, Observer {
            CacheAccountUtil.checkLoginIn(this, it.code)
        })
    }

    override fun getData(isRefresh: Boolean) {

    }

}
