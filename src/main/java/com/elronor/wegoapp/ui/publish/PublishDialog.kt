/*
 * Shows a bottom-anchored dialog with a close button and two choices, and reports taps through
 * ItemClickListener. The init block sets the layout and window styling, then wires three click
 * handlers. Each handler calls the listener first and then dismissDialog. showDialog and
 * dismissDialog act only while the Activity behind the context is alive, and only when the shown
 * state would actually change.
 */
package com.elronor.wegoapp.ui.publish

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.elronor.wegoapp.R

class PublishDialog(
    private val context0: Context,
    private val onClickListener: ItemClickListener
) : Dialog(context0, R.style.sdkr_BaseDialogStyle) {
    private val TAG = "BottomMenuDialog"


    init {
        // 设置内容视图布局
        setContentView(R.layout.dialog_publish)
        val window = window
        if (window != null) {
            // 设置背景为透明色
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 设置昏暗度为0.6
            window.setDimAmount(0.6f)
            // 设置窗口动画
            window.setWindowAnimations(R.style.sdkr_animBottomWithDecelerate)
            // 设置宽度为屏宽
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 设置居底
            window.setGravity(Gravity.BOTTOM)
        }

        // Close calls cancelClick, whose default body does nothing, and then dismisses the dialog.
        findViewById<ImageView>(R.id.dialog_publish_close).setOnClickListener {
            if (onClickListener != null) {
                onClickListener.cancelClick()
                dismissDialog()
            }
        }

        // itemClick gets position 0 from the info button and 1 from the works button.
        findViewById<TextView>(R.id.dialog_publish_bt_info).setOnClickListener {
            onClickListener.itemClick(0)
            dismissDialog()
        }

        findViewById<TextView>(R.id.dialog_publish_bt_works).setOnClickListener {
            onClickListener.itemClick(1)
            dismissDialog()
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

    /**
     * Walks to the Activity behind the context and returns true only if one exists that is neither
     * finishing nor destroyed. This keeps show and dismiss from running against a dead Activity.
     */
    private fun isActivityAlive(): Boolean {
        return context != null && scanForActivity(context) != null && !scanForActivity(context)!!.isFinishing && !scanForActivity(context)!!.isDestroyed
    }

    /**
     * Unwraps ContextWrapper layers through baseContext, calling itself, until it reaches an
     * Activity. It returns null for a null context or for any other kind of context.
     */
    private fun scanForActivity(cont: Context?): Activity? {
        if (cont == null)
            return null
        return if (cont is Activity)
            cont
        else if (cont is ContextWrapper)
            scanForActivity(cont.baseContext)
        else null
    }


    //------------------------------------- 常用接口 --------------------------------------------


    interface ItemClickListener {

        /**
         * 点击事件
         *
         * @param position
         */
        fun itemClick(position: Int)

        /**
         * 取消
         */
        fun cancelClick() {}
    }


}
