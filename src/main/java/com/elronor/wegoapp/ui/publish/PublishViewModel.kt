/*
 * Sends the publish screen's requests and reports their results. Each request is a Gson-serialized
 * map of fields passed to IHttp's executeTest2 with three blocks: one that builds the ApiService
 * call, one for success and one for errors. Results come back through two SingleLiveEvent fields,
 * and failures go to onErr and a short toast. getTabData fetches classification tabs,
 * generateMenuData turns them into bottom menu entries, and getMediaType sorts picked media into
 * image or video.
 */
package com.elronor.wegoapp.ui.publish

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.mt.ihttp.IHttp
import com.mt.ihttp.base.ErrorMsg
import com.elronor.wegoapp.base.BaseViewModel
import com.elronor.wegoapp.base.SingleLiveEvent
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.WorkBean
import com.elronor.wegoapp.net.bean.WorkTabBean
import com.elronor.wegoapp.ui.dialog.BottomMenuDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PublishViewModel(context: Application) : BaseViewModel(context) {
    private var gson: Gson = Gson()

    val onPublishSuccess = SingleLiveEvent<WorkBean>()

    /**
     * Pairs a fetched tab list with the parentCode it was requested with, so an observer can tell
     * which request a list answers; a blank parentCode is passed back unchanged.
     */
    data class WorkTabBeanWithType(var workTabBean: List<WorkTabBean>, var parentCode: String)

    val onGetTabSuccess = SingleLiveEvent<WorkTabBeanWithType>()

    fun publish(
        classificationId: String,
        classificationType: String,
        coverImageUrl: String,
        description: String,
        fileUrl: List<String>,
        mediaType: Int,
        duration: Long
    ) {
        Log.d("测试上传", "PublishViewModel-publish")
        viewModelScope.launch(Dispatchers.IO) {
            var builder = IHttp.getInstance()
                .createRequest()
                .params(gson.toJson(mutableMapOf(
                    "classificationId" to classificationId,
                    "classificationType" to classificationType,
                    "coverImageUrl" to coverImageUrl,
                    "description" to description,
                    "fileUrl" to fileUrl,
                    "mediaType" to mediaType
                ).apply {
                    // Duration is sent divided by 1000 and truncated, so 15900 becomes 15; zero or
                    // a negative value leaves the key out of the body entirely.
                    if (duration > 0) {
                        this["duration"] = duration / 1000
                    }
                }))

            builder.executeTest2({ retrofit, requestBody ->
                Log.d("测试上传", "PublishViewModel-retrofit.create")
                val service: ApiService = retrofit.create(ApiService::class.java)
                service.publish(requestBody)
            }, {
                Log.d("测试上传", "PublishViewModel-successBlock")
                onPublishSuccess.value = it.data
            }, {
                onErr.value = ErrorMsg(it.code, it.message)
                ToastUtils.showShort(it.message)
            }
            )
        }
    }

    fun getTabData(type: Int, parentCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var builder = IHttp.getInstance()
                .createRequest()
                .params(
                    Gson().toJson(mutableMapOf<String, Any>(
                        "type" to type
                    ).apply {
                        // A blank parentCode leaves the key out, so the body then carries only
                        // type.
                        if (parentCode.isNotBlank()) {
                            this["parentCode"] = parentCode
                        }
                    })
            )

            builder.executeTest2({ retrofit, requestBody ->
                retrofit.create(ApiService::class.java).getTabForPublish(requestBody)
            }, {
                // A null data field becomes an empty list, so observers always receive a non-null
                // list.
                val list = it.data ?: mutableListOf()
                onGetTabSuccess.value = WorkTabBeanWithType(list, parentCode)
            }, {
                onErr.value = ErrorMsg(it.code, it.message)
                ToastUtils.showShort(it.message)
            }
            )
        }
    }

    fun generateMenuData(list: List<WorkTabBean>): MutableList<BottomMenuDialog.BottomMenuModel> {
        val list1 = mutableListOf<BottomMenuDialog.BottomMenuModel>()
        for (item in list) {
            // A null classificationName becomes an empty label, and the id is kept as text in mark
            // so a selection can be mapped back to its classification.
            list1.add(
                BottomMenuDialog.BottomMenuModel(
                item.classificationName ?: "",
                mark = item.classificationId.toString()
            )
            )
        }

        return list1
    }

    /**
     * 获取媒体类型
     *
     * @return 1为图片，2为视频，列表为空时为0
     */
    fun getMediaType(list: List<LocalMedia>) = if (list.isNotEmpty()) {
        // Only the first item decides, so a mixed list is typed by its first entry: a positive
        // duration there means video.
        if (list[0].duration > 0) {
            2
        } else {
            1
        }
    } else {
        0
    }
}
