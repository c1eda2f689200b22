/*
 * Shows a dialog that loads classification groups from the server, pre-selects the sub-items whose
 * ids the caller passed in, and lists them in a RecyclerView through AuthTypeAdapter. The init
 * block sets up the window and views and then calls getData, so the request starts as soon as the
 * dialog is constructed, before showDialog. getData refills the shared list, which the adapter
 * renders. When the confirm button is pressed, getTypeContent and getTypeIds read that same list
 * and hand the result to the listener. showDialog and dismissDialog only act while the host
 * activity is neither finishing nor destroyed.
 */
package com.elronor.wegoapp.ui.my.userinfo.account

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mt.ihttp.IHttp
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.AuthTypeBean
import com.elronor.wegoapp.ui.dialog.base.BaseDialog
import com.elronor.wegoapp.ui.my.userinfo.account.adapter.AuthTypeAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import mehdi.sakout.fancybuttons.FancyButton

class AuthTypeDialog(private val context0: Context, private val ids: List<Int>, private val onDialogBtnClickListener: DialogBtOnClickListener) :
    BaseDialog(context0) {
    /**
     * getData clears and refills this list in place rather than assigning a new one, because the
     * adapter and both getters use this reference.
     */
    private var list = mutableListOf<AuthTypeBean>()
    private val adapter by lazy { AuthTypeAdapter(list) }

    init {
        setContentView(R.layout.dialog_auth_type)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setDimAmount(0.6f)
        window!!.setWindowAnimations(R.style.sdkr_animScale)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<TextView>(R.id.dialog_title).text = "选择分类"
        findViewById<ImageView>(R.id.dialog_close).setOnClickListener {
            dismissDialog()
        }
        findViewById<FancyButton>(R.id.fancy_bt).setOnClickListener {
            // Both values come from the isSel flags in list at the moment of the click, and the
            // dialog closes only after sureClick returns.
            onDialogBtnClickListener.sureClick(getTypeContent(), getTypeIds())
            dismissDialog()
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)//关闭下拉刷新
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)//关闭上拉加载
        findViewById<RecyclerView>(R.id.dialog_rv).layoutManager = LinearLayoutManager(context0)
        findViewById<RecyclerView>(R.id.dialog_rv).adapter = adapter
        getData()
    }

    private fun getData() {
        GlobalScope.launch(Dispatchers.IO) {
            val iRequest = IHttp.getInstance().createRequest()
            iRequest.executeTest2({ retrofit, requestBody ->
                val service = retrofit.create(ApiService::class.java)
                service.getAuthType(requestBody)
            }, { result ->
                list.clear()
                // A null data field becomes an empty list, so the dialog then shows no rows
                // instead of failing.
                list.addAll(result.data ?: ArrayList())
                // mark the ids passed in by the caller as selected
                if (ids.isNotEmpty()) {
                    // Marks every sub-item whose id appears in ids. For example, ids [3, 7]
                    // against sub-items 3 and 5 sets only item 3; an id with no match is ignored.
                    list.forEach { outBean ->
                        outBean.subClassifications.forEach { bean ->
                            ids.forEach { number ->
                                if (bean.id == number) {
                                    bean.isSel = true
                                }
                            }
                        }
                    }
                }

                adapter.notifyDataSetChanged()
            }, {
                // Posting through the RecyclerView runs the toast and the dismissal on that view's
                // thread instead of the IO thread.
                findViewById<RecyclerView>(R.id.dialog_rv).post {
                    Toast.makeText(context0, "分类加载失败", Toast.LENGTH_SHORT).show()
                    dismissDialog()
                }
            })
        }
    }

    private fun getTypeContent(): String {
        var typeContent = ""
        list.forEach { outBean ->
            outBean.subClassifications.filter { it.isSel }.forEach {
                typeContent += "${it.classificationName}，"
            }
        }
        // Each name is followed by a full-width comma, so this drops the last one: "A，B，" becomes
        // "A，B".
        return if (typeContent.isNotBlank()) {
            typeContent.substring(0, typeContent.length - 1)
        } else {
            ""
        }
    }

    private fun getTypeIds(): List<Int> {
        val idsList = mutableListOf<Int>()
        list.forEach { outBean ->
            outBean.subClassifications.filter { it.isSel }.forEach {
                // A selected sub-item with a null id is reported as 0.
                idsList.add(it.id ?: 0)
            }
        }
        return idsList
    }

    fun showDialog() {
        if (isActivityAlive && !isShowing) {
            show()
        }
    }

    fun dismissDialog() {
        if (isActivityAlive && isShowing) {
            dismiss()
        }
    }

    val isActivityAlive: Boolean
        get() {
            // The dialog's own context property is checked here, not context0.
            if (context == null || scanForActivity(context) == null) return false
            return !(scanForActivity(context)!!.isFinishing || scanForActivity(context)!!.isDestroyed)
        }

    /**
     * Recursively unwraps ContextWrapper base contexts until it reaches an Activity, or returns
     * null if the chain ends without one.
     */
    private fun scanForActivity(cont: Context?): Activity? {
        if (cont == null) return null else if (cont is Activity) return cont else if (cont is ContextWrapper) return scanForActivity(
            cont.baseContext
        )
        return null
    }

    interface DialogBtOnClickListener {
        fun sureClick(typeContent: String, typeIds: List<Int>)

        /**
         * This is a default no-op, and this dialog never calls it.
         */
        fun cancelClick() {}
    }

}
