/*
 * Shows the user's profile and lets them change the avatar, nickname, sex, description, labels and
 * phone binding. Each onResume asks the view model for user info, and the onGetUserInfoSuccess
 * observer fills the screen from it. An avatar change goes from gallery pick to a local circle
 * preview, then an upload, then viewModel.setAvatar. tagIsRefreshAvatar stops the observer from
 * replacing that preview while this happens. Nickname and description go to their edit screens as
 * extras taken from the shown text, sex is set directly from a bottom menu, and error codes are
 * passed to CacheAccountUtil.checkLoginIn.
 */
package com.elronor.wegoapp.ui.my.userinfo

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ToastUtils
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
import com.elronor.wegoapp.ui.dialog.BottomMenuDialog
import com.elronor.wegoapp.ui.dialog.BottomMenuDialog.BottomMenuModel
import com.elronor.wegoapp.ui.my.userinfo.viewmodel.UserInfoViewModel
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import com.elronor.wegoapp.utils.http.UploadUtil
import com.elronor.wegoapp.utils.image.ImageFileCompressEngine
import com.elronor.wegoapp.utils.picsel.GlideEngine

/**
 * 个人信息页
 */
class UserInfoActivity : BaseActivity() {

    private val viewModel by lazy  { getViewModel(UserInfoViewModel::class.java) }
    //针对头像的值未刷新的情况,使用此标志位不刷新头像
    private var tagIsRefreshAvatar = true

    override fun setLayoutId(): Int =  R.layout.activity_userinfo

