/*
 * Screen that shows the user's fans list by hosting one FollowChildFragment in frameLayout.
 * initView sets dark status-bar text, lets ImmersionBar offset the title area through
 * view_placeholder, and makes top_back close the activity.
 */
package com.elronor.wegoapp.ui.my

import android.widget.ImageView
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.ui.follow.FollowChildFragment

class MyFansActivity : com.elronor.wegoapp.base.BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_myfans
    }

    override fun getData(isRefresh: Boolean) {

    }

    override fun initViewModelListener() {

    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this,findViewById(R.id.view_placeholder))
        findViewById<ImageView>(R.id.top_back).setOnClickListener{finish()}
        // When the activity is recreated, the fragment manager restores the earlier fragment into
        // frameLayout. Adding only when none is present keeps a single instance.
        if (supportFragmentManager.findFragmentById(R.id.frameLayout) == null) {
            val frameLayout = FollowChildFragment.newInstance("0",2)
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.add(R.id.frameLayout,frameLayout)
            beginTransaction.commit()
        }
    }
}
