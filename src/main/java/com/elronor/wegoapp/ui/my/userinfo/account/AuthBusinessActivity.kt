/*
 * Collects a business-verification form and submits it through AuthViewModel. Three single-image
 * pickers each show the chosen picture at once and upload it in the background, keeping the
 * returned URL in a field. A city dialog, a category dialog and an address search list fill the
 * location and type fields. Site photos live in selectList, which also holds an add-tile
 * placeholder marked by dateAddedTime of -10L, so every path that edits that list strips or
 * re-adds the tile. The submit button checks the fields in a fixed order, uploads the site photos
 * under a progress dialog and calls authBusiness; LiveData observers then close the dialog and
 * finish the screen or pass on the error code.
 */
package com.elronor.wegoapp.ui.my.userinfo.account

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.loadRoundedCorner
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.net.bean.AddressSearchBean
import com.elronor.wegoapp.net.bean.UserInfoBean
import com.elronor.wegoapp.ui.my.dialog.CitySelDialog
import com.elronor.wegoapp.ui.my.userinfo.account.viewmodel.AuthViewModel
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import com.elronor.wegoapp.utils.http.CircleProgressDialog
import com.elronor.wegoapp.utils.http.UploadUtil
import com.elronor.wegoapp.utils.image.ImageFileCompressEngine
import com.elronor.wegoapp.utils.picsel.GlideEngine

import mehdi.sakout.fancybuttons.FancyButton

class AuthBusinessActivity : BaseActivity() {

    override fun setLayoutId() = R.layout.activity_auth_business

    override fun getData(isRefresh: Boolean) {
    }

    private var userBean: UserInfoBean? = null

    /**
     * Created on first use, so initView and initViewModelListener share one AuthViewModel
     * instance.
     */
    private val viewModel by lazy {  getViewModel(AuthViewModel::class.java)}

    //营业执照url
    var yyzzUrl = ""

    //身份证人像面
    var cardHeadUrl = ""

    //身份证国徽面
    var cardOtherUrl = ""

    //提交参数 商家业务类型ids
    var paramsTypeIds : MutableList<Int> = mutableListOf()

    /**
     * The province, city and county codes and names are filled together by the CitySelDialog
     * callback; the submit check needs all three codes to be non-blank.
     */
    var provinceCode = ""
    var provinceName = ""
    var cityCode = ""
    var cityName = ""
    var countyCode = ""
    var countyName = ""
    /**
     * addressName, addressDesc, latitude and longitude are copied from the tapped search result.
     * The coordinates are nullable because they come straight from the bean, and submit turns a
     * null into an empty string.
     */
    private var addressName = ""
    var addressDesc = ""
    var latitude: String? = ""
    var longitude: String? = ""

    /**
     * Backs the address suggestion adapter; observer updates change this same list in place so the
     * adapter keeps seeing them.
     */
    private val list = mutableListOf<AddressSearchBean>()
    private val adapter by lazy { Adapter(list) }

