/*
 * Lets the user pick a city, then one of its areas, and sends the choice back through EventBus
 * before closing. getData asks HomeViewModel for the city list, and the onGetCitySuccess observer
 * fills the vertical city list. Tapping a city requests its areas, which onGetAreaSuccess puts
 * into a four-column grid. Tapping an area posts a CitySelEvent and finishes the activity. The
 * search box filters the cities already loaded, and an empty search reloads them from the view
 * model.
 */
package com.elronor.wegoapp.ui.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.event.CitySelEvent
import com.elronor.wegoapp.net.bean.CityBean
import com.elronor.wegoapp.ui.home.adapter.AreaAdapter
import com.elronor.wegoapp.ui.home.adapter.CityAdapter
import com.elronor.wegoapp.ui.home.viewmodel.HomeViewModel
import com.elronor.wegoapp.utils.cache.CacheAccountUtil

import org.greenrobot.eventbus.EventBus

class CityActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_city
    }

    private val viewModel by lazy { getViewModel(HomeViewModel::class.java) }
    /**
     * Backs the city list and is the only source that search() reads, so its contents are whatever
     * was last loaded or last found.
     */
    private val list: MutableList<CityBean> = ArrayList()
    private val adapter by lazy {
        CityAdapter(list)
    }
    /**
     * Holds the areas of the most recently tapped city; it is emptied whenever a search changes
     * the city list.
     */
    private val listArea: MutableList<CityBean> = ArrayList()
    private val adapterArea by lazy {
        AreaAdapter(listArea)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, findViewById<View>(R.id.view_placeholder))
        findViewById<ImageView>(R.id.top_back).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.rv_city).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_city).adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            viewModel.getCountry(list[position].regionCode ?:"")
        }
        findViewById<RecyclerView>(R.id.rv_area).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rv_area).adapter = adapterArea
        adapterArea.setOnItemClickListener { adapter, view, position ->
            val code = listArea[position].regionCode ?: ""
            val name = listArea[position].regionName ?: ""
            // A null code or name becomes an empty string before posting, so subscribers never
            // receive null fields.
            EventBus.getDefault().post(CitySelEvent(code, name))
            finish()
        }
        // Only the IME search action is handled; other editor actions fall through untouched.
        findViewById<EditText>(R.id.city_search_et).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (v.text.toString().isNotBlank()) {
                    val result = search(v.text.toString())
                    list.clear()
                    list.addAll(result)
                    adapter.notifyDataSetChanged()
                    // The area grid is cleared because its areas belonged to a city that may no
                    // longer be listed.
                    listArea.clear()
                    adapterArea.notifyDataSetChanged()
                } else {
                    // A blank query restores the full list by fetching the cities again instead of
                    // keeping a saved copy.
                    getData(true)
                }
            }
            // Returning false leaves the action unconsumed, so default editor handling still runs.
            false
        }
    }

    override fun initViewModelListener() {
        viewModel.onGetCitySuccess.observe(this) {
            // Each result replaces the list rather than appending, so repeated loads never
            // duplicate cities.
            list.clear()
            list.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.onGetAreaSuccess.observe(this) {
            listArea.clear()
            listArea.addAll(it)
            adapterArea.notifyDataSetChanged()
        }
        viewModel.onErr.observe(this) {
            // Errors are only passed to CacheAccountUtil.checkLoginIn with their code; the lists
            // stay as they are.
            CacheAccountUtil.checkLoginIn(this, it.code)
        }
    }

    override fun getData(isRefresh: Boolean) {
        viewModel.getCity()
    }

    /**
     * Keeps cities whose regionName contains the target as a case-sensitive substring, in their
     * current order, and skips null names. Because it filters the current list, a second search
     * narrows the first: with "Shanghai" and "Shenzhen" loaded, searching "Sh" keeps both and a
     * later "zhen" keeps only Shenzhen.
     */
    private fun search(target: String): List<CityBean> {
        val result = ArrayList<CityBean>()
        list.forEach {
            if (it.regionName?.contains(target) == true) result.add(it)
        }
        return result
    }
}