    /**
     * Fetching again on every resume lets edits made in the nickname, description, label and phone
     * screens show up when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getUserInfo()
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // Pads the placeholder view by the status bar height so the page content starts below the
        // immersive status bar.
        ImmersionBar.setTitleBar(this, findViewById(R.id.view_placeholder))





        findViewById<LinearLayout>(R.id.userinfo_avatar_layout).setOnClickListener {

            // Only one image can be picked, and it goes through ImageFileCompressEngine, which is
            // where the compressPath used below comes from.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setCompressEngine(ImageFileCompressEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        // A null or empty result leaves both the avatar and the flag unchanged.
                        if (result!=null && result.isNotEmpty()){
                            getImageLoader().loadCircle(
                                findViewById<ImageView>(R.id.userinfo_avatar_img),
                                result[0]!!.compressPath,
                                null,
                                com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
                                com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
                                CacheType.LOCAL2MEMORY,
                                ScaleType.CIRCLE_CROP,
                                0
                            )
                            //手动设置图片，不走viewModel.onGetUserInfoSuccess的监听刷新头像
                            tagIsRefreshAvatar = false
                            // On success the first returned file entry becomes the new avatar. The
                            // flag stays false afterwards, so later fetches in this activity keep
                            // the local preview. On failure the flag is reset and user info is
                            // fetched again, so the server's avatar replaces the preview.
                            UploadUtil().startUploadList(
                                arrayListOf(result[0]!!.compressPath),
                                fileKey = "files",type = "pic",
                                successBlock = { fileList->
                                    viewModel.setAvatar(fileList[0])
                                },
                                errorBlock = {fileList,errMsg ->
                                    ToastUtils.showShort("上传失败")
                                    tagIsRefreshAvatar = true
                                    viewModel.getUserInfo()
                                },
                                progress = {fileSize,fileCurSize,curSize,totalSize ->}
                            )


                        }
                    }

                    // Cancelling the picker changes nothing.
                    override fun onCancel() {

                    }
                })


        }
        findViewById<LinearLayout>(R.id.userinfo_nickname_layout).setOnClickListener { 
            startActivity(Intent(this,EditNicknameActivity::class.java).apply {
                // The edit screen receives whatever nickname is shown right now, not a fresh value
                // from the server.
                putExtra("nickName",findViewById<TextView>(R.id.userinfo_nickname_t).text.toString())
            })
        }
        findViewById<LinearLayout>(R.id.userinfo_sex_layout).setOnClickListener {
            val menuList = arrayListOf(
                BottomMenuModel("男"),
                BottomMenuModel("女"),
            )
            BottomMenuDialog(menuList,this,object : BottomMenuDialog.ItemClickListener{
                override fun itemClick(model: BottomMenuModel, position: Int) {
                    // The server codes are "1" for 男 and "2" for 女, the same numbers the observer
                    // maps back. The label is set straight away, and onSetSexSuccess only shows a
                    // toast.
                    when(model.title){
                        "男"->{
                            viewModel.setSex("1")
                            findViewById<TextView>(R.id.userinfo_sex_t).text = "男"

                        }
                        "女" ->{
                            viewModel.setSex("2")
                            findViewById<TextView>(R.id.userinfo_sex_t).text = "女"

                        }
                    }
                }

                // Dismissing the menu leaves the sex unchanged.
                override fun cancelClick() {
                    
                }
            }).showDialog()
        }
        findViewById<LinearLayout>(R.id.userinfo_desc_layout).setOnClickListener {
            startActivity(Intent(this,EditDescActivity::class.java).apply {
                putExtra("desc",findViewById<TextView>(R.id.userinfo_desc_t).text.toString())
            })
        }
        findViewById<LinearLayout>(R.id.userinfo_tag_layout).setOnClickListener {
            startActivity(Intent(this, LabelActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.userinfo_phone_layout).setOnClickListener {
            startActivity(Intent(this,PhoneBindActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.userinfo_binding_layout).setOnClickListener {
            // This row only shows a toast and opens no screen.
            ToastUtils.showShort("第三方账号绑定")
        }

        findViewById<ImageView>(R.id.top_back).setOnClickListener {
            finish()
        }

    }

    override fun getData(isRefresh: Boolean) {



    }

    override fun initViewModelListener() {
        viewModel.onGetUserInfoSuccess.observe(this, Observer {
            if (it!=null){
                // While the flag is false, a refresh updates every field except the avatar image.
                if (tagIsRefreshAvatar){
                    getImageLoader().loadCircle(
                        findViewById<ImageView>(R.id.userinfo_avatar_img),
                        it.avatarUrl,
                        null,
                        com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
                        com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
                        CacheType.LOCAL2MEMORY,
                        ScaleType.CIRCLE_CROP,
                        0
                    )
                }
                findViewById<TextView>(R.id.userinfo_nickname_t).text = it.nickname
                // Any value other than 1 or 2, for example 0, is shown as 未知.
                findViewById<TextView>(R.id.userinfo_sex_t).text = when(it.sex){
                    1->{
                         "男"
                    }
                    2->{
                        "女"
                    }
                    else->{
                        "未知"
                    }
                }
                findViewById<TextView>(R.id.userinfo_desc_t).text = it.profile
                // A null labelList is treated as empty, which gives an empty label text.
                findViewById<TextView>(R.id.userinfo_tag_t).text = getLabelString(it.labelList?: arrayListOf())
                findViewById<TextView>(R.id.userinfo_phone_t).text = it.phone

            }
        })

        viewModel.onSetAvatarSuccess.observe(this, Observer {
            ToastUtils.showShort("修改成功")
        })
        viewModel.onSetSexSuccess.observe(this, Observer {
            ToastUtils.showShort("修改成功")
        })


        // Every error's code is handed to checkLoginIn together with this activity.
        viewModel.onErr.observe(this, Observer {
            CacheAccountUtil.checkLoginIn(this,it.code)
        })


    }




    /**
     * 拼接数组列表的label
     * @param newList List<String>
     * @return String
     */
    private fun getLabelString(newList:  List<String> ): String {
        // Builds "item," for each label and then drops the final character. For example, ["a","b"]
        // becomes "a,b," and then "a,b". An empty list skips the trimming, which would otherwise
        // call substring(0, -1), and returns "".
        var labelString = ""
        if (newList.isNotEmpty()) {
            newList.forEach {
                labelString = labelString + it + ","
            }
            labelString = labelString.substring(0, labelString.length - 1)
        }
        return labelString
    }
}
