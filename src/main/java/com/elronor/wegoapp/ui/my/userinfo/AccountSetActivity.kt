/*
 * Shows the signed-in account's nickname, number and type, with entry points to switch account,
 * change password and ask for cancellation. Values passed in the launching intent fill the screen
 * first. Each onResume then asks UserInfoViewModel for fresh user info, and its success observer
 * overwrites those fields and keeps the bean for the password screen. Errors from the view model
 * are handed to CacheAccountUtil.checkLoginIn with their code.
 */
package com.elronor.wegoapp.ui.my.userinfo

import android.content.Intent
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.net.bean.UserInfoBean
import com.elronor.wegoapp.ui.dialog.GeneralDialog
import com.elronor.wegoapp.ui.my.set.ChangeUserActivity
import com.elronor.wegoapp.ui.my.set.OpinionActivity
import com.elronor.wegoapp.ui.my.userinfo.viewmodel.UserInfoViewModel
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.android.synthetic.main.activity_account.*

class AccountSetActivity : BaseActivity(){
    private val viewModel by lazy { getViewModel(UserInfoViewModel::class.java) }
    // Latest user info from the view model, null until the first successful fetch; until then the
    // password screen receives a null phone extra.
    private var userBean: UserInfoBean?=null

    override fun setLayoutId(): Int {
        return R.layout.activity_account
    }



    override fun onResume() {
        super.onResume()
        // Fetching on every resume, not once, refreshes the fields whenever the screen returns to
        // the front, for example after coming back from ChangeUserActivity.
        viewModel.getUserInfo()
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, view_placeholder)

        // Caller-supplied extras are shown until the fetch started in onResume replaces them; a
        // missing extra leaves the field empty.
        account_change_t.text = intent.getStringExtra("account_nickname")
        account_no_t.text = intent.getStringExtra("account_no")
        account_type_t.text = intent.getStringExtra("account_type")

        account_change_layout.setOnClickListener {
            startActivity(Intent(this, ChangeUserActivity::class.java))
        }
        account_pwd_layout.setOnClickListener {
            val intent = Intent(this, UpdatePwdActivity::class.java)
            intent.putExtra("phone", userBean?.phone)
            startActivity(intent)
        }

        account_zhuxiao_layout.setOnClickListener {
            // No cancellation request is sent here: confirming the one-button dialog only opens
            // OpinionActivity.
            GeneralDialog.createForOneButton(this, "注销账号", "请在意见反馈中确认您的诉求，后台将在14天内为您完成账号注销", "知道了",object :
                GeneralDialog.DialogBtOnClickListener{
                override fun sureClick(inputStr: String) {
                    startActivity(Intent(this@AccountSetActivity, OpinionActivity::class.java))
                }

            }, false).showDialog()
        }
        top_back.setOnClickListener {
            finish()
        }
    }

    override fun initViewModelListener() {
        viewModel.onErr.observe(this, Observer {
            CacheAccountUtil.checkLoginIn(this, it.code)
        })

        viewModel.onGetUserInfoSuccess.observe(this, Observer {
            it?.let {
                account_change_t.text = it.nickname
                account_no_t.text = it.accountCode

                // Same 1/2/3 type mapping as AccountAdapter; any other value keeps whatever the
                // label already showed, such as the intent extra.
                if(it.accountType==1){
                    account_type_t.text = "个人"
                }else if(it.accountType==2){
                    account_type_t.text = "商家"
                }else if(it.accountType==3){
                    account_type_t.text = "机构"
                }
                // Stored after the fields are filled, so the password click reads the phone from
                // the most recent successful fetch.
                userBean = it
            }
        })

    }

    override fun getData(isRefresh: Boolean) {

    }

}
