/*
 * Lets the user pick one of their works and a promotion scope, shows the computed price, then
 * places an order and pays for it. Works from MyListViewModel go into selectList, which
 * WorksAdapter shows in a three-column grid. A scope picked in PromotionScopeDialog triggers
 * PayViewModel.calculate, and its result fills the price fields and sets isPriceReady. The publish
 * button sends order0 with the stored prices; the order result either queries payment status at
 * once or sends a WeChat PayReq, whose WxPayEvent reply over EventBus triggers the same status
 * query.
 */
package com.elronor.wegoapp.ui.my.service

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.event.WxPayEvent
import com.elronor.wegoapp.net.bean.CommonBean
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.ui.my.mylist.MyListViewModel
import com.elronor.wegoapp.ui.my.service.adapter.WorksAdapter
import com.elronor.wegoapp.ui.my.service.dialog.PromotionScopeDialog
import com.elronor.wegoapp.ui.my.service.viewmodel.PayViewModel
import com.elronor.wegoapp.ui.video.VideoActivity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import java.io.Serializable
import mehdi.sakout.fancybuttons.FancyButton
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkPromotionActivity:BaseActivity() {
    private val viewModel by lazy { getViewModel(MyListViewModel::class.java) }
    internal val payViewModel by lazy { getViewModel(PayViewModel::class.java) }
    /**
     * Shared by the adapter and the VideoActivity intent; each item's isSel flag holds the single
     * selection.
     */
    private var selectList = mutableListOf<WorksBean>()
    private val imgAdapter by lazy { WorksAdapter(selectList) }
    /**
     * Id of the chosen promotion scope; 0 means none is chosen, which blocks publishing.
     */
    var paramsTypeId = 0
    /**
     * Id of the selected work, or 0 when none is selected.
     */
    private var paramsId = 0
    private var paramsPriceTotal = 0f
    private var paramsPriceCoin = 0f
    /**
     * False from each new scope choice until onCalculateSuccess stores the prices, so order0 never
     * sends prices from an earlier scope.
     */
    private var isPriceReady = false
    /**
     * Set by each order result and read by both status queries; a WxPayEvent that arrives before
     * any order queries with an empty string.
     */
    private var paymentOrderNo = ""
    private val api by lazy {
        WXAPIFactory.createWXAPI(
            this,
            "YOUR_WX_APP_ID",
            false
        )
    }
    /**
     * Runs on the main thread, so it can show toasts and call the view model directly; setEventBus
     * in initView registers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    fun onEvent(event: WxPayEvent) {
        // Only 0 leads to a server check, and onGetPayStatusSuccess then decides the outcome;
        // every other value only shows a toast.
        when(event.payStatus){
            -2->{
                ToastUtils.showShort("支付中断")
            }
            -1->{
                ToastUtils.showShort("支付异常")
            }
            0->{
                payViewModel.getPayStatus(paymentOrderNo)
            }
            else->{
                ToastUtils.showShort("支付异常")
            }
        }
    }
    override fun initView() {
        setEventBus()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        ImmersionBar.setTitleBar(this, findViewById<View>(R.id.view_placeholder))
        findViewById<ImageView>(R.id.top_back).setOnClickListener {
           finish()
        }
        findViewById<LinearLayout>(R.id.promotion_type_layout).setOnClickListener {
            // Picking a scope clears isPriceReady and requests a new price; until that result
            // arrives, publishing only shows a waiting toast.
            PromotionScopeDialog(this,0,object: PromotionScopeDialog.DialogBtOnClickListener {
                override fun sureClick(bean: CommonBean) {
                    findViewById<TextView>(R.id.promotion_type_t).text = bean.itemKey
                    // A null id becomes 0, which the publish check treats as no scope chosen.
                    paramsTypeId = bean.id ?:0
                    isPriceReady = false
                    payViewModel.calculate(paramsTypeId)
                }
            }).showDialog()
        }
        val manager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.opinion_rv).layoutManager = manager
        findViewById<RecyclerView>(R.id.opinion_rv).adapter = imgAdapter
        (findViewById<RecyclerView>(R.id.opinion_rv).getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
        (findViewById<RecyclerView>(R.id.opinion_rv).getItemAnimator() as SimpleItemAnimator).changeDuration = 0
        // Both the selector and the whole item report clicks; the listener below branches on the
        // view id.
        imgAdapter.addChildClickViewIds(R.id.item_sel,R.id.item_layout)
        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.item_layout->{
                    // Opens the whole list in VideoActivity at the tapped position, with load-more
                    // turned off.
                    val intent = Intent(this, VideoActivity::class.java)
                    intent.putExtra("isCanLoadMore",false)
                    intent.putExtra("classId", "")
                    intent.putExtra("isHaveParams", 0)
                    intent.putExtra("listOld", selectList as Serializable)
                    intent.putExtra("listPosition", position)
                    startActivity(intent)
                }
                R.id.item_sel->{
                    // Works with promotionStatus 2 or 3 can't be selected, and the current
                    // selection stays as it was.
                    if(selectList[position].promotionStatus == 2 || selectList[position].promotionStatus ==3){
                        ToastUtils.showShort("该作品正在推广中")
                    }else{
                        // single selection: clear every other item
                        for ((i2,bean) in selectList.withIndex()){
                            if(i2!=position){
                                bean.isSel =false
                            }
                        }
                        // Tapping the selected item again toggles it off. paramsId is then reset
                        // to 0.
                        selectList[position].isSel = !selectList[position].isSel
                        // Refreshes the whole list because up to two rows change; change
                        // animations were turned off above so the grid doesn't flash.
                        adapter.notifyDataSetChanged()
                        // Example: tapping an unselected work with id 57 sets paramsId to 57;
                        // tapping it again clears isSel and sets paramsId to 0. A null id also
                        // gives 0, so that work counts as not selected.
                        paramsId = if (selectList[position].isSel) selectList[position].id ?:0 else 0
                    }
                }

            }
        }
        findViewById<FancyButton>(R.id.publish_bt).setOnClickListener {
            // Checks run in order (work, then scope, then price), so only the first missing step
            // is reported.
            if(paramsId==0){
                ToastUtils.showShort("请选择作品")
                return@setOnClickListener
            }

            if(paramsTypeId==0){
                ToastUtils.showShort("请选择推广范围")
                return@setOnClickListener
            }
            // Prices come from the last calculate result. Publishing waits until that result arrives.
            if(!isPriceReady){
                ToastUtils.showShort("价格计算中")
                return@setOnClickListener
            }
            // Sends the coin amount, scope id, actual total and work id; the result arrives in
            // onOrderSuccess.
            payViewModel.order0(paramsPriceCoin,paramsTypeId,paramsPriceTotal,paramsId)
        }
        // Four empty WorksBean entries fill the grid until a refresh result clears the list.
        selectList.add(WorksBean())
        selectList.add(WorksBean())
        selectList.add(WorksBean())
        selectList.add(WorksBean())
        imgAdapter.notifyDataSetChanged()
    }

    override fun initViewModelListener() {
        // A refresh result replaces the list; a load-more result appends, and an empty page marks
        // the end of the data.
        viewModel.onGetMyWorkSuccess.observe(this, Observer {
            hideRefreshLayout()
            if(it.isRefresh){
                selectList.clear()
            }else{
                if(it.value0.size==0){
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
            }
            selectList.addAll(it.value0)
            imgAdapter.notifyDataSetChanged()
        })
        payViewModel.onCalculateSuccess.observe(this, Observer{
            findViewById<TextView>(R.id.promotion_coin_t).text = ""+it.funBeansAvailableAmount
            findViewById<TextView>(R.id.promotion_total_old).text = it.totalPayAmount.toString()+"元"
            findViewById<TextView>(R.id.promotion_total).text = it.actualPayAmount.toString()+"元"
            findViewById<TextView>(R.id.promotion_coin_amount).text = it.funBeansDeductionAmount.toString()+"元"
            // Null amounts are stored as 0, and these two values are what order0 sends.
            paramsPriceTotal = it.actualPayAmount?:0f
            paramsPriceCoin = it.funBeansPayAmount?:0f
            isPriceReady = true
        })
        payViewModel.onOrderSuccess.observe(this, Observer{
            paymentOrderNo = it.paymentOrderNo ?:""
            // When needThirdPayFlag is false the order needs no WeChat step, so the status is
            // queried at once; otherwise the prepay fields go into a PayReq, and the WeChat app
            // reports back through onEvent.
            if(!it.needThirdPayFlag){
                payViewModel.getPayStatus(paymentOrderNo)
            }else{
                val req = PayReq()
                req.appId = it.wxPrepayData?.appid
                req.partnerId = it.wxPrepayData?.partnerId
                req.prepayId = it.wxPrepayData?.prepayId
                req.packageValue = it.wxPrepayData?.packageVal
                req.nonceStr = it.wxPrepayData?.nonceStr
                req.timeStamp = it.wxPrepayData?.timestamp
                req.sign = it.wxPrepayData?.sign
                api.sendReq(req)
            }
        })

        payViewModel.onGetPayStatusSuccess.observe(this, Observer {
            // Only status 4 closes the screen; values outside 1 to 5 show nothing.
            when(it.payStatus){
                1->{ToastUtils.showShort("下单中")}
                2->{ToastUtils.showShort("支付中")}
                3->{ToastUtils.showShort("下单失败")}
                4->{ToastUtils.showShort("支付成功"); finish()}
                5->{ToastUtils.showShort("支付失败")}
            }
        })


        // Errors from both view models go to checkLoginIn with their code.
        viewModel.onErr.observe(this, Observer {
            CacheAccountUtil.checkLoginIn(this, it.code)
        })
        payViewModel.onErr.observe(this, Observer {
            CacheAccountUtil.checkLoginIn(this, it.code)
        })
    }

    override fun setLayoutId(): Int = R.layout.activity_works_promotion

    override fun getData(isRefresh: Boolean) {
        viewModel.getWorksDataWithState(true,1,-1,arrayListOf())
    }

    /**
     * Ends both the refresh and the load-more animation, because the same observer handles either
     * kind of result.
     */
    private fun hideRefreshLayout(){
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }
}
