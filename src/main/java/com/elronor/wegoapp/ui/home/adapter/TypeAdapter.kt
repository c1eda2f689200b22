/*
 * Binds each WorkTabBean to an item_type row, showing its classification name and styling the row
 * as selected or unselected from its is_sel flag.
 */
package com.elronor.wegoapp.ui.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.WorkTabBean

class TypeAdapter(model: MutableList<WorkTabBean>) : BaseQuickAdapter<WorkTabBean, BaseViewHolder>(R.layout.item_type, model) {
    override fun convert(helper: BaseViewHolder, item: WorkTabBean) {

        helper.getView<TextView>(R.id.item_type_t).text = item.classificationName

        // Both branches set the text color and the marker visibility, because a recycled row view
        // keeps whatever state the previous item left on it.
        if (item.is_sel) {
            helper.getView<TextView>(R.id.item_type_t).setTextColor(ContextCompat.getColor(context, R.color.text_default))
            helper.getView<ImageView>(R.id.item_type_sel).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.item_type_t).setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            helper.getView<ImageView>(R.id.item_type_sel).visibility = View.GONE
        }
    }

}