    override fun initView() {
        // Dark status-bar text and keyboard handling, so the text fields can move above the soft
        // keyboard; the placeholder view is then padded to the status-bar height.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
        ImmersionBar.setTitleBar(this, findViewById<View>(R.id.view_placeholder))

        findViewById<ImageView>(R.id.top_back).setOnClickListener { finish() }

        findViewById<ImageView>(R.id.auth_zizhi).apply {
            setOnClickListener {
                // Picks one image for the licence slot. The preview is drawn from the compressed
                // file at once, while the URL field only gets a value once the upload succeeds.
                PictureSelector.create(this@AuthBusinessActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setCompressEngine(ImageFileCompressEngine())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(1)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            if (!result.isNullOrEmpty()) {
                                findViewById<ImageView>(R.id.auth_zizhi).loadRoundedCorner(
                                    result[0].compressPath, SizeUtils.dp2px(5f))
                                // Cleared before the new upload starts, so a submit pressed
                                // mid-upload fails the blank check instead of sending the URL of
                                // the previous image.
                                yyzzUrl = ""
                                UploadUtil().startUploadList(
                                    arrayListOf(result[0].compressPath), // 图片本地路径
                                    "files",
                                    "pic", // 图片存储文件夹
                                    {
                                        // Only the first URL matters because exactly one path was
                                        // uploaded; upload errors and progress are ignored here,
                                        // which leaves the field blank on failure.
                                        yyzzUrl = it[0]
                                    },
                                    { msg, errorCode -> },
                                    { index, fileSize, progress, isCompleted ->
                                    }
                                )
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }
        findViewById<ImageView>(R.id.auth_idcard_head).apply {
            setOnClickListener {
                PictureSelector.create(this@AuthBusinessActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setCompressEngine(ImageFileCompressEngine())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(1)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            if (!result.isNullOrEmpty()) {
                                findViewById<ImageView>(R.id.auth_idcard_head).loadRoundedCorner(
                                    result[0].compressPath, SizeUtils.dp2px(5f))
                                UploadUtil().startUploadList(
                                    arrayListOf(result[0].compressPath), // 图片本地路径
                                    "files",
                                    "pic", // 图片存储文件夹
                                    {
                                        // Stays at its previous value until this upload succeeds;
                                        // submit only checks that it is non-blank.
                                        cardHeadUrl = it[0]
                                    },
                                    { msg, errorCode -> },
                                    { index, fileSize, progress, isCompleted ->
                                    }
                                )
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }
        findViewById<ImageView>(R.id.auth_idcard_other).apply {
            setOnClickListener {
                PictureSelector.create(this@AuthBusinessActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setCompressEngine(ImageFileCompressEngine())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(1)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            if (!result.isNullOrEmpty()) {
                                findViewById<ImageView>(R.id.auth_idcard_other).loadRoundedCorner(
                                    result[0].compressPath, SizeUtils.dp2px(5f))
                                UploadUtil().startUploadList(
                                    arrayListOf(result[0].compressPath), // 图片本地路径
                                    "files",
                                    "pic", // 图片存储文件夹
                                    {
                                        // Filled the same way as cardHeadUrl, from the single
                                        // uploaded path.
                                        cardOtherUrl = it[0]
                                    },
                                    { msg, errorCode -> },
                                    { index, fileSize, progress, isCompleted ->
                                    }
                                )
                            }
                        }

                        override fun onCancel() {
                        }
                    })
            }
        }

        findViewById<LinearLayout>(R.id.auth_city_layout).apply {
            setOnClickListener {
                CitySelDialog(this@AuthBusinessActivity, object : CitySelDialog.CitySelListener{
                    override fun citySelect(
                        provinceCode2: String,
                        provinceName2: String,
                        cityCode2: String,
                        cityName2: String,
                        countyCode2: String,
                        countyName2: String
                    ) {
                        // All six values are copied before the label is built, so the label always
                        // matches the stored codes.
                        provinceCode = provinceCode2
                        provinceName = provinceName2
                        cityCode = cityCode2
                        cityName = cityName2
                        countyCode = countyCode2
                        countyName = countyName2
                        // Joined with slashes, e.g. province A, city B and county C show as
                        // "A/B/C".
                        this@AuthBusinessActivity.findViewById<TextView>(R.id.auth_city_t).text = provinceName + "/" + cityName + "/" + countyName
                        this@AuthBusinessActivity.findViewById<TextView>(R.id.auth_city_t).setTextColor(ColorUtils.getColor(R.color.text_default))
                        // Hiding the shade exposes the detailed-address input, which until now is
                        // only reachable after a city has been chosen.
                        this@AuthBusinessActivity.findViewById<View>(R.id.auth_address_shade).visibility = View.GONE
                    }


                }).showDialog()

            }
        }
        findViewById<View>(R.id.auth_address_shade).apply {
            setOnClickListener {
                // The shade blocks the address input while no county is set; tapping it only shows
                // a toast asking for a city.
                if (countyName.isBlank()){
                    ToastUtils.showShort("请先选择城市")
                }
            }
        }

        findViewById<LinearLayout>(R.id.auth_type_layout).apply {
            setOnClickListener {
                // The current ids are passed back in, so the dialog receives the previous choice
                // each time it opens.
                AuthTypeDialog(this@AuthBusinessActivity,paramsTypeIds, object : AuthTypeDialog.DialogBtOnClickListener{
                    override fun sureClick(
                        typeContent: String,
                        typeIds: List<Int>
                    ) {
                        this@AuthBusinessActivity.findViewById<TextView>(R.id.auth_type_t).text = typeContent
                        // Replaces the id list used both by the submit check and by the next
                        // opening of the dialog.
                        paramsTypeIds = typeIds as MutableList<Int>
                    }

                }).showDialog()
            }
        }

        findViewById<RecyclerView>(R.id.address_search_rv).apply{
            layoutManager = LinearLayoutManager(this@AuthBusinessActivity)
            adapter = this@AuthBusinessActivity.adapter
        }
        // Tapping a suggestion copies its name, description and coordinates. setText fires the
        // watcher below, which makes the list visible and starts a fresh search, so hiding the
        // list must come after setText.
        adapter.setOnItemClickListener { adapter, view, position ->
            addressName = list[position].name ?: ""
            addressDesc = list[position].address ?: ""
            latitude = list[position].latitude
            longitude = list[position].longitude
            findViewById<EditText>(R.id.auth_address_et).setText(addressName)
            findViewById<RecyclerView>(R.id.address_search_rv).visibility = View.GONE
        }
        findViewById<EditText>(R.id.auth_address_et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // An empty field hides the suggestions without running a search.
                if (s.isBlank()){
                    findViewById<RecyclerView>(R.id.address_search_rv).visibility = View.GONE
                }else{
                        // The list is placed 222dp above the text field's on-screen top. For
                        // example, a field at screen y 1500px on a density-3 device gives 1500 -
                        // 666 = 834px.
                        val location = IntArray(2)
                        findViewById<EditText>(R.id.auth_address_et).getLocationOnScreen(location)
                        findViewById<RecyclerView>(R.id.address_search_rv).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.address_search_rv).y =  (location[1] - SizeUtils.dp2px(222f)).toFloat()
                        // Searches within the chosen county; results arrive through
                        // onGetAddressListSuccess, which refreshes the list but leaves its
                        // visibility alone.
                        viewModel.searchAddress(s.toString(), countyCode)
                }

            }
        })

        findViewById<NestedScrollView>(R.id.auth_scrollview).apply {
            // Any scroll hides the suggestions, because their y was fixed while the user typed and
            // would no longer line up with the field.
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                this@AuthBusinessActivity.findViewById<RecyclerView>(R.id.address_search_rv).visibility = View.GONE
            })
        }

