/*
 * Presents a consent dialog whose two buttons report to a DialogBtOnClickListener and then dismiss
 * it. showDialog and dismissDialog act only while the host Activity is neither finishing nor
 * destroyed. That Activity is found by unwrapping the dialog's context. Each call also acts only
 * when the showing state would actually change.
 */
package com.elronor.wegoapp.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.elronor.wegoapp.R
import com.elronor.wegoapp.ui.dialog.base.BaseDialog
import mehdi.sakout.fancybuttons.FancyButton

class StartAuthDialog(private val context0: Context, private val onDialogBtnClickListener: DialogBtOnClickListener) : BaseDialog(context0) {
    init {
        setContentView(R.layout.dialog_start_auth)
        val window = window
        if (null != window) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setDimAmount(0.6f)
            window.setWindowAnimations(R.style.sdkr_animBottomWithDecelerate)
        }
        // With back press and outside taps disabled, only the two buttons close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Makes links inside the text tappable.
        findViewById<TextView>(R.id.start_auth_t).movementMethod =  LinkMovementMethod.getInstance()

        findViewById<FancyButton>(R.id.fancy_bt).setOnClickListener {
            // The callback runs before dismissal; if it finishes the host activity,
            // isActivityAlive is then false and dismiss is skipped.
            onDialogBtnClickListener.sureClick()
            dismissDialog()

        }

        findViewById<TextView>(R.id.dialog_bt_close).setOnClickListener {
            onDialogBtnClickListener.cancelClick()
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
     * False when the context chain holds no Activity; scanForActivity is rerun for each part of
     * the check.
     */
    fun isActivityAlive(): Boolean {
        return context != null && scanForActivity(context) != null && !scanForActivity(context)!!.isFinishing && !scanForActivity(
            context!!
        )!!.isDestroyed
    }

    // Unwraps ContextWrapper layers to find the hosting Activity
    private fun scanForActivity(cont: Context?): Activity? {
        if (cont == null) {
            return null
        }
        return if (cont is Activity) {
            cont
        } else if (cont is ContextWrapper) {
            scanForActivity(cont.baseContext)
        } else null
    }



    interface DialogBtOnClickListener {
        fun sureClick()
        /**
         * The default empty body means implementers need override only sureClick.
         */
        fun cancelClick() {}
    }
}
