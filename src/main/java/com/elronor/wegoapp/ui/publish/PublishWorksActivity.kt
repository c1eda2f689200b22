/*
 * Lets the user pick images or a video, choose a board and a sub-board, enter text, and then
 * uploads the media and publishes a work through PublishViewModel. Picked media are held in
 * selectList, which the grid adapter displays. An entry whose dateAddedTime is -10L is the add
 * tile, and it is filtered out wherever only real media are needed. Board choice takes two steps:
 * a parent list shown in a bottom menu, then a child list in a horizontal row whose selection sets
 * classIdChild. On publish, a video may first be compressed, then a cover and the media are
 * uploaded in sequence, and the view model's success and error events close the progress dialog.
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
import com.cts.imageloader.ext.getImageLoader
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.vincent.videocompressor.VideoCompress
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.ext.getColorById
import com.elronor.wegoapp.net.bean.WorkTabBean
import com.elronor.wegoapp.ui.dialog.BottomMenuDialog
import com.elronor.wegoapp.ui.publish.adapter.PublishTypeChildAdapter
import com.elronor.wegoapp.utils.VideoUtils
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import com.elronor.wegoapp.utils.http.CircleProgressDialog
import com.elronor.wegoapp.utils.http.UploadUtil
import com.elronor.wegoapp.utils.picsel.GlideEngine
import java.io.File
import kotlinx.android.synthetic.main.activity_publish_works.*
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class PublishWorksActivity : BaseActivity() {

    /**
     * Created lazily, so the first use in initView or initViewModelListener builds it; both paths
     * share this one instance and its LiveData events.
     */
    val viewModel: PublishViewModel by lazy { getViewModel(PublishViewModel::class.java) }
    /**
     * Created on first show and then reused, so every upload stage updates the same dialog.
     */
    var mCircleProgressDialog: CircleProgressDialog? = null

    /**
     * Holds the picked media plus, when there is room, one trailing add-tile entry marked by
     * dateAddedTime -10L.
     */
    val selectList = ArrayList<LocalMedia>()
    /**
     * The grid is refreshed by changing selectList in place and calling notifyDataSetChanged, so
     * the adapter must keep showing this same list object.
     */
    private val imgAdapter: GridImageAdapter by lazy { GridImageAdapter(selectList) }

    /**
     * Set from the chosen parent menu entry's mark when a parent board is picked.
     */
    var classId = ""
    /**
     * 0 means no sub-board has been chosen yet, and the publish button refuses to continue while
     * it stays 0.
     */
    var classIdChild: Int? = 0

    /**
     * Child boards of the chosen parent; refilled whenever a child-level tab response arrives.
     */
    val list = ArrayList<WorkTabBean>()
    private val adapter: PublishTypeChildAdapter by lazy { PublishTypeChildAdapter(list) }

    override fun setLayoutId(): Int {
        return R.layout.activity_publish_works
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, view_placeholder)
        top_back.setOnClickListener {
            finish()
        }

        // Three columns; each cell shows either a picked item or the add tile.
        publish_rv.layoutManager = GridLayoutManager(this, 3)
        publish_rv.adapter = imgAdapter
        (publish_rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false//关闭局部刷新动画
        (publish_rv.itemAnimator as SimpleItemAnimator).changeDuration = 0

        // Only these three child views forward taps to the listener below.
        imgAdapter.addChildClickViewIds(R.id.item_img, R.id.item_delete, R.id.item_add_layout)
        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_img -> {
                    PictureSelector.create(this@PublishWorksActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            /**
                             * Return the media resource object
                             *
                             * @param result
                             */
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                            }

                            /**
                             * on cancel
                             */
                            override fun onCancel() {
                            }
                        })
                }
                R.id.item_delete -> {
                    // position indexes selectList directly, because the adapter shows that same
                    // list.
                    selectList.removeAt(position)
                    // After removal there is room again, so setAddData appends an add tile unless
                    // the last entry already is one; for example, nine real images minus one
                    // leaves eight, and a tile is added as the ninth cell.
                    setAddData(selectList)
                    imgAdapter.notifyDataSetChanged()
                }
                R.id.item_add_layout -> {
                    // Allows at most nine items and one video, and hands back the current real
                    // picks as preselected, so the result replaces the whole selection rather than
                    // adding to it.
                    PictureSelector.create(this@PublishWorksActivity)
                        .openGallery(SelectMimeType.ofAll())
                        .setMaxVideoSelectNum(1)
                        .setCompressEngine(ImageFileCompressEngine())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(9)
                        .setSelectedData(getRemoveAddBean())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            /**
                             * Return the media resource object
                             *
                             * @param result
                             */
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // A cancelled or empty pick leaves the current selection
                                // untouched.
                                if (!result.isNullOrEmpty()){
                                    selectList.clear()
                                    selectList.addAll(result)
                                    // selectList now equals result, so checking result's last
                                    // entry is the same as checking selectList's; with fewer than
                                    // nine picks a tile is appended.
                                    setAddData(result)
                                    adapter.notifyDataSetChanged()

                                    // The media type decides the upload path later: 2 takes the
                                    // video branch, and any other value takes the image branch.
                                    mediaType = viewModel.getMediaType(selectList)
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                }
            }
        }

        //初始化添加按钮
        val item = LocalMedia()
        // This marker value is what convert, setAddData, getUploadList and getRemoveAddBean test
        // to recognise the add tile.
        item.dateAddedTime = -10L
        // Seeds the grid so that it starts with only the add tile.
        selectList.add(item)
        imgAdapter.notifyDataSetChanged()

