/*
 * Collects a written opinion and up to nine picked images, then sends them through
 * SettingViewModel. selectList backs the grid and holds the picked LocalMedia items. While fewer
 * than nine items are present, it also holds one marker entry with dateAddedTime -10 that draws as
 * the add tile. On publish, the real images' paths are uploaded first, and the upload's success
 * result is passed to viewModel.opinion; with no images the opinion goes out with an empty list.
 * initViewModelListener closes the progress dialog on both success and error, and closes the
 * screen only on success.
 */
package com.elronor.wegoapp.ui.my.set

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.CacheType
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.getImageLoader
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import com.elronor.wegoapp.utils.http.CircleProgressDialog
import com.elronor.wegoapp.utils.http.UploadUtil
import com.elronor.wegoapp.utils.image.ImageFileCompressEngine
import com.elronor.wegoapp.utils.picsel.GlideEngine
import kotlinx.android.synthetic.main.activity_opinion.*
import mehdi.sakout.fancybuttons.FancyButton

class OpinionActivity : BaseActivity() {
    val viewModel by lazy { getViewModel(SettingViewModel::class.java) }
    var mCircleProgressDialog: CircleProgressDialog? = null
    /**
     * imgAdapter is built from this same list, so add, remove and clear calls here change the grid
     * once the adapter is notified.
     */
    var selectList:MutableList<LocalMedia> = mutableListOf()
    private val imgAdapter: GridImageAdapter by lazy { GridImageAdapter(selectList) }


