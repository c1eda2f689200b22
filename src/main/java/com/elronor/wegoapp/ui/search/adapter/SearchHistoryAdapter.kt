/*
 * Binds each search history entry to an item_search_history row, showing only its keyword; the
 * list passed in becomes the adapter's data.
 */
package com.elronor.wegoapp.ui.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.SearchCacheBean

class SearchHistoryAdapter(model: MutableList<SearchCacheBean>) :
    BaseQuickAdapter<SearchCacheBean, BaseViewHolder>(R.layout.item_search_history, model) {

    override fun convert(helper: BaseViewHolder, item: SearchCacheBean) {
        helper.setText(R.id.item_name, item.keyword)
    }
}
