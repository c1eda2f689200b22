package com.elronor.wegoapp

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.URLConstants
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.result.ApiResult
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MyApplication : Application() {

    /** The code the server answers when the token is missing or expired (CacheAccountUtil.checkLoginIn). */
    val errorCode: String = "401"

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        // Every list's pull-to-refresh and load-more need a header and a footer to run their listeners
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        // The setting "wegoapp.server" (e.g. http://127.0.0.1:8080) points every request at another server;
        // unset, the code's own URLs are used.
        IHttp.getInstance().init(this, URLConstants.apiUrl, System.getProperty(SERVER_SETTING)) {
            mapOf("token" to CacheAccountUtil.getToken())
        }
    }

    /** Reports how long work [worksId] was watched ([time] ms; -1 for a work of images). */
    fun uploadVideoTime(worksId: Int, time: Long) {
        GlobalScope.launch {
            IHttp.getInstance().createRequest()
                .params(Gson().toJson(mapOf("worksId" to worksId, "time" to time)))
                .executeTest2({ retrofit, body -> retrofit.create(ApiService::class.java).viewsStatistic(body) },
                    { _: ApiResult.Success<String> -> }, { _: ApiResult.Error -> })
        }
    }

    companion object {
        const val SERVER_SETTING = "wegoapp.server"
        private lateinit var instance: MyApplication

        @JvmStatic
        fun getInstance(): MyApplication = instance
    }
}