    override fun setLayoutId(): Int {
        return R.layout.activity_opinion
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        ImmersionBar.setTitleBar(this, view_placeholder)
        top_back.setOnClickListener { finish() }
        // Three tiles per row.
        opinion_rv.layoutManager = GridLayoutManager(this, 3)
        opinion_rv.adapter = imgAdapter
        (opinion_rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (opinion_rv.itemAnimator as SimpleItemAnimator).changeDuration = 0
        // Only these child views report taps to the listener below.
        imgAdapter.addChildClickViewIds(
            R.id.item_img,
            R.id.item_delete,
            R.id.item_add_layout
        )
        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_add_layout -> {

                    // The picker allows nine images and is seeded with the current selection minus
                    // the marker, so it returns the full new selection, not just additions.
                    PictureSelector.create(this@OpinionActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setCompressEngine(ImageFileCompressEngine())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(9)
                        .setSelectedData(getRemoveAddBean())
                        .forResult(object :
                            OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                if (!result.isNullOrEmpty()) {
                                    // The result replaces the list. For example, with 2 images
                                    // chosen and 1 more picked, the result has 3, and setAddData
                                    // then appends the marker for 4 tiles.
                                    selectList.clear()
                                    selectList.addAll(result)
                                    setAddData(result)
                                    adapter.notifyDataSetChanged()
                                }
                            }

                            override fun onCancel() {
                            }

                        })
                }
                R.id.item_delete -> {
                    // position indexes selectList directly because the adapter shows that list in
                    // order.
                    selectList.removeAt(position)
                    // If nine real images were shown with no marker, removing one leaves eight, so
                    // the add tile comes back.
                    setAddData(selectList)
                    imgAdapter.notifyDataSetChanged()
                }
            }
        }
        // Seeds the marker so an empty grid still shows the add tile.
        selectList.add(LocalMedia().apply {
            dateAddedTime = -10
        })
        imgAdapter.notifyDataSetChanged()


        publish_bt.setOnClickListener {
            // Blank or whitespace-only text stops publishing with a toast.
            if (opinion_et.text.isNullOrBlank()) {
                ToastUtils.showShort("请输入内容")
                return@setOnClickListener
            }
            // The marker is filtered out, so a list holding only the add tile counts as no images.
            if (getUploadList().isNotEmpty()) {
                showCircleProgressDialog()
                UploadUtil().startUploadList(
                    getUploadList(), "files", "pic", {
                        viewModel.opinion(opinion_et.text.toString(), it)
                    }, { ls, ls2 -> },
                    progress = { requestCode, key, fPercent, complete ->
                        mCircleProgressDialog?.updateProgress((fPercent * 100).toInt())
                        if (complete) {
                            mCircleProgressDialog?.updateProgress(100)
                        }
                    })
            } else {
                viewModel.opinion(opinion_et.text.toString(), mutableListOf())
            }

        }

    }

    override fun initViewModelListener() {
        viewModel.onOpinionSuccess.observe(this) {
            dismissCircleProgressDialog()
            ToastUtils.showShort("感谢您的反馈")
            finish()
        }
        viewModel.onErr.observe(this) {
            // Passes the error's code to the login check before hiding the dialog.
            CacheAccountUtil.checkLoginIn(this, it.code)
            dismissCircleProgressDialog()
        }

    }


    override fun getData(isRefresh: Boolean) {
    }


    /**
     * Creates the dialog once and reuses it on later publishes.
     */
    private fun showCircleProgressDialog() {
        if (mCircleProgressDialog == null) {
            mCircleProgressDialog = CircleProgressDialog(this)
        }
        mCircleProgressDialog?.show("上传")

    }

    private fun dismissCircleProgressDialog() {
        mCircleProgressDialog?.run {
            dismiss()
        }
    }


    /**
     * Items with a positive duration send realPath. Other items send compressPath when it is
     * non-blank and longer than three characters, otherwise realPath. A compressPath of "abc"
     * therefore falls back to realPath.
     */
    private fun getUploadList(): List<String> {
        if (selectList.isEmpty()) {
            return mutableListOf()
        }
        val array = mutableListOf<String>()
        selectList.filter { it.dateAddedTime != -10L }.forEach {
            if (it.duration > 0) { //视频不怎么处理
                array.add(it.realPath)
            } else {
                val cp = it.compressPath
                if (cp.isNullOrBlank() || cp.length <= 3) {
                    array.add(it.realPath)
                } else {
                    array.add(cp)
                }
            }
        }

        return array
    }

    /**
     * Appends the marker to selectList only when temp has fewer than nine entries and its last
     * entry is not already the marker, so the add tile is never doubled. temp must be non-null and
     * non-empty, because the last element is read. Nine real images get no add tile.
     */
    fun setAddData(temp: MutableList<LocalMedia>?) {
        if (temp!!.size < 9) {
            if (temp[temp.size - 1].dateAddedTime != -10L) {
                selectList.add(LocalMedia().apply {
                    dateAddedTime = -10
                })
            }
        }
    }

    /**
     * Strips the "add" tile from a copy of selectList so the picker only receives real images.
     * filter builds a separate list first, so removing from the copy does not happen while it is
     * being iterated.
     */
    private fun getRemoveAddBean(): MutableList<LocalMedia> {
        val list = selectList.toMutableList()
        list.filter { it.dateAddedTime == -10L }.apply {
            forEach {
                list.remove(it)
            }
        }
        return list
    }


    inner class GridImageAdapter(data: MutableList<LocalMedia>) :
        BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_public_img, data) {
        /**
         * The marker shows the add layout and other items hide it; the item_t label is hidden in
         * both cases. Every tile then loads item.path with 8dp rounded corners and bg_publish_pic
         * as the placeholder.
         */
        override fun convert(helper: BaseViewHolder, item: LocalMedia) {
            if (item.dateAddedTime == -10L) {
                helper.getView<LinearLayout>(R.id.item_add_layout).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.item_t).visibility = View.GONE
            } else {
                helper.getView<LinearLayout>(R.id.item_add_layout).visibility = View.GONE
                helper.getView<TextView>(R.id.item_t).visibility = View.GONE
            }
            getImageLoader().loadRoundedCorner(
                helper.getView<ImageView>(R.id.item_img),
                item.path,
                SizeUtils.dp2px(8f),
                placeholder = R.drawable.bg_publish_pic
            )
        }
    }
}