//  板块分类
        publish_type_rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        publish_type_rv.adapter = adapter
        // Keeps a single selection: every is_sel flag is cleared before the tapped one is set, and
        // the tapped board's classificationId becomes the id sent on publish.
        adapter.setOnItemClickListener { adapter, view, position ->
            list.forEach {
                it.is_sel = false
            }
            list[position].is_sel = true
            adapter.notifyDataSetChanged()
            classIdChild = list[position].classificationId
        }

        publish_type.setOnClickListener {
            // An empty code requests the parent level; the observer tells levels apart by whether
            // parentCode is blank.
            viewModel.getTabData(1, "")
        }

        // The checks run in order: text, then sub-board, then at least one real media path; only
        // the first failing check shows a toast.
        publish_bt.setOnClickListener {
            if (publish_et.text.isNullOrBlank()) {
                ToastUtils.showShort("请输入内容")
            } else if (classIdChild == 0) {
                ToastUtils.showShort("请选择板块")
            } else if (getUploadList().isEmpty()) {
                ToastUtils.showShort("请选择图片或视频")
            } else {
                // This catch only covers exceptions thrown while the uploads are being started.
                // Failures reported later by compression or upload go through the error callbacks,
                // which dismiss the dialog and show a message.
                try {
                    showCircleProgressDialog()
                    // Both video branches upload a cover image first and the video second, and
                    // publish only after both succeed, passing the cover's returned path and the
                    // video's path list.
                    if (mediaType == 2) {//视频
                        // With a video selected, only the first real entry is used.
                        val file = File(getUploadList()[0])
                        val fileSize = FileUtils.getLength(file)
                        // The size is in bytes; a file above this limit is compressed into the app
                        // cache before upload, while a smaller one is uploaded as is.
                        if (fileSize > 8000000L) {//视频文件大于8M就压缩
                            // A timestamped name keeps each compression output separate in the
                            // cache folder.
                            val dstPath = PathUtils.getInternalAppCachePath()
                            val destPath: String =
                                dstPath + File.separator + System.currentTimeMillis() + ".mp4"
                            Log.d("测试上传", "首帧图片成功")
                            VideoCompress.compressVideoLow(
                                getUploadList()[0],
                                destPath,
                                object : VideoCompress.CompressListener {
                                    override fun onStart() {}
                                    override fun onSuccess() {
                                        Log.d("测试上传", "压缩成功")
                                        // The cover is taken from the compressed file, because
                                        // that is the file that will be uploaded.
                                        val bitmap = VideoUtils.getInstance()
                                            .getVideoThumbnailNew(destPath)
                                        UploadUtil().startUploadList(arrayListOf(bitmap),
                                            "files",
                                            "pic",
                                            { pathCoverList ->//封面上传成功回调
                                                Log.d("测试上传", "上传封面成功")
                                                // Starts only from the cover's success callback, so
                                                // the video is never uploaded without a cover path.
                                                UploadUtil().startUploadList(arrayListOf(destPath),
                                                    "files",
                                                    "pic",
                                                    { pathlist ->//视频上传成功回调
                                                        Log.d("测试上传", "上传视频成功")
                                                        // Sends type 2 with the cover path, the entered
                                                        // text, the uploaded video paths and the first
                                                        // item's duration; selectList[0] is the video
                                                        // because the add tile is only ever appended at the
                                                        // end.
                                                        viewModel.publish(
                                                            classIdChild.toString(),
                                                            "1",
                                                            pathCoverList[0],
                                                            publish_et.text.toString(),
                                                            pathlist, 2, selectList[0].duration
                                                        )
                                                        Log.d("测试上传", "publish-视频")
                                                    },
                                                    { error, exception ->
                                                        dismissCircleProgressDialog()
                                                        ToastUtils.showShort("上传失败")
                                                    },
                                                    { currentProgress, totalProgress, progress, isSuccess ->
                                                        Log.d("IHttp:", "process:$progress")
                                                        // Upload progress fills the last tenth of the dialog
                                                        // after compression used the first 90; if progress
                                                        // is a fraction from 0 to 1, 0.5 gives 0.5 * 10 + 90
                                                        // = 95.
                                                        mCircleProgressDialog?.updateProgress((progress * 10).toInt() + 90)
                                                        if (isSuccess) {
                                                            mCircleProgressDialog?.updateProgress(
                                                                100
                                                            )
                                                        }
                                                    })

                                            },
                                            { error, exception ->
                                                dismissCircleProgressDialog()
                                                ToastUtils.showShort("上传失败")
                                            },
                                            { currentProgress, totalProgress, progress, isSuccess ->

                                            })
                                    }

                                    // A compression failure ends the flow here; nothing is
                                    // uploaded.
                                    override fun onFail() {
                                        dismissCircleProgressDialog()
                                        ToastUtils.showShort("上传失败")
                                    }

                                    override fun onProgress(percent: Float) {
                                        Log.d("IHttp:", "process:$percent")
                                        // Compression fills 0 to 90 of the dialog, so a percent of
                                        // 50 shows 45.
                                        mCircleProgressDialog?.updateProgress((percent * 0.9).toInt())
                                        // When compression reports completion, the dialog is set
                                        // to exactly 90 before the upload stage continues from
                                        // there.
                                        if (percent == 100f) {
                                            mCircleProgressDialog?.updateProgress(90)
                                        }
                                    }
                                })
                        } else {
                            // Under the size limit, the cover comes straight from the original
                            // file.
                            val bitmap =
                                VideoUtils.getInstance().getVideoThumbnailNew(getUploadList()[0])
                            UploadUtil().startUploadList(arrayListOf(bitmap),
                                "files",
                                "pic",
                                { pathCoverList ->//封面上传成功回调
                                    Log.d("测试上传", "上传封面成功")
                                    // Uploads the original file, because this branch skips
                                    // compression.
                                    UploadUtil().startUploadList(arrayListOf(getUploadList()[0]),
                                        "files",
                                        "pic",
                                        { pathlist ->//视频上传成功回调
                                            Log.d("测试上传", "上传视频成功")
                                            viewModel.publish(
                                                classIdChild.toString(), "1", pathCoverList[0], publish_et.text.toString(),
                                                pathlist, 2, selectList[0].duration
                                            )
                                            Log.d("测试上传", "publish-视频")
                                        },
                                        { error, exception ->
                                            dismissCircleProgressDialog()
                                        },
                                        { currentProgress, totalProgress, progress, isSuccess ->
                                            Log.d("IHttp:", "process:$progress")
                                            // Uses the same 90 to 100 band as the compressed
                                            // branch, even though no compression stage filled the
                                            // first 90.
                                            mCircleProgressDialog?.updateProgress((progress * 10).toInt() + 90)
                                            if (isSuccess) {
                                                mCircleProgressDialog?.updateProgress(100)
                                            }
                                        })

                                },
                                { error, exception ->
                                    dismissCircleProgressDialog()
                                    ToastUtils.showShort("上传失败")
                                },
                                { currentProgress, totalProgress, progress, isSuccess -> })
                        }

                    } else {//图片
                        // Images upload together in one call; the first returned path doubles as
                        // the cover, the type is 1 and the duration is 0, and progress is scaled
                        // to 0 to 100.
                        UploadUtil().startUploadList(getUploadList(),
                            "files",
                            "pic",
                            { pathlist ->//图片上传成功回调
                                Log.d("测试上传", "上传图片")
                                viewModel.publish(
                                    classIdChild.toString(), "1", pathlist[0], publish_et.text.toString(),
                                    pathlist, 1, 0
                                )
                                Log.d("测试上传", "publish-图片")
                            },
                            { error, exception ->
                                dismissCircleProgressDialog()
                                ToastUtils.showShort("上传失败")
                            },
                            { currentProgress, totalProgress, progress, isSuccess ->
                                mCircleProgressDialog?.updateProgress((progress * 100).toInt())
                                if (isSuccess) {
                                    mCircleProgressDialog?.updateProgress(100)
                                }
                            })
                    }
                } catch (e: Exception) {
                    // Shows the exception message when starting an upload throws before any
                    // callback runs.
                    dismissCircleProgressDialog()
                    ToastUtils.showShort(e.message)
                }
            }
        }

    }

    override fun getData(isRefresh: Boolean) {
    }

    override fun initViewModelListener() {
        // Parent and child tab responses arrive on the same event, so a blank parentCode is what
        // marks a parent-level list.
        viewModel.onGetTabSuccess.observe(this, { type ->
            if (type.parentCode.isNullOrBlank()) {//点击获取父板块
                // Each tap asks for that parent's children by classificationCode, and that reply
                // comes back through this same observer into the else branch.
                BottomMenuDialog(
                    viewModel.generateMenuData(type.workTabBean),
                    this,
                    object : BottomMenuDialog.ItemClickListener {
                        override fun itemClick(model: BottomMenuDialog.BottomMenuModel, position: Int) {
                            classId = model.mark
                            // The chosen parent's title replaces the placeholder text and is drawn
                            // in the default text color.
                            publish_type_t.text = model.title
                            publish_type_t.setTextColor(getColorById(R.color.text_default))

                            viewModel.getTabData(
                                1,
                                type.workTabBean[position].classificationCode ?: ""
                            )
                        }

                        override fun cancelClick() {}
                    }).showDialog()
            } else {
                // Replaces the previous children, so switching parent never mixes child lists; the
                // old is_sel flags go away with the old beans.
                list.clear()
                list.addAll(type.workTabBean)
                adapter.notifyDataSetChanged()

                //展示rv
                publish_type_rv.visibility = View.VISIBLE
            }
        })
        // Publishing ends the screen only after the view model reports success, not when the
        // uploads finish.
        viewModel.onPublishSuccess.observe(this) {
            dismissCircleProgressDialog()
            ToastUtils.showShort("发布成功")
            finish()
        }
        // Server errors close the dialog and pass the error code to the login check.
        viewModel.onErr.observe(this) {
            dismissCircleProgressDialog()
            CacheAccountUtil.checkLoginIn(this, it.code)
        }
    }

    private fun showCircleProgressDialog() {
        // Reuses an existing dialog so that progress updates always reach the one being shown.
        if (null == mCircleProgressDialog) {
            mCircleProgressDialog = CircleProgressDialog(this)
        }
        mCircleProgressDialog?.show("上传")
    }

    /**
     * Safe to call when no dialog was ever created; several error callbacks call it.
     */
    public fun dismissCircleProgressDialog() {
        if (null != mCircleProgressDialog) {
            mCircleProgressDialog?.dismiss()
        }
    }

    /**
     * 上传list
     */
    var mediaType = 0
    /**
     * Returns one path per real item, leaving out the add tile; with only the tile present it
     * returns an empty list, which the publish check rejects.
     */
    fun getUploadList(): List<String> {

        val mutableListOf = mutableListOf<String>()
        if (selectList.isNotEmpty()) {
            selectList.filter { it.dateAddedTime != -10L }.forEach {

                // A positive duration marks a video, which is uploaded from its real path because
                // the compress engine only produces image output.
                if (it!!.duration > 0) {
                    mutableListOf.add(it!!.realPath)
                } else if (!it.compressPath.isNullOrBlank() && it.compressPath.length > 3) {
                    mutableListOf.add(it.compressPath)
                } else {
                    mutableListOf.add(it.realPath)
                }


            }
        }
        return mutableListOf
    }

    /**
     * activity返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * 图片适配器
     */
    inner class GridImageAdapter(data: MutableList<LocalMedia>?) :
        BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_public_img, data) {
        override fun convert(helper: BaseViewHolder, item: LocalMedia) {
            // The add tile shows the add layout; real items hide it, and the image view still
            // loads item.path, which is null for the tile.
            if (item.dateAddedTime == -10L) {//显示添加按钮
                helper.getView<LinearLayout>(R.id.item_add_layout).visibility = View.VISIBLE
            } else {
                helper.getView<LinearLayout>(R.id.item_add_layout).visibility = View.GONE
            }
            helper.getView<ImageView>(R.id.item_img)?.let {
                // Corners are rounded to 8dp, the image is center-cropped, and the placeholder
                // drawable is shown while loading.
                getImageLoader().loadRoundedCorner(
                    it, item.path, SizeUtils.dp2px(8F), null, null,
                    com.cts.imageloader.R.drawable.sdkc_shape_placeholder_rec_rad3,
                    CacheType.LOCAL2MEMORY, ScaleType.CENTER_CROP, 0
                )
            }
        }
    }

    fun setAddData(temp: MutableList<LocalMedia>) {
        // A tile is appended only when there are fewer than nine entries and the last one is not
        // already the tile, so repeated calls never stack tiles; a full list of nine gets no tile.
        if (temp.size < 9) {
            if (temp[temp.size - 1].dateAddedTime != -10L) {
                //追加一个添加按钮
                val item = LocalMedia()
                item.dateAddedTime = -10L
                selectList.add(item)
            }
        }
    }


    /**
     * 去除添加按钮bean
     */
    private fun getRemoveAddBean(): MutableList<LocalMedia> {
        // This removes the placeholder from a copy of selectList and returns that copy. The
        // selector then receives only real media as preselected data.
        val selected = ArrayList(selectList)
        val list = selectList.filter { it.dateAddedTime == -10L }
        for (localMedia in list) {
            selected.remove(localMedia)
        }
        return selected
    }

    /**
     * Plugged into the selector so that picked images are compressed before they return; each
     * result is reported per source through the selector's callback.
     */
    inner class ImageFileCompressEngine : CompressFileEngine {
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>,
            call: OnKeyValueResultCallbackListener
        ) {
            // Luban skips files under 100 KB, and the filter below sends an image through when it
            // is not a gif, or when it is an image that is not an http URL.
            Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener { filePath ->
                    var indexOf = filePath.lastIndexOf(".")
                    // Keeps the source extension, or falls back to .jpg; for example, photo.png
                    // becomes a CMP_ prefixed name ending in .png.
                    var postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                    DateUtils.getCreateFileName("CMP_") + postfix
                }
                .filter { path ->
                    PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path) || !PictureMimeType.isUrlHasGif(
                        path
                    )
                }
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(source: String, compressFile: File) {
                        // Reports the compressed file's absolute path for this source, which the
                        // selector can then store as the item's compressPath.
                        call?.onCallback(source, compressFile.absolutePath)
                    }

                    override fun onError(source: String, e: Throwable) {
                        // A failed compression reports null for this source, and getUploadList
                        // then falls back to the item's real path when compressPath is blank.
                        call?.onCallback(source, null)
                    }
                }).launch()
        }
    }
}
