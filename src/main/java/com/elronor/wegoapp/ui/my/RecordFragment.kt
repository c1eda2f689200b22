/*
 * Placeholder pager fragment that only supplies fragment_record as its layout; its view setup,
 * data loading and listener hooks do nothing.
 */
package com.elronor.wegoapp.ui.my

import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BasePagerFragment

class RecordFragment : BasePagerFragment() {

    override fun setLayoutId(): Int {
        return R.layout.fragment_record
    }

    override fun initView() {

    }

    override fun getData(isRefresh: Boolean) {
    }

    override fun initViewModelListener() {
    }
}
