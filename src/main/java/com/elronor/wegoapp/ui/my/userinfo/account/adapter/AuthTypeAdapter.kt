/*
 * Shows each AuthTypeBean as a titled block with a three-column grid of its subClassifications,
 * drawn by AuthTypeChildAdapter. Selection is kept in each child's isSel flag on the bean list
 * itself, not in the views, so it survives rebinds and scrolling.
 */
package com.elronor.wegoapp.ui.my.userinfo.account.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wegoapp.R
import com.elronor.wegoapp.net.bean.AuthTypeBean

class AuthTypeAdapter(model: MutableList<AuthTypeBean>) :
    BaseQuickAdapter<AuthTypeBean, BaseViewHolder>(R.layout.item_auth_type_title, model) {

    override fun convert(helper: BaseViewHolder, item: AuthTypeBean) {
        helper.setText(R.id.item_title, item.name)
        val linearLayoutManager = GridLayoutManager(context, 3)
        helper.getView<RecyclerView>(R.id.item_rv).layoutManager = linearLayoutManager
        // A new child adapter and layout manager are built on every bind, so a recycled row never
        // shows the previous item's children.
        val testAdapter = AuthTypeChildAdapter(item.subClassifications)
        helper.getView<RecyclerView>(R.id.item_rv).adapter = testAdapter
        // Tapping a child toggles its selection state
        testAdapter.setOnItemClickListener { adapter, view, position ->
            item.subClassifications[position].isSel = !item.subClassifications[position].isSel
            // Only the tapped cell is redrawn, and its convert reads the flipped isSel to pick the
            // icon.
            adapter.notifyItemChanged(position)
        }
    }

}
