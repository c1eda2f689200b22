/*
 * Shows a static about screen with a dark-font status bar and a back button that closes the
 * activity; it loads no data and observes nothing.
 */
package com.elronor.wegoapp.ui.my.set

import android.widget.ImageView
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity

class AboutUsActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        // Adjusts the placeholder view for the status bar height so the title bar is not drawn
        // under the status bar.
        ImmersionBar.setTitleBar(this, findViewById(R.id.view_placeholder))
        //返回
        findViewById<ImageView>(R.id.top_back).setOnClickListener {
            finish()
        }
    }

    override fun initViewModelListener() {

    }

    override fun getData(isRefresh: Boolean) {

    }


}
