/*
 * Shows a cancelable dialog that lists promotion-scope options fetched from a dictionary request,
 * and passes the tapped option to a listener. Construction sets up the window and RecyclerView,
 * then starts the request. On success the shared list is refilled and the adapter is refreshed. On
 * failure a toast is shown. Tapping a row sends that list entry to sureClick and then dismisses
 * the dialog. showDialog and dismissDialog act only while an Activity behind the dialog's context
 * is neither finishing nor destroyed.
 */
package com.elronor.wegoapp.ui.my.service.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.result.ApiResult
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.CommonBean
import com.elronor.wegoapp.ui.dialog.base.BaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PromotionScopeDialog(
    private val context0: Context,
    private val pageType: Int,//0-作品1-资讯
    private val onDialogBtnClickListener: DialogBtOnClickListener
) : BaseDialog(context0) {

    /**
     * getData fills this list in place, and a click reads it by position, so it must stay the same
     * instance the adapter was built with.
     */
    internal var list: MutableList<CommonBean> = arrayListOf()
    internal val adapter: PromotionScopeAdapter by lazy { PromotionScopeAdapter(list) }

    init {
        setContentView(R.layout.dialog_promotion_scope)
        getWindow()!!.setBackgroundDrawable(ColorDrawable(0)) //设置window背景
        getWindow()!!.setDimAmount(0.6f) //设置背景灰色程度
        getWindow()!!.setWindowAnimations(R.style.sdkr_animScale) //设置窗口弹出动画
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<ImageView>(R.id.dialog_close).setOnClickListener { dismissDialog() }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        findViewById<RecyclerView>(R.id.dialog_rv).layoutManager = LinearLayoutManager(context0)
        findViewById<RecyclerView>(R.id.dialog_rv).adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            if (onDialogBtnClickListener != null) {
                onDialogBtnClickListener.sureClick(list[position])
                dismissDialog()
            }
        }
        // Runs last in init, after the adapter is attached, so the refresh on success reaches the
        // RecyclerView.
        getData()
    }

    /**
     * 获取数据
     */
    private fun getData() {
        //网络请求：获取数据
        GlobalScope.launch(Dispatchers.IO) {
            val params = mutableMapOf<String, Any?>()
            // A pageType of 0 requests WORKS_PROMOTION_FEE; 1 or any other value requests
            // INFO_PROMOTION_FEE.
            params["dictionaryCode"] = if (pageType == 0) "WORKS_PROMOTION_FEE" else "INFO_PROMOTION_FEE"
            IHttp.getInstance()
                .createRequest()
                .params(Gson().toJson(params))
                .executeTest2(
                    { retrofit, body -> retrofit.create(ApiService::class.java).getItemList(body) },
                    { result: ApiResult.Success<ArrayList<CommonBean>> ->
                        list.clear()
                        // A null data field leaves the list empty after the clear, so no rows are
                        // shown.
                        result.data?.let { list.addAll(it) }
                        adapter.notifyDataSetChanged()
                    },
                    { Toast.makeText(context0, "获取数据失败", Toast.LENGTH_SHORT).show() }
                )
        }
    }

    fun showDialog() {
        if (isActivityAlive() && !isShowing) {
            show()
        }
    }

    fun dismissDialog() {
        if (isActivityAlive() && isShowing) {
            dismiss()
        }
    }

    fun isActivityAlive(): Boolean {
        // Uses the dialog's own context. For example, a ContextThemeWrapper around an Activity
        // resolves to that Activity, while a context with no Activity behind it yields false.
        return context != null && scanForActivity(context)?.let { !it.isFinishing && !it.isDestroyed } ?: false
    }

    /**
     * Follows baseContext through nested ContextWrapper layers until it finds an Activity, or
     * returns null when it reaches a context that is not a wrapper.
     */
    private fun scanForActivity(cont: Context?): Activity? {
        return when (cont) {
            null -> null
            is Activity -> cont
            is ContextWrapper -> scanForActivity(cont.baseContext)
            else -> null
        }
    }

    interface DialogBtOnClickListener {
        fun sureClick(bean: CommonBean)
        /**
         * The empty default means implementers only need to provide sureClick.
         */
        fun cancelClick() {}
    }
}