        findViewById<FancyButton>(R.id.fancy_bt).apply {
            setOnClickListener {
                // Checks run top to bottom and only the first failing one shows a toast: licence,
                // both ID sides, category, at least three site photos, all three region codes,
                // then coordinates.
                if (yyzzUrl.isBlank()) ToastUtils.showShort("请重新上传营业执照或相关资质") else
                    if (cardHeadUrl.isBlank()) ToastUtils.showShort("请重新上传身份证人像面") else
                        if (cardOtherUrl.isBlank()) ToastUtils.showShort("请重新上传身份证国徽面") else
                        if (paramsTypeIds.isEmpty()) ToastUtils.showShort("请选择分类") else
                            if (getUploadList().size < 3) ToastUtils.showShort("请重新上传场地照片") else
                                if (provinceCode.isBlank() || cityCode.isBlank() || countyCode.isBlank()) ToastUtils.showShort("请选择城市") else
                                    if (latitude.isNullOrBlank() || longitude.isNullOrBlank()) ToastUtils.showShort("请选择详细地址") else {
                                        showCircleProgressDialog()
                                        // Site photos are uploaded only after every other field
                                        // has passed, under a dialog that tracks the progress.
                                        UploadUtil().startUploadList(
                                            getUploadList(), // 图片本地路径
                                            "files",
                                            "pic", // 图片存储文件夹
                                            {
                                                // it holds the uploaded site-photo URLs. The profile
                                                // and house-number fields are read at this moment,
                                                // and the dialog stays open until the view model
                                                // reports success or an error.
                                                viewModel.authBusiness(yyzzUrl, cardHeadUrl, cardOtherUrl,
                                                    it, paramsTypeIds, provinceCode, provinceName,
                                                    cityCode, cityName,countyCode,countyName,
                                                    addressDesc, latitude ?: "",longitude ?: "",
                                                    this@AuthBusinessActivity.findViewById<EditText>(R.id.auth_profile_et).text.toString(),
                                                    this@AuthBusinessActivity.findViewById<EditText>(R.id.auth_address_no_et).text.toString())
                                            },
                                            { msg, errorCode ->
                                                dismissCircleProgressDialog()
                                                // An upload failure closes the dialog and asks for
                                                // the site photos again; the other URLs are kept.
                                                ToastUtils.showShort("请重新上传场地照片")
                                            },
                                            { index, fileSize, progress, isCompleted ->
                                                mCircleProgressDialog?.updateProgress((progress * 100).toInt())
                                                if (isCompleted) {
                                                    // Forces the dialog to 100 on completion whatever
                                                    // the last scaled value was.
                                                    mCircleProgressDialog?.updateProgress(100)
                                                }
                                            }
                                        )
                                    }

            }
        }

