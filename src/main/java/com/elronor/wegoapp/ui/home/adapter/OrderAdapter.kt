/*
 * Lists TypeBean options in item_type rows. The option whose is_sel is true gets the default text
 * colour and a visible check image; every other option is gray with the image removed.
 */
package com.elronor.wegoapp.ui.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.TypeBean

class OrderAdapter(model: MutableList<TypeBean>) :
    BaseQuickAdapter<TypeBean, BaseViewHolder>(R.layout.item_type, model) {
    override fun convert(helper: BaseViewHolder, item: TypeBean) {
        helper.getView<TextView>(R.id.item_type_t).text = item.type_t
        // Both branches set the colour and the visibility, because recycled rows would otherwise
        // keep the previous option's highlight. After changing is_sel, the adapter must redraw the
        // row before the change shows.
        if (item.is_sel) {
            helper.getView<TextView>(R.id.item_type_t)
                .setTextColor(ContextCompat.getColor(context, R.color.text_default))
            helper.getView<ImageView>(R.id.item_type_sel).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.item_type_t)
                .setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            helper.getView<ImageView>(R.id.item_type_sel).visibility = View.GONE
        }

    }


}
