/*
 * Applies one fixed set of WebView settings: JavaScript on, pages fitted to the screen width in a
 * single column, pinch zoom without on-screen buttons, and no cache.
 */
package com.elronor.wegoapp.utils

import android.webkit.WebSettings
import android.webkit.WebView

class WebViewConfigUtils {

    fun webViewConfig(webview: WebView) {
        val setting = webview.settings
        //支持js
        setting.setJavaScriptEnabled(true)
        setting.setUseWideViewPort(true)
        setting.setLoadWithOverviewMode(true)
        setting.setSupportZoom(true)
        setting.setBuiltInZoomControls(true)
        setting.setDisplayZoomControls(false)
        // Always loads from the network and ignores cached copies.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE)

        setting.setAllowFileAccess(true)
        setting.javaScriptCanOpenWindowsAutomatically = true
        setting.setLoadsImagesAutomatically(true)
        setting.defaultTextEncodingName = "utf-8"
        // 把html中的内容放大webview等宽的一列中
        setting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

    }

    companion object {

        /**
         * Volatile lets threads that skip the lock see the instance once the locked block has
         * assigned it.
         */
        @Volatile
        private var instance: WebViewConfigUtils? = null

        fun getInstance(): WebViewConfigUtils {
            if (instance == null) {
                synchronized(WebViewConfigUtils::class.java) {
                    if (instance == null) {
                        instance = WebViewConfigUtils()
                    }
                }
            }
            return instance!!
        }
    }


}