        // Sets up the site-photo grid after all other listeners are wired.
        initImgSel()
    }

    override fun initViewModelListener() {
        // Success closes the progress dialog, shows a toast and ends the screen.
        viewModel.onAuthBusinessSuccess.observe(this){
            dismissCircleProgressDialog()
            ToastUtils.showShort("提交成功")
            finish()
        }
        viewModel.onGetAddressListSuccess.observe(this){
            // Cleared and refilled in place because the adapter holds this same list object.
            list.clear()
            list.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.onErr.observe(this){
            // Any error closes the progress dialog, then the error code goes to
            // CacheAccountUtil.checkLoginIn with this activity.
            dismissCircleProgressDialog()
            CacheAccountUtil.checkLoginIn(this,it.code)
        }
    }


    /**
     * 场地图片选择
     */
    private val selectList = mutableListOf<LocalMedia>()
    /**
     * Shares selectList by reference, so edits to that list show after a notify call.
     */
    private val imgAdapter by lazy { GridImageAdapter(selectList) }
    inner class GridImageAdapter(data: MutableList<LocalMedia>?) :
        BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_public_img, data) {
        override fun convert(helper: BaseViewHolder, bean: LocalMedia) {
            // A placeholder entry shows the add panel and its label; a real photo hides the panel.
            // Both kinds load bean.path into the image view.
            if (bean.dateAddedTime == -10L) {
                helper.getView<LinearLayout>(R.id.item_add_layout).visibility = View.VISIBLE
                helper.setText(R.id.item_t,"上传门店照片")
            } else {
                helper.getView<LinearLayout>(R.id.item_add_layout).visibility = View.GONE
            }
            helper.getView<ImageView>(R.id.item_img).loadRoundedCorner(bean.path, SizeUtils.dp2px(8f), scaleType = ScaleType.CENTER_CROP)
        }
    }
    private fun initImgSel() {

        findViewById<RecyclerView>(R.id.auth_rv).apply {
            // Three columns, so six photos fill two rows.
            layoutManager = GridLayoutManager(this@AuthBusinessActivity, 3)
            // Change animations are switched off and set to zero duration for this grid.
            adapter = imgAdapter
            (findViewById<RecyclerView>(R.id.auth_rv).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (findViewById<RecyclerView>(R.id.auth_rv).itemAnimator as SimpleItemAnimator).changeDuration = 0
        }
        //设置recyclerView中的控件点击
        imgAdapter.addChildClickViewIds(R.id.item_img, R.id.item_delete, R.id.item_add_layout)
        // position indexes selectList directly, since the adapter displays that list.
        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_img,R.id.item_add_layout -> {
                    // Tapping a photo or the add tile reopens the picker for the whole set, from
                    // three to six images.
                    PictureSelector.create(this@AuthBusinessActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setCompressEngine(ImageFileCompressEngine())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(6)
                        .setMinSelectNum(3)
                        .setSelectedData(getRemoveAddBean()) //选中集合
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: java.util.ArrayList<LocalMedia>) {

                                if (!result.isNullOrEmpty()) {
                                    // The picker result replaces the whole set, and the add tile
                                    // is appended if the result has fewer than six items.
                                    selectList.clear()
                                    selectList.addAll(result)
                                    setAddData(result as List<LocalMedia>)
                                    // adapter here is the listener's parameter, which is
                                    // imgAdapter.
                                    adapter.notifyDataSetChanged()

                                } else {
                                    // An empty result keeps the old photos and only restores the
                                    // tile removed before opening.
                                    setAddData(selectList)
                                    imgAdapter.notifyDataSetChanged()
                                }
                            }

                            override fun onCancel() {
                                // Cancelling does the same, restoring the tile stripped before the
                                // picker opened.
                                setAddData(selectList)
                                imgAdapter.notifyDataSetChanged()
                            }
                        })
                }
                R.id.item_delete -> {
                    // Removes the tapped photo. With a tile present, e.g. [a, b, c, +] minus b
                    // gives [a, c, +] and setAddData adds nothing; with six photos, deleting one
                    // leaves five with no tile, so one is appended.
                    selectList.removeAt(position)
                    setAddData(selectList)
                    imgAdapter.notifyDataSetChanged()
                }
            }
        }
        // The grid starts with only the add tile.
        selectList.add(LocalMedia().apply { dateAddedTime = -10L })
        imgAdapter.notifyDataSetChanged()
    }

    internal fun setAddData(temp: List<LocalMedia>?) {
        // Appends a placeholder to selectList only while fewer than 6 items exist and the last one
        // is not already a placeholder. For example, [a, b, c] becomes [a, b, c, +], but six
        // photos get no add tile. temp must be non-null; an empty list gets just the placeholder.
        if (temp!!.size < 6 && temp.lastOrNull()?.dateAddedTime != -10L) {
            val localMedia = LocalMedia()
            localMedia.dateAddedTime = -10L
            selectList.add(localMedia)
        }
    }

    /**
     * Removes every placeholder from selectList in place and returns that same list, not a copy,
     * so the picker receives only real photos.
     */
    private fun getRemoveAddBean(): List<LocalMedia> {
        for (bean in selectList.filter { it.dateAddedTime == -10L }) {
            selectList.remove(bean)
        }
        return selectList
    }

    /**
     * 获取准备上传到服务器的集合
     */
    private fun getUploadList() : MutableList<String>{
        // An empty list gives an empty result, which fails the three-photo check on submit.
        if (selectList.isNotEmpty()) {
            return mutableListOf<String>().apply {
                for (bean in selectList.filter { it.dateAddedTime != -10L }) {
                    // Items with a positive duration use realPath. Images use compressPath if it
                    // has more than three characters and fall back to realPath otherwise, e.g. a
                    // blank compressPath gives realPath.
                    if (bean.duration > 0L) {
                        add(bean.realPath) //视频，复制原地址就行了
                    } else {
                        if (!bean.compressPath.isNullOrBlank() && bean.compressPath.length>3) {
                            add(bean.compressPath)
                        } else {
                            add(bean.realPath) //有可能图片不会被压缩，复制原地址
                        }
                    }
                }
            }
        }else return  mutableListOf()
    }

    /**
     * 上传文件用
     */
    internal var mCircleProgressDialog: CircleProgressDialog? = null
    /**
     * The dialog is built on first use and then reused, so every submit attempt shows the same
     * instance.
     */
    private fun showCircleProgressDialog() {
        if (mCircleProgressDialog == null) {
            mCircleProgressDialog = CircleProgressDialog(this)
        }
        mCircleProgressDialog?.show("上传")
    }

    fun dismissCircleProgressDialog() {
        mCircleProgressDialog?.dismiss()
    }

    /**
     * Binds each search result's name and address text into the suggestion row.
     */
    inner class Adapter(model: MutableList<AddressSearchBean>) :
        BaseQuickAdapter<AddressSearchBean, BaseViewHolder>(R.layout.item_address_search, model) {

        override fun convert(helper: BaseViewHolder, model: AddressSearchBean) {
            helper.getView<TextView>(R.id.item_title).text = model.name
            helper.getView<TextView>(R.id.item_content).text = model.address
        }
    }

}
