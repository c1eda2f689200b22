/*
 * Builds a confirm popup from the layout cb_layout_dialog_gengral, with every view set up once in
 * the init block from the constructor values. Callers usually pick the one- or two-button variant
 * through the companion factories and then call showDialog. Each button click closes the dialog
 * through dismissDialog and then calls the matching listener method with an empty string. Whether
 * the title and content are blank decides the panel height and which text views appear. Showing
 * and dismissing only happen while the context unwraps to an Activity that is neither finishing
 * nor destroyed.
 */
package com.elronor.wegoapp.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.blankj.utilcode.util.ConvertUtils
import com.elronor.wegoapp.R
import com.elronor.wegoapp.ui.dialog.base.BaseDialog
import mehdi.sakout.fancybuttons.FancyButton

/**
 * The color parameters are resource ids, resolved through context0.resources.getColor. The button
 * sizes are truncated to Int, so a sureSize of 14.7f gives text size 14.
 */
class GeneralDialog(
    private val context0: Context,
    private val type: Type,
    private val dialogListener: DialogBtOnClickListener,
    private val sureStr: String = "确认",
    private val sureSize: Float = 14f,//字号
    @ColorRes private val sureColor: Int = R.color.sdkr_text_white,
    private val cancelStr: String = "取消",
    private val cancelSize: Float = 14f,
    @ColorRes private val cancelColor: Int = R.color.sdkr_text_black,
    private val titleStr: String = "",
    @ColorRes private val titleColor: Int = R.color.sdkr_text_black,
    private val titleSize: Float = 16f,
    private val contentStr: String = "",
    @ColorRes private val contentColor: Int = R.color.sdkr_text_black,
    private val contentSize: Float = 14f,
    private val isCanCancel: Boolean = true
) : BaseDialog(context0) {

    companion object {
        /**
         * TYPE_BT1 hides the cancel button and gives the sure button a fixed size instead of its
         * layout weight.
         */
        enum class Type {
            TYPE_BT2, // 双按钮
            TYPE_BT1 // 单按钮
        }

        /**
         * The left text goes to the cancel button and the right text to the sure button. All sizes
         * and colors keep their constructor defaults.
         */
        fun createForTwoButton(
            context: Context,
            title: String,
            content: String,
            leftBtStr: String,
            rightBtStr: String,
            listener: DialogBtOnClickListener,
            isCanCancel: Boolean = true
        ): GeneralDialog {
            return GeneralDialog(
                context,
                Type.TYPE_BT2,
                cancelStr = leftBtStr,
                sureStr = rightBtStr,
                titleStr = title,
                contentStr = content,
                dialogListener = listener,
                isCanCancel = isCanCancel
            )
        }

        /**
         * cancelStr keeps its default here, but that button is hidden for TYPE_BT1.
         */
        fun createForOneButton(
            context: Context,
            title: String,
            content: String,
            rightBtStr: String,
            listener: DialogBtOnClickListener,
            isCanCancel: Boolean = true
        ): GeneralDialog {
            return GeneralDialog(
                context,
                Type.TYPE_BT1,
                sureStr = rightBtStr,
                titleStr = title,
                contentStr = content,
                dialogListener = listener,
                isCanCancel = isCanCancel
            )
        }
    }

    /**
     * 弹窗监听器
     */
    interface DialogBtOnClickListener {
        /**
         * The click handlers in this class always pass "" as inputStr.
         */
        fun sureClick(inputStr: String)
        /**
         * The empty default body means a one-button caller only has to implement sureClick.
         */
        fun cancelClick(inputStr: String) {}
    }

    init {
        // This must run before any findViewById in this block, or the lookups find no views.
        setContentView(R.layout.cb_layout_dialog_gengral)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setDimAmount(0.6f)
        //动画
        window!!.setWindowAnimations(R.style.sdkr_animScale)
        // If either text is blank, the panel is fixed at 190 dp. For example, title "Tip" with
        // blank content gives a 190 dp panel. When both texts are present, the layout's own height
        // stays.
        if (titleStr.isBlank() || contentStr.isBlank()) {
            val sdkQuoteLayout =
                findViewById<LinearLayout>(R.id.dialog_general_relayout)
            val layoutParams = sdkQuoteLayout.layoutParams
            layoutParams.height = ConvertUtils.dp2px(190f)
            sdkQuoteLayout.layoutParams = layoutParams
        }
        // The same flag controls both the back key and touches outside the dialog.
        setCancelable(isCanCancel)
        setCanceledOnTouchOutside(isCanCancel)
        //确定
        val sureBt = findViewById<FancyButton>(R.id.dialog_bt_sure)
        sureBt.visibility = View.VISIBLE
        sureBt.setText(sureStr)
        sureBt.setTextSize(sureSize.toInt())
        sureBt.setTextColor(context0.resources.getColor(sureColor))
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed.
        sureBt.setOnClickListener {
            dismissDialog()
            dialogListener.sureClick("")
        }

         when (type) {
            Type.TYPE_BT2 -> {
                //取消
                val nutralBt = findViewById<FancyButton>(R.id.dialog_bt_cancel)
                nutralBt.visibility = View.VISIBLE
                nutralBt.setText(cancelStr)
                nutralBt.setTextSize(cancelSize.toInt())
                nutralBt.setTextColor(context0.resources.getColor(cancelColor))
                nutralBt.setOnClickListener {
                    dismissDialog()
                    dialogListener.cancelClick("")
                }
            }
            // The cast needs the sure button's parent to be a LinearLayout, otherwise it throws
            // ClassCastException.
            Type.TYPE_BT1 -> {
                //隐藏取消
                val nutralBt = findViewById<FancyButton>(R.id.dialog_bt_cancel)
                nutralBt.visibility = View.GONE
                //调整确定按钮大小
                val sureBtParams = sureBt.layoutParams as LinearLayout.LayoutParams
                sureBtParams.width = ConvertUtils.dp2px(150f)
                sureBtParams.height = ConvertUtils.dp2px(40f)
                // With weight 0 the 150 x 40 dp size above takes effect instead of the weighted
                // stretch.
                sureBtParams.weight = 0f
                sureBt.layoutParams = sureBtParams
            }
            else -> {}
        }

        // With both texts, content1 holds the title and content2 the content, each with its own
        // color and size.
        if (titleStr.isNotBlank() && contentStr.isNotBlank()) {
            findViewById<TextView>(R.id.dialog_content1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.dialog_content2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.dialog_content1).text = titleStr
            findViewById<TextView>(R.id.dialog_content1).setTextColor(context0.resources.getColor(titleColor))
            findViewById<TextView>(R.id.dialog_content1).setTextSize(titleSize)

            findViewById<TextView>(R.id.dialog_content2).text = contentStr
            findViewById<TextView>(R.id.dialog_content2).setTextColor(context0.resources.getColor(contentColor))
            findViewById<TextView>(R.id.dialog_content2).setTextSize(contentSize)
        } else if (titleStr.isNotBlank()) {
            findViewById<TextView>(R.id.dialog_content1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.dialog_content2).visibility = View.GONE
            findViewById<TextView>(R.id.dialog_content1).setLineSpacing(ConvertUtils.dp2px(10f).toFloat(), 1f)
            findViewById<TextView>(R.id.dialog_content1).text = titleStr
            findViewById<TextView>(R.id.dialog_content1).setTextColor(context0.resources.getColor(titleColor))
            findViewById<TextView>(R.id.dialog_content1).setTextSize(titleSize)
        } else if (contentStr.isNotBlank()) {
            findViewById<TextView>(R.id.dialog_content1).visibility = View.GONE
            findViewById<TextView>(R.id.dialog_content2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.dialog_content2).setLineSpacing(ConvertUtils.dp2px(5f).toFloat(), 1f)
            findViewById<TextView>(R.id.dialog_content2).text = contentStr
            findViewById<TextView>(R.id.dialog_content2).setTextColor(context0.resources.getColor(contentColor))
            findViewById<TextView>(R.id.dialog_content2).setTextSize(contentSize)
        }
    }

    fun showDialog() {
        // Showing over a finishing or destroyed Activity would fail when the window is added. The
        // isShowing check also stops a second show call.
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
        // This uses the inherited context, not context0, and unwraps it up to three times.
        return context != null && scanForActivity(context) != null && !scanForActivity(context)!!.isFinishing && !scanForActivity(context)!!.isDestroyed
    }

    /**
     * Unwraps recursively through ContextWrapper bases until it reaches an Activity. A theme
     * wrapper around an Activity returns that Activity. An Application context returns null,
     * because its base chain ends in a Context that is not a wrapper.
     */
    private fun scanForActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        } else if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            return scanForActivity(context.baseContext)
        }
        return null
    }
}
