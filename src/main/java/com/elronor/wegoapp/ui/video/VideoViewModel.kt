/*
 * Sends the video screen's network requests through IHttp and reports their results as observable
 * events. Each request loads a paged works list, adds a comment or fetches share data. Each method
 * turns its parameters into JSON with Gson and passes that body to the matching ApiService call
 * inside executeTest2. On success, each method writes the response to its own SingleLiveEvent. All
 * requests run in viewModelScope, so they are cancelled when the view model is cleared. Failures
 * show a toast, and only the works list also posts to onErr.
 */
package com.elronor.wegoapp.ui.video

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.base.BaseResponse
import com.mt.ihttp.base.ErrorMsg
import com.elronor.wegoapp.base.BaseViewModel
import com.elronor.wegoapp.base.RefreshTagModel
import com.elronor.wegoapp.base.SingleLiveEvent
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.PageInfo
import com.elronor.wegoapp.net.bean.ShareBean
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.net.bean.WorksParamsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoViewModel(
    context: Application,
) : BaseViewModel(context) {
    /**
     * Page size sent in every works request's PageInfo; it is mutable, so a change applies from
     * the next getWorksData call.
     */
    var pageSize = 10
    /**
     * Carries the works list tagged 0 for a refresh or 1 for an appended page, so the observer
     * knows whether to replace or extend its list.
     */
    val onGetVideoListSuccess = SingleLiveEvent<RefreshTagModel<List<WorksBean>>>()
    /**
     * Emits the list position passed to addComment, not any server data, so the UI can update that
     * row.
     */
    val onAddCommentSuccess = SingleLiveEvent<Int>()
    val onGetShareSuccess = SingleLiveEvent<ShareBean>()

    /**
     * 获取作品列表
     * @param isRefresh Boolean
     * @param classificationCode String
     * @param regionCode String?
     * @param scope Int? 为 -1 时只按分类查询
     * @param worksOrderType Int?
     * @param pageNum0 Int?
     */
    fun getWorksData(
        isRefresh: Boolean,
        classificationCode: String,
        regionCode: String?,
        scope: Int?,
        worksOrderType: Int?,
        pageNum0: Int? = -1
    ) {
        // Runs on the IO dispatcher, unlike addComment and getShare, which use the scope's default
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            // When scope is -1, only the classification code and page info are sent; regionCode,
            // scope and worksOrderType are ignored and the bean's defaults apply.
            IHttp.getInstance().createRequest().params(
                if (scope == -1) Gson().toJson(
                    WorksParamsBean(
                        classificationCode,
                        pageInfo = PageInfo(false, pageNum0, pageSize)
                    )
                ) else Gson().toJson(
                    WorksParamsBean(
                        classificationCode, regionCode, scope, worksOrderType,
                        PageInfo(false, pageNum0, pageSize)
                    )
                )
            )
                .executeTest2(getRetrofit = { retrofit, body ->
                    retrofit.create(ApiService::class.java).getWorks(body)
                }, success = { _, data ->
                    if (isRefresh) {
                        // A null data field becomes an empty list, so observers never receive
                        // null.
                        onGetVideoListSuccess.value = RefreshTagModel(0, data.data ?: ArrayList())
                    } else {
                        onGetVideoListSuccess.value = RefreshTagModel(1, data.data ?: ArrayList())
                    }
                }, error = { _, errorMsg ->
                    onErr.value = ErrorMsg(errorMsg.code, errorMsg.message)
                    ToastUtils.showShort(errorMsg.message)
                })
        }
    }

    fun addComment(comment: String, worksId: Int, position: Int) {
        viewModelScope.launch {
            // The body is a two-key JSON map, comment and worksId.
            IHttp.getInstance().createRequest().params(
                Gson().toJson(
                    mapOf(
                        "comment" to comment,
                        "worksId" to worksId
                    )
                )
            ).executeTest2(getRetrofit = { retrofit, body ->
                retrofit.create(ApiService::class.java).addComment(body)
            }, success = { _, _ ->
                onAddCommentSuccess.value = position
            }, error = { _, errorMsg ->
                ToastUtils.showShort(errorMsg.message)
            })
        }
    }

    /**
     * Success forwards data.data as-is, which may be null if the response has none.
     */
    fun getShare(worksId: Int) {
        viewModelScope.launch {
            IHttp.getInstance().createRequest().params(
                Gson().toJson(
                    mapOf(
                        "worksId" to worksId
                    )
                )
            ).executeTest2(getRetrofit = { retrofit, body ->
                retrofit.create(ApiService::class.java).getShare(body)
            }, success = { _, data ->
                onGetShareSuccess.value = data.data
            }, error = { _, errorMsg ->
                ToastUtils.showShort(errorMsg.message)
            })
        }
    }
}
