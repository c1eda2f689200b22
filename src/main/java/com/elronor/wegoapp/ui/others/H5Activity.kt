package com.elronor.wegoapp.ui.others

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.utils.WebViewConfigUtils

/**
 * Shows a web page. Extras: params_type (101: the page at params_url), params_url, params_title (the top bar's text).
 */
class H5Activity : BaseActivity() {

    private val webview: WebView by lazy { findViewById<WebView>(R.id.webview) }

    override fun setLayoutId(): Int {
        return R.layout.activity_h5
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, findViewById<View>(R.id.view_placeholder))
        findViewById<TextView>(R.id.topbar_title).text = intent.getStringExtra(PARAMS_TITLE) ?: ""

        findViewById<ImageView>(R.id.top_back).setOnClickListener {
            // Steps back through the pages opened inside the screen before closing it.
            if (webview.canGoBack()) {
                webview.goBack()
            } else {
                finish()
            }
        }

        WebViewConfigUtils.getInstance().webViewConfig(webview)
        // Links open in this WebView rather than in an outside browser.
        webview.webViewClient = WebViewClient()

        when (intent.getIntExtra(PARAMS_TYPE, TYPE_URL)) {
            TYPE_URL -> webview.loadUrl(intent.getStringExtra(PARAMS_URL) ?: "")
        }
    }

    override fun initViewModelListener() {

    }

    override fun getData(isRefresh: Boolean) {

    }

    override fun onDestroy() {
        webview.destroy()
        super.onDestroy()
    }

    companion object {
        const val PARAMS_TYPE = "params_type"
        const val PARAMS_URL = "params_url"
        const val PARAMS_TITLE = "params_title"

        /** params_type of a page loaded from params_url. */
        const val TYPE_URL = 101
    }
}
