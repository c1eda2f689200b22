/*
 * Shows the user's wallet balances and the monthly exchange summary, and drives a multi-step flow
 * for opening a wallet. The flow goes: tap the empty-wallet panel, check the user's auth status,
 * request WeChat platform info, bind the resulting code, place an order, then hand the prepay data
 * to the WeChat SDK. Results come back through WalletViewModel and PayViewModel LiveData observers
 * and through EventBus events. paymentOrderNo and walletDetail are the state that links one step
 * to the next. Successful withdrawals, exchanges, refunds and payments each reload the wallet so
 * the figures shown stay current.
 */
package com.elronor.wegoapp.ui.my

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.IHttp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.event.AccountChangedEvent
import com.elronor.wegoapp.event.WxAuthEvent
import com.elronor.wegoapp.event.WxPayEvent
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.WalletBean
import com.elronor.wegoapp.ui.dialog.GeneralDialog
import com.elronor.wegoapp.ui.my.service.viewmodel.PayViewModel
import com.elronor.wegoapp.ui.my.viewmodel.WalletViewModel
import com.elronor.wegoapp.ui.others.H5Activity
import com.elronor.wegoapp.ui.others.H5Dialog
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletFragment: BasePagerFragment() {

    internal val viewModel by lazy { getViewModel(WalletViewModel::class.java) }
    private val payViewModel by lazy { getViewModel(PayViewModel::class.java) }

    private var paymentOrderNo = ""
    /**
     * Created on first use with the hosting activity, which happens the first time an order result
     * is sent to WeChat.
     */
    private val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", false) }

    /**
     * Set only when the server reports fundAccountStatus 1, so it stays null until an open wallet
     * has loaded.
     */
    internal var walletDetail: WalletBean? = null
    /**
     * Kept as a field so onErr can dismiss whichever H5Dialog is currently open.
     */
    internal var h5Dialog: H5Dialog? = null

    override fun setLayoutId(): Int = R.layout.fragment_wallet

    override fun initView() {

        setEventBus()

        val layoutEmpty: RelativeLayout = requireView().findViewById(R.id.wallet_layout_empty)
        layoutEmpty.setOnClickListener {

            // Opening a wallet requires a completed real-name authentication
            GlobalScope.launch(Dispatchers.IO) {

                // The first lambda builds the user-info call, the second handles the response, and
                // the third handles failure with a toast.
                IHttp.getInstance().createRequest().executeTest2({ retrofit, body ->
                        retrofit.create(ApiService::class.java).getUserInfo(body)
                    },{
                        // Only authStatus 15 proceeds; any other value, including a missing data
                        // object, falls through to the toast.
                        if(it.data?.authStatus == 15) {
                            context?.let { context ->
                                h5Dialog =
                                    H5Dialog(context, "https://static.app.example/openingawallet", object : H5Dialog.DialogBtOnClickListener {

                                        override fun cancelClick() {
                                            super.cancelClick()
                                        }

                                        // Confirming asks for WeChat platform info with user-info
                                        // auth on; the authorization code is later handled by the
                                        // WxAuthEvent subscriber.
                                        override fun sureClick() {
                                            val mShareAPI = UMShareAPI()
                                            val config = UMShareConfig()
                                            config.isNeedAuthOnGetUserInfo(true)
                                            mShareAPI.setShareConfig(config)
                                            mShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, null)
                                        }

                                    })

                                h5Dialog?.showDialog()
                            }

                        } else {
                            ToastUtils.showShort("请先完成账号实名/实体认证")
                        }
                    },{
                        ToastUtils.showShort("获取用户信息失败，请稍后重试")
                    })

            }

        }

        val withdrawal: TextView = requireView().findViewById(R.id.my_wallet_withdrawal)
        withdrawal.setOnClickListener {
            // With no loaded wallet the amount defaults to 0F, and the withdrawal request is still
            // sent.
            var value = walletDetail?.cashAvailableAmount ?: 0F
            viewModel.withdrawal(value)
        }

        val withdrawal2: TextView = requireView().findViewById(R.id.my_wallet_withdrawal2)
        withdrawal2.setOnClickListener {
            GeneralDialog.createForTwoButton(requireContext(), "温馨提示", "提取留底资金您的钱包将处于关闭状态，趣豆积分将清零。请确保您的账户钱包所有现金资产已提取到您个人的其他支付账户", "取消", "同意并继续", object: GeneralDialog.DialogBtOnClickListener {
                override fun cancelClick(depositNumber: String) {
                    super.cancelClick(depositNumber)
                }

                override fun sureClick(inputStr: String) {
                    // The refund is skipped when the fee is zero, negative or unknown, so
                    // confirming the dialog then does nothing.
                    var openAccountFee = walletDetail?.openAccountFee ?: 0F
                    if(openAccountFee > 0) {
                        viewModel.refund(walletDetail?.paymentOrderNo ?: "", walletDetail?.openAccountFee ?: 0F)
                    }
                }
            }, false).showDialog()
        }

        val cash: TextView = requireView().findViewById(R.id.my_wallet_cash)
        cash.setOnClickListener {
            var value = walletDetail?.funBeansAvailableAmount ?: 0F
            viewModel.cashing(value)
        }

        val desc: ImageView = requireView().findViewById(R.id.wallet_desc)
        desc.setOnClickListener {
            val intent = Intent(context, H5Activity::class.java)
            intent.putExtra("params_type", 101)
            intent.putExtra("params_url", "https://static.app.example/exchangeinfo")
            intent.putExtra("params_title", "趣豆兑换说明")
            startActivity(intent)
        }

        // Both requests run on every view setup; AccountChangedEvent repeats the same pair.
        viewModel.getWallet()
        viewModel.getConvert()

    }

    override fun initViewModelListener() {

        viewModel.onGetWalletSuccess.observe(viewLifecycleOwner, Observer {
            // Any status other than 1 shows the empty panel but does not clear walletDetail, so an
            // earlier loaded wallet's values remain in the field.
            if(it.fundAccountStatus != 1) {
                //显示空钱包
                requireView().findViewById<LinearLayout>(R.id.wallet_layout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.wallet_layout_empty).visibility = View.VISIBLE
            } else {
                walletDetail = it
                //显示钱包
                requireView().findViewById<LinearLayout>(R.id.wallet_layout).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.wallet_layout_empty).visibility = View.GONE

                requireView().findViewById<TextView>(R.id.my_wallet_property).text = "${it.cashAvailableAmount}"
                requireView().findViewById<TextView>(R.id.my_wallet_beans).text = "${it.funBeansAvailableAmount}"
                requireView().findViewById<TextView>(R.id.my_wallet_fund).text = "${it.openAccountFee}元"
            }

        })

        viewModel.onConvertSuccess.observe(viewLifecycleOwner, Observer {
            var rate = ""
            var speedFund = ""
            var beans = ""
            // Keys are matched one by one, and a later duplicate key overwrites an earlier one. A
            // missing key leaves its part blank; for example, funBeansRatio 0.5 alone yields a
            // ratio of 0.5 with empty totals.
            it.forEach { bean ->
                if(bean.itemKey == "funBeansRatio") {
                    rate = "${bean.itemValue}"
                }
                if(bean.itemKey == "cashTotalAmount") {
                    speedFund = "${bean.itemValue}"
                }
                if(bean.itemKey == "funBeansTotalAmount") {
                    beans = "${bean.itemValue}"
                }
            }
            // The two totals are displayed with a ten-thousands unit suffix, so server values are
            // expected already in that unit.
            requireView().findViewById<TextView>(R.id.wallet_convert_desc).text = "本月趣豆兑换比例：1趣豆=${rate}元\n资金池总额：${speedFund}万   趣豆总额：${beans}万"
        })

        // Reached after bindWx succeeds; confirming this dialog places the order that leads to
        // onOrderSuccess.
        viewModel.onBindWxSuccess.observe(viewLifecycleOwner, Observer {
            h5Dialog = context?.let { context ->
                    H5Dialog(context, "https://static.app.example/jumpprompt", object : H5Dialog.DialogBtOnClickListener {

                        override fun cancelClick() {
                            super.cancelClick()
                        }

                        override fun sureClick() {
                            viewModel.order()
                        }

                    })


            }

            h5Dialog?.showDialog()
        })

        viewModel.onRefundSuccess.observe(viewLifecycleOwner, Observer {
            ToastUtils.showShort("提现申请成功")
            viewModel.getWallet()
        })

        viewModel.onOrderSuccess.observe(viewLifecycleOwner, Observer {
            // Stored so that a later WxPayEvent with status 0 can query this order's status; an
            // order must therefore arrive before the payment callback.
            paymentOrderNo = it.paymentOrderNo ?: ""
            val req = PayReq()
            req.appId = it.wxPrepayData?.appid
            req.partnerId = it.wxPrepayData?.partnerId
            req.prepayId = it.wxPrepayData?.prepayId
            req.packageValue = it.wxPrepayData?.packageVal
            req.nonceStr = it.wxPrepayData?.nonceStr
            req.timeStamp = it.wxPrepayData?.timestamp
            req.sign = it.wxPrepayData?.sign
            // Every prepay field is copied as given; a missing wxPrepayData leaves them all null.
            api.sendReq(req)
        })

        payViewModel.onGetPayStatusSuccess.observe(this, Observer {
            // Status 4 is the only case that reloads the wallet; values outside 1 to 5 show
            // nothing.
            if (it.payStatus == 1) {
                ToastUtils.showShort("下单中")
            } else if (it.payStatus == 2) {
                ToastUtils.showShort("支付中")
            } else if (it.payStatus == 3) {
                ToastUtils.showShort("下单失败")
            } else if (it.payStatus == 4) {
                ToastUtils.showShort("支付成功")
                viewModel.getWallet()
            } else if (it.payStatus == 5) {
                ToastUtils.showShort("支付失败")
            }
        })

        viewModel.onWithdrawalSuccess.observe(viewLifecycleOwner, Observer {
            viewModel.getWallet()
            ToastUtils.showShort("提现成功")
        })

        viewModel.onCashingSuccess.observe(viewLifecycleOwner, Observer {
            viewModel.getWallet()
            ToastUtils.showShort("兑现成功")
        })

        viewModel.onErr.observe(viewLifecycleOwner, Observer {
            // The error code goes through the login check before the message toast, and any open
            // H5Dialog is closed so the flow can be restarted.
            CacheAccountUtil.checkLoginIn(this, it.code)
            ToastUtils.showShort(it.msg)

            h5Dialog?.dismissDialog()
        })

    }

    /**
     * Loading is done in initView and on AccountChangedEvent, not here.
     */
    override fun getData(isRefresh: Boolean) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WxPayEvent) {
        // Only 0 triggers a server-side status check; -1 and any unlisted value show the same
        // toast, and -2 shows its own.
        when(event.payStatus) {
            0 -> {
                payViewModel.getPayStatus(paymentOrderNo)
            }
            -1 -> {
                ToastUtils.showShort("支付异常")
            }
            -2 -> {
                ToastUtils.showShort("支付中断")
            }
            else -> {
                ToastUtils.showShort("支付异常")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WxAuthEvent) {
        // A null or blank code is ignored, so no bind request is sent.
        if(!event.code.isNullOrBlank()) {
            viewModel.bindWx(event.code)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toRefresh(event: AccountChangedEvent) {

        viewModel.getWallet()
        viewModel.getConvert()

    }
}
