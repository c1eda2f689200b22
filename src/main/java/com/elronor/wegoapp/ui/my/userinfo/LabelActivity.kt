/*
 * Lets the user pick labels from a three-column grid of all labels, while a second grid shows the
 * current picks. Loading starts with the saved labels, and their response then requests the full
 * list, so the picks are known when the full list arrives and its flags can be derived from them.
 * A toggle in either grid rebuilds the other and refreshes the counter, and the button saves the
 * picked ids.
 */
package com.elronor.wegoapp.ui.my.userinfo

import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.net.bean.LabelBean
import com.elronor.wegoapp.ui.my.adapter.LabelAllAdapter
import com.elronor.wegoapp.ui.my.adapter.MyLabelAdapter
import com.elronor.wegoapp.ui.my.userinfo.viewmodel.UserInfoViewModel
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.android.synthetic.main.activity_label.*

/**
 * 标签
 */
class LabelActivity:BaseActivity() {
    private val viewModel by lazy {
        getViewModel(UserInfoViewModel::class.java)
    }

    // All labels; each bean's isSel flag is the selection shown in the upper grid and is what
    // setMySelList copies from.
    private var list = mutableListOf<LabelBean>()
    private val adapter by lazy {
        LabelAllAdapter(list)
    }

    // The user's picks: after loading, the saved labels; after any toggle, the flagged beans of
    // list in list order.
    private var listMyLabel = mutableListOf<LabelBean>()
    private val adapterMyLabel by lazy {
        MyLabelAdapter(listMyLabel)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this,view_placeholder)


        label_lab_rv.layoutManager = GridLayoutManager(this,3)
        label_lab_rv.adapter = adapter
        // Flips one label, redraws only that cell, then rebuilds the picks from all flags, so
        // picks follow list order rather than click order.
        adapter.setOnItemClickListener { adapter, view, position ->
            list[position].isSel = !list[position].isSel
            adapter.notifyItemChanged(position)
            setMySelList()
            setLabelNum()
        }

        label_mylab_rv.layoutManager = GridLayoutManager(this,3)
        label_mylab_rv.adapter = adapterMyLabel
        adapterMyLabel.addChildClickViewIds(R.id.item_close)
        adapterMyLabel.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.item_close -> {
                    // position comes from the picks grid, so it indexes listMyLabel directly; the
                    // matching flag in list is then cleared by re-deriving all flags.
                    listMyLabel.removeAt(position)
                    adapterMyLabel.notifyDataSetChanged()
                    setAllLabelSelList()

                    setLabelNum()
                }
            }
        }


        top_back.setOnClickListener { finish() }


        fancy_bt.setOnClickListener {
            viewModel.setMyLabel(getLabelIds())
        }
    }

    override fun initViewModelListener() {
        viewModel.onGetLabelSuccess.observe(this, {
            list.clear()
            list.addAll(it)

            setAllLabelSelList()
            adapter.notifyDataSetChanged()
        })

        viewModel.onGetMyLabelSuccess.observe(this, {
            // The full list is requested only after the saved labels arrive, so setAllLabelSelList
            // in its observer can match against them.
            viewModel.getLabel()


            listMyLabel.clear()
            listMyLabel.addAll(it)
            adapterMyLabel.notifyDataSetChanged()
            setLabelSel()
        })
        viewModel.onSetLabelSuccess.observe(this, {
            ToastUtils.showShort("设置成功")
            finish()
        })

        viewModel.onErr.observe(this,{
            CacheAccountUtil.checkLoginIn(this,it.code)
        })
    }

    override fun getData(isRefresh: Boolean) {
        viewModel.getMyLabel()
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_label
    }
    

    // Counts flagged beans in list, not listMyLabel; e.g. two flagged labels show 2/4.
    private fun setLabelNum(){
        var count = 0
        list.forEach {
            if (it.isSel) count ++
        }
        label_sel_num.text = "$count/4"
    }


    private fun setLabelSel(){
        // On the first load list is still empty here, so the full-list observer sets the flags
        // later.
        if (list.isNotEmpty()){
            list.forEach { bean0 ->
                listMyLabel.forEach {bean1 ->
                    bean0.isSel = bean0.id == bean1.id
                }
            }
        }
    }


    private fun setMySelList(){
        var tList = mutableListOf<LabelBean>()
        list.forEach {
            if (it.isSel){
                tList.add(it)
            }
        }
        listMyLabel.clear()
        listMyLabel.addAll(tList)
        adapterMyLabel.notifyDataSetChanged()
    }


    private fun setAllLabelSelList(){
        // Reset first so a label removed from the picks loses its flag; e.g. picks with ids 3 and
        // 7 leave only those two beans flagged.
        list.forEach {
            it.isSel  = false
        }

        list.forEach { bean0 ->
            listMyLabel.forEach {bean1 ->
                if (bean0.id == bean1.id){
                    bean0.isSel = true
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun getLabelIds():MutableList<Int>{
        var ids = mutableListOf<Int>()
        listMyLabel.forEach {
            // A pick without an id is sent as 0.
            ids.add(it.id?:0)
        }
        return ids
    }
}
