/*
 * Lets a user write a post, choose a child category and up to nine images or one video, upload the
 * media, publish the post and then pay for its promotion. Category choice runs in two rounds
 * through PublishViewModel: a top-level menu dialog, then a horizontal list of child categories
 * whose pick sets classIdChild. Picking a promotion scope asks PayViewModel for a price, and the
 * returned amounts wait in fields until publishing succeeds; they are then sent with the new post
 * id to place an order. The order is either settled at once or handed to the WeChat SDK, whose
 * result returns as a WxPayEvent and leads to a pay-status query that closes the screen on status
 * 4. selectList backs the image grid and, while fewer than nine items are picked, ends with a tile
 * marked by dateAddedTime -10 that acts as the add button.
 */
package com.elronor.wegoapp.ui.publish

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.CacheType
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.imageLoader
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vincent.videocompressor.VideoCompress
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.event.WxPayEvent
import com.elronor.wegoapp.net.bean.CommonBean
import com.elronor.wegoapp.net.bean.WorkTabBean
import com.elronor.wegoapp.ui.dialog.BottomMenuDialog
import com.elronor.wegoapp.ui.my.service.dialog.PromotionScopeDialog
import com.elronor.wegoapp.ui.my.service.viewmodel.PayViewModel
import com.elronor.wegoapp.ui.publish.adapter.PublishTypeChildAdapter
import com.elronor.wegoapp.utils.VideoUtils
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import com.elronor.wegoapp.utils.http.CircleProgressDialog
import com.elronor.wegoapp.utils.http.UploadUtil
import com.elronor.wegoapp.utils.picsel.GlideEngine

import com.elronor.wegoapp.ext.getColorById

import java.io.File

import kotlinx.android.synthetic.main.activity_publish_info.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * BaseActivity drives the screen through setLayoutId, initView and initViewModelListener; the
 * flows below are wired there and react to LiveData from the two view models.
 */
class PublishInfoActivity : BaseActivity() {
    /**
     * Created on the first upload by showCircleProgressDialog and reused afterwards; it is
     * dismissed on upload failure, on a viewModel error or when publishing succeeds.
     */
    var mCircleProgressDialog: CircleProgressDialog? = null
    /**
     * Set from viewModel.getMediaType after each gallery pick; 2 sends the upload down the video
     * path, and any other value, including the initial 0, sends it down the image path.
     */
    var mediaType = 0

    //接口
    private val viewModel by lazy { getViewModel(PublishViewModel::class.java) }

    //图片选择配置
    var selectList: MutableList<LocalMedia> = mutableListOf()
    /**
     * Shares the selectList instance, so every change to selectList must be followed by a notify
     * call for the grid to redraw.
     */
    private val imgAdapter by lazy { GridImageAdapter(selectList) }
    /**
     * Holds the mark of the top-level menu entry last picked; the publish calls send classIdChild,
     * not this value.
     */
    var classId = ""
    /**
     * 0 means no child category is chosen; the promotion dialog and publish both check it, and
     * picking a new top-level entry resets it to 0.
     */
    var classIdChild: Int? = 0

    //发布类型
    var list: MutableList<WorkTabBean> = ArrayList()
    /**
     * Child categories of the chosen top-level entry; is_sel marks the one highlighted in the
     * horizontal list.
     */
    private val adapter by lazy { PublishTypeChildAdapter(list) }

    //价格计算参数
    private val payViewModel by lazy { getViewModel(PayViewModel::class.java) }
    /**
     * Promotion scope id chosen in PromotionScopeDialog; it is used both to price the promotion
     * and to place the order.
     */
    private var paramsTypeId = 0
    /**
     * Coin portion of the price from the last calculate reply; stays 0 if no price has been
     * fetched.
     */
    private var paramsPriceCoin = 0f
    /**
     * Actual amount to pay from the last calculate reply; passed to order0 after publishing.
     */
    private var paramsPriceTotal = 0f
    private var paramsId = 0 //订单id
    /**
     * Set from the order reply and reused for every pay-status query, including the one triggered
     * by WxPayEvent.
     */
    private var paymentOrderNo = ""

    //微信支付
    private val api by lazy {
        // Created on first use, when an order needs third-party payment.
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
    }

