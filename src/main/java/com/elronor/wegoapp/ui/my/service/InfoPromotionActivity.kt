/*
 * Collects an organization name, a contact name and a phone number from three text fields and
 * submits them through ServiceViewModel.infoReport. Checks run in field order and stop at the
 * first blank field with a toast, so one tap shows at most one message and sends nothing. A
 * success event shows a toast and closes the screen. Error events pass their code to
 * CacheAccountUtil.checkLoginIn.
 */
package com.elronor.wegoapp.ui.my.service

import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.ui.my.service.viewmodel.ServiceViewModel
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import mehdi.sakout.fancybuttons.FancyButton

class InfoPromotionActivity : BaseActivity() {

    private val viewModel by lazy{ getViewModel(ServiceViewModel::class.java) }

    override fun setLayoutId(): Int  = R.layout.activity_info_promotion

    override fun initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        ImmersionBar.setTitleBar(this, findViewById(R.id.view_placeholder))
        findViewById<ImageView>(R.id.top_back).setOnClickListener { finish() }

        findViewById<FancyButton>(R.id.bt).setOnClickListener {
            // isNullOrBlank rejects whitespace-only input too, so a name of "   " fails here.
            if (findViewById<EditText>(R.id.name_t).text.isNullOrBlank()) {
                ToastUtils.showShort("请输入单位名称")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.contacts_t).text.isNullOrBlank()) {
                ToastUtils.showShort("请输入联系人姓名")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.phone_t).text.isNullOrBlank()) {
                ToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            // The fields are read again and sent untrimmed, so spaces around a valid value are
            // submitted as typed.
            viewModel.infoReport(organizationName = findViewById<EditText>(R.id.name_t).text.toString(),
            contactName = findViewById<EditText>(R.id.contacts_t).text.toString(),
            contactPhone = findViewById<EditText>(R.id.phone_t).text.toString())
        }
    }

    override fun initViewModelListener() {
        viewModel.onInfoSuccess.observe(this, {
            ToastUtils.showShort("已提交")
            finish()
        })

        viewModel.onErr.observe(this, {
            CacheAccountUtil.checkLoginIn(this, it.code)
        })
    }

    /**
     * Nothing is loaded for this form, so refresh requests have no effect.
     */
    override fun getData(isRefresh: Boolean) {

    }
}
