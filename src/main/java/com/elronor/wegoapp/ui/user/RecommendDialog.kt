/*
 * Shows the recommendations for one account in a paged dialog that can be dismissed. The
 * constructor styles the window, connects the RecyclerView to the adapter and requests page one,
 * and each load-more pull requests the next page. getData posts a JSON RecommendParamsBean through
 * IHttp on an IO coroutine, then fills the shared list and ends the refresh layout's loading
 * state. showDialog and dismissDialog act only while the hosting Activity is neither finishing nor
 * destroyed.
 */
package com.elronor.wegoapp.ui.user

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.result.ApiResult
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.PageInfo
import com.elronor.wegoapp.net.bean.RecommendBean
import com.elronor.wegoapp.net.bean.RecommendParamsBean
import com.elronor.wegoapp.ui.dialog.base.BaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecommendDialog(
    private val context0: Context,
    private val accountId: Int
    ) : BaseDialog(context0) {

    /**
     * This list is handed to the adapter on first use, and getData changes it in place before
     * calling notifyDataSetChanged.
     */
    var list = mutableListOf<RecommendBean>()

    private val adapter by lazy {
        RecommendAdapter(list)
    }

    var pageSize = 10
    /**
     * The page index starts at 1. It is reset on refresh, raised before each load-more and lowered
     * again on failure, so a failed pull after page 2 asks for page 3 and falls back to 2.
     */
    var pageNum = 1

    init {
        setContentView(R.layout.dialog_recommend)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setDimAmount(0.6f)
        window!!.setWindowAnimations(R.style.sdkr_animScale)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<ImageView>(R.id.dialog_close).setOnClickListener {
            dismissDialog()
        }
        // Pull-to-refresh is turned off, so the only later loads come from load-more.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener{
            getData(false,accountId)
        }
        findViewById<RecyclerView>(R.id.dialog_rv).layoutManager = LinearLayoutManager(context0)
        findViewById<RecyclerView>(R.id.dialog_rv).adapter = adapter
        // Page one is fetched as soon as the dialog is built, before showDialog is called.
        getData(true,accountId)
    }

    private fun getData(isRefresh: Boolean, accountId: Int) {
        if(isRefresh){
            pageNum = 1
        }else{
            pageNum += 1
        }
        GlobalScope.launch(Dispatchers.IO) {
            IHttp.getInstance()
                .createRequest()
                .params(Gson().toJson(RecommendParamsBean(accountId,PageInfo(false,pageNum,pageSize))))
                .executeTest2(
                { retrofit, body ->
                    retrofit.create(ApiService::class.java).getRecommend(body)
                },
                success = { result: ApiResult.Success<ArrayList<RecommendBean>> ->
                    this@RecommendDialog.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    if(isRefresh){
                        // A refresh replaces the current rows instead of adding to them.
                        list.clear()
                    }else{
                        // Only an empty load-more page ends paging, so an empty first page leaves
                        // load-more enabled.
                        if(result.data?.size==0){
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                        }
                    }
                    list.addAll(result.data ?: arrayListOf())
                    adapter.notifyDataSetChanged()
                },
                error = { error: ApiResult.Error ->
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
                    if(!isRefresh){
                        // This undoes the increment so the next pull retries the same page.
                        pageNum -= 1
                    }
                    ToastUtils.showShort(error.message)
                }
            )
        }
    }

    fun showDialog() {
        if (isActivityAlive() && !this.isShowing) {
            this.show()
        }
    }

    fun dismissDialog() {
        if (isActivityAlive() && this.isShowing) {
            this.dismiss()
        }
    }

    fun isActivityAlive(): Boolean {
        // Each check walks the context chain again through scanForActivity, and if no Activity is
        // found, the show and dismiss calls do nothing.
        return (context != null) && (scanForActivity(context) != null)
                && !scanForActivity(context)!!.isFinishing
                && !scanForActivity(context)!!.isDestroyed
    }

    // Unwraps ContextWrapper layers to find the hosting Activity, if any
    private fun scanForActivity(cont: Context?): Activity? {
        if (cont == null) return null else if (cont is Activity) return cont else if (cont is ContextWrapper) return scanForActivity(
            cont.baseContext
        )
        return null
    }
}