    /**
     * Arrives on the main thread because of ThreadMode.MAIN; status 0 does not end the flow itself
     * but asks the server for the order's real status, whose reply is handled by
     * onGetPayStatusSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//接受支付结果
    fun onEvent(event: WxPayEvent) {
        when (event.payStatus) {
            // Queries the order saved from onOrderSuccess; if that reply never came,
            // paymentOrderNo is still empty.
            0 -> payViewModel.getPayStatus(paymentOrderNo)
            -1 -> ToastUtils.showShort("支付异常")
            -2 -> ToastUtils.showShort("支付中断")
            else -> ToastUtils.showShort("支付异常")
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_publish_info
    }

    override fun initView() {
        // Registers this screen on the event bus so onEvent can receive payment results.
        setEventBus()
        //沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true).init()
        // Passes the placeholder view so the status bar height is reserved above the title bar.
        ImmersionBar.setTitleBar(this, *arrayOfNulls<View>(1).apply {
            this[0] = findViewById(R.id.view_placeholder)
        })

        //返回
        top_back.setOnClickListener { finish() }

        //图片选择控件
        val manager = GridLayoutManager(this, 3)
        publish_rv.layoutManager = manager
        publish_rv.adapter = imgAdapter // 设置Adapter
        (publish_rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false //去掉闪烁动画
        (publish_rv.itemAnimator as SimpleItemAnimator).changeDuration = 0 //去掉闪烁动画
        // Only these three child ids raise the click listener below; taps elsewhere on a cell do
        // nothing.
        imgAdapter.addChildClickViewIds(R.id.item_img, R.id.item_delete, R.id.item_add_layout) //添加点击事件
        imgAdapter.setOnItemChildClickListener { adapterD, view, position -> //设置监听
            when (view.id) {
                // Opens a mixed gallery limited to nine items and one video, preselecting the
                // current picks without the add tile, so the result is the full new selection
                // rather than an addition.
                R.id.item_add_layout -> //点击添加图片
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofAll())
                        .setMaxVideoSelectNum(1)
                        .setCompressEngine( //缩放图片
                            ImageFileCompressEngine()
                        )
                        .setImageEngine(GlideEngine.createGlideEngine())//Glide引擎
                        .setMaxSelectNum(9) //最大图片选择数量
                        .setSelectedData(getRemoveAddBean()).forResult(object :
                            OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                if (!result.isNullOrEmpty()) {
                                    // The result replaces the whole list, which also drops the add
                                    // tile; setAddData puts it back when fewer than nine items
                                    // were picked.
                                    selectList.clear()
                                    selectList.addAll(result)
                                    setAddData(result)
                                    adapterD.notifyDataSetChanged()

                                    // Computed from selectList after the tile may have been
                                    // re-added, and used later to choose the upload path.
                                    mediaType = viewModel.getMediaType(selectList)
                                }
                            }

                            override fun onCancel() {}
                        })
                R.id.item_delete -> {
                    // Removes the row that was tapped. Example: nine picks and no tile, delete one
                    // leaves eight real items, and setAddData appends the tile, giving nine rows
                    // again.
                    selectList.removeAt(position)
                    // With three picks plus tile, deleting one leaves the tile last, so setAddData
                    // adds nothing.
                    setAddData(selectList)
                    imgAdapter.notifyDataSetChanged()
                }
                // Opens an image-only gallery; the result is ignored, so the selection is not
                // changed here.
                R.id.item_img ->
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())//Glide引擎
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: ArrayList<LocalMedia?>?) {}
                            override fun onCancel() {}
                        })
            }
        }
        //添加 添加图标
        val media = LocalMedia()
        // -10 is the sentinel that marks this entry as the add tile; getUploadList,
        // getRemoveAddBean, setAddData and the adapter all test for it.
        media.dateAddedTime = -10L
        selectList.add(media)
        imgAdapter.notifyDataSetChanged()

        //发布类型滑动
        val manager1 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        publish_type_rv.layoutManager = manager1
        publish_type_rv.adapter = adapter
        // Single selection: every item is cleared, the tapped one is marked, and its
        // classificationId becomes the category sent with publish.
        adapter.setOnItemClickListener { adapter, _, position ->
            list.forEach {
                it.is_sel = false
            }
            list[position].is_sel = true
            adapter.notifyDataSetChanged()
            classIdChild = list[position].classificationId
        }

        //选择发布类型
        publish_type.setOnClickListener {
            // Asks for top-level categories with an empty code; initViewModelListener tells the
            // two levels apart by parentCode on the reply.
            viewModel.getTabData(2, "")
        }
        //选择发布时间
        publish_day.setOnClickListener {
            // A child category must be chosen before a promotion scope can be picked.
            if (classIdChild != 0) {
                PromotionScopeDialog(
                    this, 1, object : PromotionScopeDialog.DialogBtOnClickListener {
                        override fun sureClick(bean: CommonBean) {
                            promotion_type_t.text = bean.itemKey //显示
                            // A null scope id becomes 0, which is still sent to calculate.
                            paramsTypeId = bean.id ?: 0

                            //请求服务器获取价格
                            payViewModel.calculate(paramsTypeId)
                        }
                    }
                ).showDialog()
            } else ToastUtils.showShort("请先选择类型")
        }

        //发布
        publish_bt.setOnClickListener {
            // Checks run in order text, category, media; only the first failing one is reported.
            if (publish_et.text.isNullOrBlank()) {
                ToastUtils.showShort("请输入内容")
            } else if (classIdChild == 0) {
                ToastUtils.showShort("请选择类型")
            } else if (getUploadList().isEmpty()) {
                ToastUtils.showShort("请选择图片或视频")
            } else {
                //上传文件
                try {
                    // Shown before any upload starts; each failure branch below dismisses it.
                    showCircleProgressDialog()
                    // Video path: the cover frame is uploaded first, then the video, and only
                    // after both succeed is the post published.
                    if (mediaType == 2) {//视频

                        //是否需要压缩
                        if (FileUtils.getLength(File(getUploadList()[0])) > 8000000) {
                            //压缩
                            val outPath =
                                PathUtils.getInternalAppCachePath() + File.separator + System.currentTimeMillis() + ".mp4"
                            Log.d("测试上传", "首帧图片成功")
                            // Writes to a cache file named by the current time in milliseconds, so
                            // repeated compressions do not overwrite each other.
                            VideoCompress.compressVideoLow(getUploadList()[0],
                                outPath,
                                object : VideoCompress.CompressListener {
                                    override fun onStart() {
                                    }

                                    // The cover is taken from the compressed file so it matches
                                    // what is uploaded.
                                    override fun onSuccess() {
                                        Log.d("测试上传", "压缩成功")
                                        //上传封面
                                        val videoThumbnailNew = VideoUtils.getInstance()
                                            .getVideoThumbnailNew(
                                                outPath
                                            )
                                        // The video upload is nested in the cover's success
                                        // callback so that the cover URL, list[0], exists when
                                        // publish is called.
                                        UploadUtil().startUploadList(
                                            arrayListOf(videoThumbnailNew), "files", "pic",
                                            { list ->
                                                Log.d("测试上传", "上传封面成功")
                                                //上传视频文件
                                                UploadUtil().startUploadList(
                                                    arrayListOf(outPath), "files", "pic",
                                                    { _list ->
                                                        Log.d("测试上传", "上传视频成功")
                                                        // Sends the child category as text, the cover URL,
                                                        // the post text, the uploaded video URLs, media kind
                                                        // 2 and the first selected item's duration.
                                                        viewModel.publish(
                                                            "$classIdChild",
                                                            "2",
                                                            list[0],
                                                            publish_et.text.toString(),
                                                            _list,
                                                            2,
                                                            this@PublishInfoActivity.selectList[0].duration
                                                        )
                                                        Log.d("测试上传", "publish-视频")
                                                    },
                                                    { _, _ ->
                                                        dismissCircleProgressDialog()
                                                        ToastUtils.showShort("上传失败")
                                                    },
                                                    { _, _, process, isFinish ->
                                                        Log.d("IHttp:", "process:${process}")
                                                        // Upload fills the last tenth of the bar after
                                                        // compression filled the first 90; a process of 0.5
                                                        // shows 95, assuming process runs from 0 to 1.
                                                        mCircleProgressDialog?.updateProgress(
                                                            (process * 10).toInt() + 90
                                                        )
                                                        if (isFinish) {
                                                        mCircleProgressDialog?.updateProgress(100)

                                                        }
                                                    })

                                            },
                                            { _, _ ->
                                                dismissCircleProgressDialog()
                                                ToastUtils.showShort("上传失败")
                                            },
                                            { _, _, _, _ -> })

                                    }

                                    // Compression failure ends the flow before anything is
                                    // uploaded.
                                    override fun onFail() {
                                        dismissCircleProgressDialog()
                                        ToastUtils.showShort("上传失败")
                                    }

                                    override fun onProgress(percent: Float) {
                                        Log.d("IHttp:", "process:${percent}")
                                        // Scales compression to 0–90 of the bar; a percent of 50
                                        // shows 45.
                                        mCircleProgressDialog?.updateProgress((percent * 0.9).toInt())
                                        if (percent==100.0F) {
                                            mCircleProgressDialog?.updateProgress(90)
                                        }
                                    }

                                })

                        } else {//不需要压缩
                            // Files of 8,000,000 bytes or less skip compression, and the cover is
                            // taken from the original file.
                            val videoThumbnailNew = VideoUtils.getInstance()
                                .getVideoThumbnailNew(
                                    getUploadList()[0]
                                )
                            // Same two-step order as the compressed path: cover first, then the
                            // original video inside the cover's success callback.
                            UploadUtil().startUploadList(
                                arrayListOf(videoThumbnailNew), "files", "pic",
                                { list ->
                                    Log.d("测试上传", "上传封面成功")

                                    //上传视频文件
                                    UploadUtil().startUploadList(
                                        arrayListOf(getUploadList()[0]),
                                        "files",
                                        "pic",
                                        { _list ->
                                            Log.d("测试上传", "上传视频成功")
                                            // Identical publish arguments to the compressed path;
                                            // only the uploaded file differs.
                                            viewModel.publish(
                                                "$classIdChild",
                                                "2",
                                                list[0],
                                                publish_et.text.toString(),
                                                _list,
                                                2,
                                                this@PublishInfoActivity.selectList[0].duration
                                            )
                                            Log.d("测试上传", "publish-视频")
                                        },
                                        { _, _ ->
                                            dismissCircleProgressDialog()
                                            ToastUtils.showShort("上传视频失败")
                                        },
                                        { _, _, process, isFinish ->
                                            Log.d("IHttp:", "process:${process}")
                                            // Same 90–100 mapping as the compressed path, so the
                                            // bar starts at 90 even though no compression ran.
                                            mCircleProgressDialog?.updateProgress(
                                                (process * 10).toInt() + 90
                                            )
                                            if (isFinish) {
                                                mCircleProgressDialog?.updateProgress(100)
                                            }
                                        })

                                },
                                { _, _ ->
                                    dismissCircleProgressDialog()
                                    ToastUtils.showShort("上传失败")
                                },
                                { _, _, _, _ -> })
                        }


                    } else {//多图片
                        Log.d("测试上传", "上传一次")
                        // Image path: all paths go in one upload call, and the first returned URL
                        // doubles as the cover.
                        UploadUtil().startUploadList(getUploadList(), "files", "pic",
                            { list ->
                            Log.d("测试上传", "上传图片")
                            // Media kind 1 with duration 0 marks an image post; the whole URL list
                            // is sent as the media.
                            viewModel.publish(
                                "$classIdChild",
                                "2",
                                list[0],
                                publish_et.text.toString(),
                                list,
                                1,
                                0
                            )
                                Log.d("测试上传", "publish-图片")
                        }, { _, _ ->
                             dismissCircleProgressDialog()
                             ToastUtils.showShort("上传失败")},
                            { _, _, process, isFinish ->
                                mCircleProgressDialog?.updateProgress((process * 100).toInt())
                                if (isFinish) {
                                    mCircleProgressDialog?.updateProgress(100)
                                }
                            })
                    }


                } catch (e: Exception) {
                    // Any exception thrown while starting an upload closes the dialog and shows
                    // its message as a toast.
                    dismissCircleProgressDialog()
                    ToastUtils.showShort(e.message)
                }

            }
        }
    }

    /**
     * 上传进度 dialog
     */
    private fun showCircleProgressDialog() {
        // The dialog is built once and kept, so later uploads reuse the same instance.
        if (mCircleProgressDialog == null) {
            mCircleProgressDialog = CircleProgressDialog(this)
        }
        mCircleProgressDialog?.show("上传")
    }

