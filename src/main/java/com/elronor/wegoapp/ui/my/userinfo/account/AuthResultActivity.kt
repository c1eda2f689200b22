/*
 * Shows the outcome of a personal or business verification. The authStatus and accountType intent
 * extras set the icon, the text, the button and which detail section is visible. getData asks
 * UserInfoViewModel.getAuthData for the submitted details, and the onGetAuthSuccess observer fills
 * them into the views. Premise image URLs are copied into selectList, which the grid adapter was
 * built with, before the adapter is notified. The button opens AuthPersonActivity for type 1 or
 * AuthBusinessActivity for types 2 and 3, then closes this screen.
 */
package com.elronor.wegoapp.ui.my.userinfo.account

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.loadRoundedCorner
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.net.bean.UserInfoBean
import com.elronor.wegoapp.ui.my.userinfo.viewmodel.UserInfoViewModel
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.android.synthetic.main.activity_auth_result.*

/**
 * 认证结果 5审核中 10审核不通过 15通过
 */
class AuthResultActivity : BaseActivity() {

    private val viewModel: UserInfoViewModel by lazy { getViewModel(UserInfoViewModel::class.java) }

    private var userBean: UserInfoBean? = null//用户信息

    private var authStatus = 0 //认证状态  5审核中 10 审核不通过  15 通过
    // Any value other than 1, including 0 when the extra is missing, shows the business section,
    // but only 2 and 3 give the button a target.
    private var accountType = 0 //1个人 2商家

    // This list is only cleared and refilled, never reassigned, so the field always refers to the
    // list imgAdapter was created with.
    private var selectList: MutableList<String> = mutableListOf()

    private val imgAdapter: GridImageAdapter by lazy {//图片
        GridImageAdapter(selectList)
    }

    override fun getData(isRefresh: Boolean) {
        // The fetch ignores isRefresh and authStatus, and its result arrives through
        // onGetAuthSuccess.
        viewModel.getAuthData()//获取认证信息
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_auth_result
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, view_placeholder)


        // Missing extras default to 0. Status 0 matches no branch below, so the image, text and
        // button keep their layout defaults.
        authStatus = intent.getIntExtra("authStatus", 0)
        accountType = intent.getIntExtra("accountType", 0)

        when(authStatus) {
            5 -> {
                auth_result_img.setImageResource(R.drawable.ic_auth_result_ing)
                auth_result_t.text = "审核中"
                fancy_bt.visibility = View.GONE
            }
            10 -> {
                auth_result_img.setImageResource(R.drawable.ic_auth_result_failed)
                auth_result_t.text = "审核未通过"
                fancy_bt.text = "重新提交"
                fancy_bt.visibility = View.VISIBLE
            }
            15 -> {
                auth_result_img.setImageResource(R.drawable.ic_auth_result_success)
                auth_result_t.text = "实名认证成功"
                fancy_bt.text = "修改"
                fancy_bt.visibility = View.VISIBLE
            }
        }

        // For example, accountType 2 or 3 shows auth_result_busi and hides auth_result_persion.
        if (accountType == 1) {
            auth_result_busi.visibility = View.GONE
            auth_result_persion.visibility = View.VISIBLE
        } else {
            auth_result_busi.visibility = View.VISIBLE
            auth_result_persion.visibility = View.GONE
        }


        auth_rv.layoutManager = GridLayoutManager(this, 3)
        auth_rv.adapter = imgAdapter

        top_back.setOnClickListener { finish() }//返回

        // If accountType matches neither branch, for example 0, a tap does nothing and the screen
        // stays open.
        fancy_bt.setOnClickListener {
            when(accountType) {
                1 -> {
                    startActivity(Intent(this, AuthPersonActivity::class.java))
                    finish()
                }
                2,3 -> {
                    startActivity(Intent(this, AuthBusinessActivity::class.java))
                    finish()
                }
            }

        }

    }

    override fun initViewModelListener() {

        viewModel.onGetAuthSuccess.observe(this, {

            // The visible section follows the intent's accountType, but the fields filled here
            // follow the response's accountType, and any value other than 1 counts as business.
            if(it.accountType != 1) {//商家信息

                auth_zizhi.loadRoundedCorner(it.businessLicenseUrl,SizeUtils.dp2px(5f))
                auth_idcard_head.loadRoundedCorner(it.judicialPersonIdCardEmblemUrl,SizeUtils.dp2px(5f))
                auth_idcard_other.loadRoundedCorner(it.judicialPersonIdCardInfoUrl,SizeUtils.dp2px(5f))
                selectList.clear()
                // A null premiseUrls empties the grid rather than keeping earlier images.
                selectList.addAll(it.premiseUrls ?: mutableListOf())
                imgAdapter.notifyDataSetChanged()

                // Kotlin string templates print a null part as the word null between the slashes.
                auth_city_t.text = "${it.provinceName}/${it.cityName}/${it.countyName}"
                auth_address_et.text = it.address
                auth_profile_et.text = it.profile
                auth_type_t.text = it.classificationNameStr

            } else {
                auth_name_et.text = it.personalName
                auth_code_et.text = it.personalIdCardNo
            }

            // The remark is shown whenever it is non-blank, whatever the status. Otherwise the
            // view is hidden, so a previous remark does not stay on screen.
            if(!it.remark.isNullOrBlank()) {
                auth_failed_t.visibility = View.VISIBLE
                auth_failed_t.text = it.remark
            } else {
                auth_failed_t.visibility = View.GONE
            }

        })

        viewModel.onErr.observe(this, {
            CacheAccountUtil.checkLoginIn(this, it.code)
        })


    }

    // Each cell loads its URL string into item_img with 8dp rounded corners, centre-cropped.
    inner class GridImageAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_public_img, data) {

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.getView<ImageView>(R.id.item_img)
                .loadRoundedCorner(item, SizeUtils.dp2px(8f), scaleType = ScaleType.CENTER_CROP)
        }
    }

}
