/*
 * Binds each CityBean to an item_city row, showing only its regionName in the item_city text view.
 */
package com.elronor.wegoapp.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.CityBean

class CityAdapter(model: MutableList<CityBean>) :
    BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_city, model) {
    override fun convert(helper: BaseViewHolder, item: CityBean) {
        helper.setText(R.id.item_city, item.regionName)

    }
}