    fun dismissCircleProgressDialog() {
        mCircleProgressDialog?.dismiss()
    }

    /**
     * Builds the local file paths to upload from selectList, skipping the add tile. Videos,
     * detected by duration above 0, use realPath; images use compressPath when it is longer than
     * three characters and otherwise realPath. Example: one compressed photo and one uncompressed
     * photo give [compressPath, realPath].
     */
    fun getUploadList(): List<String> {
        val localMedias = selectList
        // An empty selection returns an empty list, which the publish button treats as no media.
        if (localMedias.isEmpty()) return mutableListOf()
        val list: MutableList<String> = mutableListOf()

        //原始本地路径
        localMedias
            .filter { (it.dateAddedTime) != -10L }
            .forEach {
                // A positive duration is the only test used to tell a video from an image.
                if (it.duration > 0) {
                    //视频
                    list.add(it.realPath)
                } else {//图片
                    //压缩本地路径
                    if (!it.compressPath.isNullOrBlank() && it.compressPath.length > 3) {
                        list.add(it.compressPath)
                    }else list.add(it.realPath)
                }
            }
        Log.d("测试上传", "" + list.size)


        return list
    }

    override fun initViewModelListener() {
        // Replies with a blank parentCode are top-level and open the menu; any other reply holds
        // children and fills the horizontal list.
        viewModel.onGetTabSuccess.observe(this) {
            if (it.parentCode.isNullOrBlank()) {
                // Menu entries come from generateMenuData, and their positions match workTabBean,
                // which itemClick relies on.
                BottomMenuDialog(
                    viewModel.generateMenuData(it.workTabBean),
                    this,
                    object : BottomMenuDialog.ItemClickListener {
                        // Resets classIdChild so a child from the previous top-level entry cannot
                        // be submitted, then requests children using the code at the same
                        // position.
                        override fun itemClick(model: BottomMenuDialog.BottomMenuModel, position: Int) {
                            classId = model.mark
                            classIdChild = 0
                            publish_type_t.text = model.title
                            publish_type_t.setTextColor(getColorById(R.color.text_default))
                            viewModel.getTabData(2, it.workTabBean[position].classificationCode?:"")

                        }

                        override fun cancelClick() {}
                    }).showDialog()


            } else {//到第二级 显示
                // Replaces the child list and reveals the horizontal picker, which stays hidden
                // until the first child reply.
                list.clear()
                list.addAll(it.workTabBean)
                adapter.notifyDataSetChanged()
                publish_type_rv.visibility = View.VISIBLE

            }
        }
        //提交成功
        viewModel.onPublishSuccess.observe(this) {
            // Publishing success starts the payment step; the post id becomes the order's
            // reference.
            dismissCircleProgressDialog()
            paramsId = it.id ?: 0
            // Uses the amounts saved from the last calculate reply; if no scope was picked, scope
            // id and prices are all still 0.
            payViewModel.order0(paramsPriceCoin, paramsTypeId, paramsPriceTotal, paramsId)
        }

        //计算费用
        payViewModel.onCalculateSuccess.observe(this) {
            // Each label shows the raw server value, with null printed as text.
            promotion_coin_t.text = "${it.funBeansAvailableAmount}"
            promotion_total.text = "${it.totalPayAmount}元（限时优惠）"
            promotion_coin_amount.text = "${it.funBeansDeductionAmount}元"
            promotion_real_total.text = "${it.actualPayAmount}元"
            // Null amounts fall back to 0 before they are stored for the order.
            paramsPriceTotal = it.actualPayAmount ?: 0f
            paramsPriceCoin = it.funBeansPayAmount ?: 0f
        }
        //下单
        payViewModel.onOrderSuccess.observe(this) {
            // Kept for the later status query, whether payment happens here or through the WeChat
            // SDK.
            paymentOrderNo = it.paymentOrderNo ?: ""
            // When no third-party payment is needed, the status is checked at once.
            if (!it.needThirdPayFlag) {
                payViewModel.getPayStatus(paymentOrderNo)
            } else {
                // Fills the payment request from the server's prepay data; null fields pass
                // through as null. The outcome returns as a WxPayEvent handled by onEvent.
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
        }
        //支付结果
        payViewModel.onGetPayStatusSuccess.observe(this) {
            // Only status 4 closes the screen; other codes just show a toast and leave the user
            // here.
            when (it.payStatus) {
                1 -> {//1下单中、2支付中 3下单失败 4发布成功 5支付失败
                    ToastUtils.showShort("下单中")
                }
                2 -> {
                    ToastUtils.showShort("支付中")
                }
                3 -> {
                    ToastUtils.showShort("下单失败")
                }
                4 -> {
                    ToastUtils.showShort("发布成功")
                    finish()
                }
                5 -> {
                    ToastUtils.showShort("支付失败")
                }
            }
        }

        //错误监听
        viewModel.onErr.observe(this) {
            // Errors from the publish view model close the progress dialog, then checkLoginIn
            // reacts to the error code.
            dismissCircleProgressDialog()
            CacheAccountUtil.checkLoginIn(this, it.code)
        }
        // Payment errors go only to the login check; no dialog is open at this stage.
        payViewModel.onErr.observe(this) {
            CacheAccountUtil.checkLoginIn(this, it.code)
        }
    }

    override fun getData(isRefresh: Boolean) {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    //图片
    inner class GridImageAdapter(data: MutableList<LocalMedia>) :
        BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_public_img, data) {

        /**
         * The add tile shows its add layout and label, while real items hide it; the image is
         * loaded from item.path with 8 dp rounded corners and center crop for every row.
         */
        override fun convert(helper: BaseViewHolder, item: LocalMedia) {
            if (item.dateAddedTime == -10L) {
                helper.getView<LinearLayout>(R.id.item_add_layout).visibility = View.VISIBLE
                helper.setText(R.id.item_t, "上传资讯海报")
            } else {
                helper.getView<LinearLayout>(R.id.item_add_layout).visibility = View.GONE
            }

            //显示图片
            imageLoader.loadRoundedCorner(
                helper.getView<ImageView>(R.id.item_img),
                item.path,
                SizeUtils.dp2px(8f),
                null,
                null,
                com.cts.imageloader.R.drawable.sdkc_shape_placeholder_rec_rad3,
                CacheType.LOCAL2MEMORY,
                ScaleType.CENTER_CROP,
                0
            )
        }
    }


    //选择图片后添加
    fun setAddData(temp: MutableList<LocalMedia>?) {
        // Appends an add tile when there are fewer than nine items and the last one is not already
        // a tile. It checks temp but appends to selectList, so callers pass selectList or a list
        // with the same contents. Example: four picks give five rows; nine picks get no tile.
        if (temp?.size!! < 9 && temp[temp.size - 1].dateAddedTime != -10L) {
            val media = LocalMedia()
            media.dateAddedTime = -10L
            this.selectList.add(media)
        }
    }

    /**
     * 获取真正选择的图片
     */
    private fun getRemoveAddBean(): MutableList<LocalMedia> { //去掉添加按钮
        // temp is a copy of selectList, so the add tile is removed from the copy only and the
        // selector is handed exactly the real picks.
        val temp = selectList.toMutableList()
        // Filtering first and then removing avoids changing temp while iterating over it.
        for (tempBean in temp.filter { it.dateAddedTime == -10L }) {
            temp.remove(tempBean)
        }
        return temp
    }

    /**
     * Image compression engine handed to PictureSelector; it compresses the chosen images with
     * Luban and reports each result back through call.
     */
    inner class ImageFileCompressEngine : CompressFileEngine {
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>,
            call: OnKeyValueResultCallbackListener
        ) {
            // ignoreBy(100) leaves files under Luban's 100 KB threshold uncompressed.
            Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener { filePath ->
                    val indexOf = filePath.lastIndexOf(".")
                    // Keeps the source's extension, or uses .jpg when the path has no dot;
                    // "photo.png" becomes a CMP_ prefixed name ending in .png.
                    val postfix: String = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                    DateUtils.getCreateFileName("CMP_") + postfix
                }
                .filter { path: String ->
                    PictureMimeType.isUrlHasImage(path)
                            && !PictureMimeType.isHasHttp(path)
                            || !PictureMimeType.isUrlHasGif(path)
                }
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(source: String, compressFile: File) {
                        // Maps each source to its compressed file's absolute path, which
                        // getUploadList later reads as compressPath.
                        call.onCallback(source, compressFile.absolutePath)
                    }

                    override fun onError(source: String, e: Throwable) {
                        // A null result leaves no compressed path for that source, so
                        // getUploadList falls back to realPath when compressPath is blank.
                        call.onCallback(source, null)
                    }
                }).launch()
        }
    }

}
