/*
 * Collects a name and ID number for personal real-name verification, checks that both are filled
 * in, and submits them through AuthViewModel.authPerson. A success event shows a toast and closes
 * the screen; an error event only hands its code to CacheAccountUtil.checkLoginIn.
 */
package com.elronor.wegoapp.ui.my.userinfo.account

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.net.bean.UserInfoBean
import com.elronor.wegoapp.ui.my.userinfo.account.viewmodel.AuthViewModel
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.android.synthetic.main.activity_auth_person.*

/**
 * 认证实名
 */
class AuthPersonActivity : BaseActivity() {


    private val viewModel: AuthViewModel by lazy { getViewModel(AuthViewModel::class.java) }

    private var userBean: UserInfoBean? = null//用户信息


    // Nothing is loaded on open, so the form starts empty.
    override fun getData(isRefresh: Boolean) {
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_auth_person
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, view_placeholder)
        top_back.setOnClickListener { finish() }//返回

        fancy_bt.setOnClickListener {

            // The name is checked before the ID number, so with both blank only the name prompt
            // appears and nothing is submitted.
            if (auth_name_et.text.isNullOrBlank()) {
                ToastUtils.showShort("请输入姓名")
                return@setOnClickListener
            }

            if (auth_code_et.text.isNullOrBlank()) {
                ToastUtils.showShort("请输入身份证号")
                return@setOnClickListener
            }

            // Both values are sent exactly as typed, without trimming; the blank checks only
            // reject empty or whitespace-only input.
            viewModel.authPerson(auth_name_et.text.toString(), auth_code_et.text.toString())
        }

    }

    override fun initViewModelListener() {

        viewModel.onAuthSuccess.observe(this, {
            ToastUtils.showShort("提交成功")
            finish()
        })

        viewModel.onErr.observe(this, {
            // The screen stays open on error, and only the error code is passed on together with
            // this activity.
            CacheAccountUtil.checkLoginIn(this, it.code)
        })


    }
}
