package com.elronor.wegoapp.ui.others

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.elronor.wegoapp.R
import com.elronor.wegoapp.ui.dialog.base.BaseDialog
import com.elronor.wegoapp.utils.WebViewConfigUtils
import mehdi.sakout.fancybuttons.FancyButton

/**
 * Shows the web page at url with a confirm button (fancyBt) and a close image (dialog_close); each notifies the
 * listener and closes the dialog.
 */
class H5Dialog(
    private val context0: Context,
    private val url: String,
    private val onDialogBtnClickListener: DialogBtOnClickListener
) : BaseDialog(context0) {

    init {
        setContentView(R.layout.dialog_h5)
        val window = window
        if (null != window) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setDimAmount(0.6f)
            window.setWindowAnimations(R.style.sdkr_animBottomWithDecelerate)
        }
        // Only the two buttons close it, so the listener always hears how it was closed.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val webview = findViewById<WebView>(R.id.webview)
        WebViewConfigUtils.getInstance().webViewConfig(webview)
        webview.webViewClient = WebViewClient()
        webview.loadUrl(url)

        findViewById<FancyButton>(R.id.fancyBt).setOnClickListener {
            onDialogBtnClickListener.sureClick()
            dismissDialog()
        }

        findViewById<ImageView>(R.id.dialog_close).setOnClickListener {
            onDialogBtnClickListener.cancelClick()
            dismissDialog()
        }
    }

    fun showDialog() {
        // Skipped while the host Activity is finishing or destroyed, and when already showing.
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
        val activity = scanForActivity(context)
        return activity != null && !activity.isFinishing && !activity.isDestroyed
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
         * The default empty body lets implementers override only sureClick.
         */
        fun cancelClick() {}
    }
}
