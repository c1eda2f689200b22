/*
 * A full-width dialog anchored to the bottom of the screen that lists BottomMenuModel rows above a
 * cancel label, reports the tapped row or the cancel tap to an ItemClickListener, and then closes
 * itself. The init block inflates the layout, styles the window, sets up the cancel label and
 * binds the RecyclerView, so the dialog is fully built before showDialog is called. Both click
 * paths end in dismissDialog, which, like showDialog, does nothing unless an Activity that is
 * still alive is found behind the dialog's context.
 */
package com.elronor.wegoapp.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wegoapp.R

/**
 * 底部菜单选择弹窗
 */
class BottomMenuDialog(
    private val list: MutableList<BottomMenuModel>,
    private val context0: Context,
    private val onClickListener: ItemClickListener,
    private val cancelStr: String = "取消",
    private val cancelSize: Float = 14f,
    private val cancelColor: Int = R.color.sdkr_text_gray
) : Dialog(context0, R.style.sdkr_BaseDialogStyle) {
    private val TAG = "BottomMenuDialog"

    interface ItemClickListener {
        //model->当前选择的条目的的model
        //position->当前选择的条目的position
        fun itemClick(model: BottomMenuModel, position: Int)

        //取消点击
        fun cancelClick() {}
    }

    /**
     * Built on first access inside initRecyclerView and backed by the same list instance the
     * caller passed in.
     */
    private val adapter: Adapter by lazy {
        Adapter(list)
    }

    init {
        setContentView(R.layout.cb_dialog_bottom_menu)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.6f)
            setWindowAnimations(R.style.sdkr_animBottomWithDecelerate)
            // Width MATCH_PARENT, height WRAP_CONTENT and BOTTOM gravity together make a sheet as
            // wide as the screen whose height follows the number of rows.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        findViewById<TextView>(R.id.dialog_bottom_menu_cancel).text = cancelStr
        // cancelColor is a color resource id and is resolved through resources here, so passing a
        // raw ARGB value would not work.
        findViewById<TextView>(R.id.dialog_bottom_menu_cancel).setTextColor(context0.resources.getColor(cancelColor))
        findViewById<TextView>(R.id.dialog_bottom_menu_cancel).textSize = cancelSize
        findViewById<TextView>(R.id.dialog_bottom_menu_cancel).setOnClickListener {
            onClickListener?.apply {
                // The cancel callback runs before the dialog is dismissed, and its default body is
                // empty.
                cancelClick()
                dismissDialog()
            }
        }
        initRecyclerView()
    }

    /**
     *初始化列表
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context0)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // The model is looked up by position from the adapter, and itemClick runs before
        // dismissDialog.
        adapter.setOnItemClickListener { adapter, view, position ->
            val model = adapter.getItem(position) as BottomMenuModel
            onClickListener?.itemClick(model, position)
            dismissDialog()
        }

    }


    inner class Adapter(model: MutableList<BottomMenuModel>) :
        BaseQuickAdapter<BottomMenuModel, BaseViewHolder>(R.layout.cb_item_bottom_menu, model) {
        /**
         * titleColor and contentColor are resource ids, resolved through context0 when each row is
         * bound.
         */
        override fun convert(helper: BaseViewHolder, model: BottomMenuModel) {
            helper.getView<TextView>(R.id.item_title).text = model.title
            helper.getView<TextView>(R.id.item_title)
                .setTextColor(context0.resources.getColor(model.titleColor))
            helper.getView<TextView>(R.id.item_title).textSize = model.titleSize
            // Blank content, such as "" or "  ", hides the second line with GONE. The other branch
            // sets VISIBLE again because rows are reused, so a row hidden earlier would otherwise
            // stay hidden.
            if (model.content.isNotBlank()) {
                helper.getView<TextView>(R.id.item_content).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.item_content).text = model.content
                helper.getView<TextView>(R.id.item_content)
                    .setTextColor(context0.resources.getColor(model.contentColor))
                helper.getView<TextView>(R.id.item_content).textSize = model.contentSize
            } else {
                helper.getView<TextView>(R.id.item_content).visibility = View.GONE
            }
        }

    }


    fun showDialog() {
        if (!isActivityAlive()) return
        // The isShowing checks make repeated calls to showDialog or dismissDialog harmless.
        if (!isShowing) {
            show()
        }
    }

    fun dismissDialog() {
        if (!isActivityAlive()) return
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * 判断Activity是否存活
     *
     * @return true:存活 false:已结束或已销毁
     */
    private fun isActivityAlive(): Boolean {
        // Returns false when no Activity is found in the context's wrapper chain, or when that
        // Activity is finishing or destroyed.
        return !(context == null || (scanForActivity(context) == null || scanForActivity(context)!!
            .isFinishing || scanForActivity(context)!!.isDestroyed))
    }

    /**
     * Unwraps ContextWrapper layers recursively until it reaches an Activity. A theme wrapper
     * around an Activity resolves in one step, while a chain with no Activity returns null.
     */
    private fun scanForActivity(cont: Context?): Activity? {
        return when (cont) {
            null -> null
            is Activity -> cont
            is ContextWrapper -> scanForActivity(cont.baseContext)
            else -> null
        }
    }

    /**
     * Describes one row. title and content are mutable, and blank content shows only the title.
     */
    class BottomMenuModel @JvmOverloads constructor(
        //标题
        var title: String = "",
        //内容描述
        var content: String = "",
        //标题文字颜色
        val titleColor: Int = R.color.sdkr_color_black333,
        //标题文字大小
        val titleSize: Float = 15f,
        //内容描述文字颜色
        val contentColor: Int = R.color.sdkr_text_gray,
        //内容描述文字大小
        val contentSize: Float = 12f,
        //当前条目有个标示值，用来标示哪个条目被选中了
        val mark: String = "0",
        //是否可用
        val isEnable: Boolean = true
    )

}
