/*
 * Form for sending an organisation name, contact name and phone number. The button checks each
 * field and calls ServiceViewModel.adReport only when none is blank. Success toasts and finishes
 * the activity, and errors pass their code to CacheAccountUtil.checkLoginIn. getData loads
 * nothing.
 */
package com.elronor.wegoapp.ui.my.service

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.ui.my.service.viewmodel.ServiceViewModel
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.android.synthetic.main.activity_ad.*

class AdActivity : BaseActivity() {

    private val viewModel: ServiceViewModel by lazy {
        getViewModel(ServiceViewModel::class.java)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_ad
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, view_placeholder)
        top_back.setOnClickListener { finish() }

        bt.setOnClickListener {
            // Fields are checked in the order name, contact, phone; the first blank one toasts its
            // prompt and stops, so each tap shows at most one prompt.
            if (name_t.text.isNullOrBlank()) {
                ToastUtils.showShort("请输入单位名称")
                return@setOnClickListener
            }
            if (contacts_t.text.isNullOrBlank()) {
                ToastUtils.showShort("请输入联系人姓名")
                return@setOnClickListener
            }
            if (phone_t.text.isNullOrBlank()) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }

            // Text is sent as typed: blank-only input was rejected above, but surrounding spaces
            // are kept.
            viewModel.adReport(
                organizationName = name_t.text.toString(),
                contactName = contacts_t.text.toString(),
                contactPhone = phone_t.text.toString()
            )
        }

    }

    override fun initViewModelListener() {
        viewModel.onAdSuccess.observe(this, Observer {
            ToastUtils.showShort("已提交")
            finish()
        })

        viewModel.onErr.observe(this, Observer {
            CacheAccountUtil.checkLoginIn(this, it.code)
        })
    }

    override fun getData(isRefresh: Boolean) {

    }

}
