/*
 * Shows a two-column, paged grid of works for one class id, filtered by scope, ordering, city code
 * and an optional sub-category. initView wires every control and makes the first getData(true)
 * call. getData picks a view-model request by scope, and the results come back through
 * onGetWorkListSuccess, which either replaces or extends `list`. Each filter control changes a
 * params_* field or classIdSel and then reloads from page 1. EventBus events and like requests
 * edit items of `list` in place and notify the adapter, so the same list backs the grid
 * throughout.
 */
package com.elronor.wegoapp.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.mt.ihttp.result.ApiResult
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.event.CitySelEvent
import com.elronor.wegoapp.event.CommentEvent
import com.elronor.wegoapp.event.LocationEvent
import com.elronor.wegoapp.event.VideoLikeEvent
import com.elronor.wegoapp.ext.getColorById
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.TypeBean
import com.elronor.wegoapp.net.bean.WorkTabBean
import com.elronor.wegoapp.net.bean.WorksBean
import com.elronor.wegoapp.ui.home.adapter.HomeChildAdapter
import com.elronor.wegoapp.ui.home.adapter.OrderAdapter
import com.elronor.wegoapp.ui.home.adapter.TypeAdapter
import com.elronor.wegoapp.ui.home.viewmodel.HomeViewModel
import com.elronor.wegoapp.ui.video.VideoActivity
import com.elronor.wegoapp.utils.LocationHelper
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Retrofit

/**首页子fragment*/
class HomeChildOtherFragment : BasePagerFragment() {


    companion object {
        @JvmStatic
        fun newInstance(type: String): HomeChildOtherFragment {
            return HomeChildOtherFragment().apply {
                arguments = Bundle().apply {
                    putString("param", type)
                }
            }
        }
    }

    private val viewModel by lazy { getViewModel(HomeViewModel::class.java) }
    /**
     * Base class id from the fragment argument; used for requests whenever classIdSel is blank.
     */
    private var classId = ""
    /**
     * Sub-category code chosen in the category popup; once set, it replaces classId in every
     * request.
     */
    private var classIdSel = ""
    private var pageNum = 1

    /**
     * Backing list for the grid; it is cleared and refilled in place, and each change is followed
     * by a notify call on the adapter.
     */
    var list = mutableListOf<WorksBean>()
    internal val adapter by lazy { HomeChildAdapter(list) }

    private var listType = mutableListOf<WorkTabBean>()
    private val adapterType by lazy { TypeAdapter(listType) }

    private var listTypeCacheRecommend = mutableListOf<TypeBean>()

    /**
     * 1 is set by the home_top_type_samecity button and 2 by home_top_type_wonderful; it also
     * selects which view-model request getData makes.
     */
    private var params_scope = 1
    /**
     * Ordering code sent with requests; the ordering popup sets it to 1, 2 or 3.
     */
    private var params_worksOrderType = 1
    /**
     * Empty until a CitySelEvent supplies a code.
     */
    private var params_citycode = ""


    override fun setLayoutId(): Int {
        return R.layout.fragment_home_child_others
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LocationEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoLikeEvent) {
        // Every work whose id matches is updated, so duplicates of one work stay consistent.
        for (bean in list) {
            if (bean.id == event.id) {
                bean.likesFlag = event.isLike
                bean.likesCount = event.likeCount.toString()
            }
        }
        if(list.isNotEmpty()) {
            adapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CommentEvent) {
        for (bean in list) {
            if (bean.id == event.id) {
                // A null comment count is taken as 0, so "4" becomes "5" and null becomes "1".
                var int = bean.commentCount?.toInt() ?:0
                    bean.commentCount = (int + 1).toString()
            }
        }
        if(list.isNotEmpty()) {
            adapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCityEvent(event: CitySelEvent) {
        // Choosing a city updates the label and reloads from page 1 with the new region code.
        requireView().findViewById<TextView>(R.id.home_location_t).text = event.name
        params_citycode = event.code
        getData(true)
    }

    override fun initView() {
        setEventBus()

        classId = arguments?.getString("param") ?: "CLS001"
        // Only "CLS004" gets the first label; every other class id, including the default, gets
        // the second.
        if (classId=="CLS004"){
            requireView().findViewById<TextView>(R.id.home_top_type_samecity).text = "同城商家"
        }else{
            requireView().findViewById<TextView>(R.id.home_top_type_samecity).text = "同城机构"
        }

        // The spinner is stopped after one second even if no result arrives; a successful result
        // stops it earlier through hideRefreshLayout. The `view?` lookup skips this when the
        // fragment's view is already gone.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            getData(true)
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
            }
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            getData(false)
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        // A zero change duration makes notifyItemChanged redraws, such as like updates, appear at
        // once without a cross-fade.
        requireView().findViewById<RecyclerView>(R.id.rv).itemAnimator?.changeDuration =
            0
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_empty, null)
        adapter.setEmptyView(view)
        // Passes the current filters, the whole loaded list, the tapped position and pageNum to
        // VideoActivity, so that screen receives the same items and paging state.
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, VideoActivity::class.java)
            intent.putExtra("classId",classId)
            intent.putExtra("bean",list[position])
            intent.putExtra("isHaveParams",1)
            intent.putExtra("regionCode",params_citycode)
            intent.putExtra("scope",params_scope)
            intent.putExtra("worksOrderType",params_worksOrderType)
            intent.putExtra("listOld",list as Serializable)
            intent.putExtra("listPosition",position)
            intent.putExtra("paramsPage",pageNum)
            startActivity(intent)
        }
        adapter.addChildClickViewIds(R.id.item_like_layout)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_like_layout -> { // 点赞
                    // A null or false flag counts as not liked, so the tap likes; only an explicit
                    // true unlikes. A work with a null id is sent as 0.
                    like(list[position].likesFlag != true, list[position].id ?: 0, position)
                }
            }
        }

        initTypeData()

        requireView().findViewById<LinearLayout>(R.id.home_bottom_type_type).setOnClickListener {
            // The category popup is not shown here; it opens only when onGetTabSuccess delivers a
            // non-empty list.
            viewModel.getTabData(classId, params_scope,1)
        }
        requireView().findViewById<LinearLayout>(R.id.home_bottom_type_recommend).setOnClickListener {
            // The ordering popup needs no request; its options are built locally by initTypeData.
            showTypePopup(2)
        }
        requireView().findViewById<LinearLayout>(R.id.home_child_type_layout).setOnClickListener {
            // Tapping the overlay dismisses whichever popup is open.
            hideTypePopup()
        }
        requireView().findViewById<LinearLayout>(R.id.home_location_layout).setOnClickListener {
            startActivity(Intent(context, CityActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.home_top_type_samecity).setOnClickListener {
            requireView().findViewById<TextView>(R.id.home_top_type_samecity).setTextColor(getColorById(R.color.text_default))
            requireView().findViewById<TextView>(R.id.home_top_type_samecity).textSize = 15f
            requireView().findViewById<TextView>(R.id.home_top_type_wonderful).setTextColor(getColorById(R.color.text_gray))
            requireView().findViewById<TextView>(R.id.home_top_type_wonderful).textSize = 13f
            params_scope = 1
            // Order type 2 is only offered under scope 2, so switching back to scope 1 resets it
            // to 1 and relabels the button. Order type 3 exists in both option lists and is kept.
            if (params_worksOrderType == 2) {
                params_worksOrderType = 1
                requireView().findViewById<TextView>(R.id.home_bottom_type_recommend_t).text = "实名推荐"
            }
            getData(true)
            hideTypePopup()
        }
        requireView().findViewById<TextView>(R.id.home_top_type_wonderful).setOnClickListener {
            requireView().findViewById<TextView>(R.id.home_top_type_samecity).setTextColor(getColorById(R.color.text_gray))
            requireView().findViewById<TextView>(R.id.home_top_type_samecity).textSize = 13f
            requireView().findViewById<TextView>(R.id.home_top_type_wonderful).setTextColor(getColorById(R.color.text_default))
            requireView().findViewById<TextView>(R.id.home_top_type_wonderful).textSize = 15f
            // Here the order type is kept unchanged, since every scope-1 ordering also maps to a
            // valid scope-2 code.
            params_scope = 2
            getData(true)
            hideTypePopup()
        }
        getData(true)
    }

    override fun initViewModelListener() {
        // On refresh the list is replaced. On load-more, pageNum advances to the page just
        // received, and an empty page ends paging. For example, with pageNum 2, a load-more that
        // returns 0 items still moves it to 3 and marks no more data.
        viewModel.onGetWorkListSuccess.observe(viewLifecycleOwner, Observer {
            hideRefreshLayout()
            if(it.isRefresh) {
                list.clear()
            }else{
                pageNum ++
                if( it.value0.size==0){
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
                }
            }
            list.addAll(it.value0)
            adapter.notifyDataSetChanged()
        })
        viewModel.onGetTabSuccess.observe(viewLifecycleOwner, Observer {
            // A null or empty category list shows a toast and leaves the previous categories
            // untouched.
            if (it.isNullOrEmpty()){
                ToastUtils.showShort("暂无分类")
            }else{
                listType.clear()
                listType.addAll(it)
                adapterType.notifyDataSetChanged()
                showTypePopup(1)
            }
        })
        viewModel.onErr.observe(viewLifecycleOwner, Observer {
            // Passes the error code to the login check.
            CacheAccountUtil.checkLoginIn(this,it.code)
        })

        LocationHelper.instance.amapLocation.observe(viewLifecycleOwner, Observer {
            // Shares its label with onCityEvent, so whichever fires later decides the text; a null
            // city shows the fallback text.
            requireView().findViewById<TextView>(R.id.home_location_t).text = it.city ?: "未知"
        })
    }

    /**
     * Refresh restarts at page 1 and load-more asks for the next page, so pageNum names the last
     * page loaded; a load-more advances it only once its page arrives. For example, after two
     * successful load-mores it is 3, and a pull-to-refresh sets it back to 1.
     */
    override fun getData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        }
        // Load-more asks for the page after the last loaded one without changing pageNum, which
        // moves only when that page arrives. A failed load-more can therefore be retried for the
        // same page.
        val page = if (isRefresh) pageNum else pageNum + 1
        // Scope 1 uses the institution request, and any other scope uses the general works
        // request. Both get the same arguments, with classIdSel preferred over classId when it is
        // not blank.
        if (params_scope==1){
            viewModel.getWorksByInstitution(isRefresh, if (classIdSel.isBlank()) classId else classIdSel,
                params_citycode,params_scope,params_worksOrderType,page)
        }else{
            viewModel.getWorksData(isRefresh, if(classIdSel.isBlank()) classId else classIdSel,
                params_citycode,params_scope,params_worksOrderType,page)
        }

    }

    /**
     * Called on every list result, so both the refresh and load-more spinners stop as soon as data
     * arrives.
     */
    private fun hideRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }

    /**
     * Sends {"worksId": id} to the like or cancel-like endpoint depending on isLike. On success
     * the local item's flag and count are updated; on error the code goes to the login check and
     * the message is shown.
     */
    private fun like(isLike: Boolean, worksId: Int, position: Int) {
        if (isLike) {
            GlobalScope.launch(Dispatchers.IO) {
                IHttp.getInstance().createRequest()
                    .params(Gson().toJson(mapOf("worksId" to worksId)))
                    .executeTest2(
                        { retrofit: Retrofit, body: RequestBody ->
                            retrofit.create(ApiService::class.java).like(body)
                        },
                        { result: ApiResult.Success<String> ->
                            val pos = list.indexOfFirst { it.id == worksId }
                            // The work is located again by id, because a refresh can rebuild the
                            // list while the request is in flight. If the work is gone, nothing is
                            // updated.
                            if (pos >= 0) {
                                list[pos].likesFlag = true
                                // A null count is taken as 0, so the first like shows "1". Only the
                                // liked work's row is redrawn.
                                list[pos].likesCount = ((list[pos].likesCount?.toInt() ?: 0) + 1).toString()
                                adapter.notifyItemChanged(pos)
                            }
                        }
                        , { error: ApiResult.Error ->
                            CacheAccountUtil.checkLoginIn(activity,error.code)
                            ToastUtils.showShort(error.message)
                        }
                    )
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                IHttp.getInstance().createRequest()
                    .params(Gson().toJson(mapOf("worksId" to worksId)))
                    .executeTest2(
                        { retrofit: Retrofit, body: RequestBody ->
                            retrofit.create(ApiService::class.java).cancelLike(body)
                        },
                        { result: ApiResult.Success<String> ->
                            val pos = list.indexOfFirst { it.id == worksId }
                            if (pos >= 0) {
                                list[pos].likesFlag = false
                                // Mirrors the like branch with a decrement: "3" becomes "2".
                                list[pos].likesCount = ((list[pos].likesCount?.toInt() ?: 0) - 1).toString()
                                adapter.notifyItemChanged(pos)
                            }
                        }
                        , { error: ApiResult.Error ->
                            CacheAccountUtil.checkLoginIn(activity,error.code)
                            ToastUtils.showShort(error.message)
                        }
                    )
            }
        }
    }

    /**
     * Records which popup was last opened: 1 for categories, 2 for ordering.
     */
    private var popupType = 1
    /**
     * Rebuilds the ordering options for the current scope with the first option preselected. Scope
     * 1 yields two options and scope 2 yields three. It runs each time the ordering popup opens,
     * so the highlight returns to the first option on every reopen.
     */
    private fun initTypeData() {
        listTypeCacheRecommend.clear()
        if (params_scope == 1){ //实名
            listTypeCacheRecommend.add(TypeBean("实名推荐", true))
            listTypeCacheRecommend.add(TypeBean("关注最多", false))
        }else{
            listTypeCacheRecommend.add(TypeBean("推荐", true))
            listTypeCacheRecommend.add(TypeBean("点赞最多", false))
            listTypeCacheRecommend.add(TypeBean("关注最多", false))
        }
    }
    private fun showTypePopup(type: Int) {
        popupType=type
        if (type == 1) { //分类切换
            // A new adapter over listType is attached on each opening, so the click handler below
            // always uses the current category list.
            val typeAdapter = TypeAdapter(listType)
            requireView().findViewById<RecyclerView>(R.id.rv_type).layoutManager = LinearLayoutManager(activity)
            requireView().findViewById<RecyclerView>(R.id.rv_type).adapter = typeAdapter
            // Exactly one category stays marked, and its code becomes classIdSel for all later
            // requests until another is picked.
            typeAdapter.setOnItemClickListener { adapter, view, i ->
                listType.forEach {
                    it.is_sel = false
                }
                listType[i].is_sel = true
                typeAdapter.notifyDataSetChanged()
                classIdSel = listType[i].classificationCode.toString()
                requireView().findViewById<TextView>(R.id.home_bottom_type_type_t).text = listType[i].classificationName
                getData(true)
                requireView().findViewById<LinearLayout>(R.id.home_child_type_layout).setVisibility(View.GONE)
            }

        } else { //推荐切换
            initTypeData()

            val orderAdapter = OrderAdapter(listTypeCacheRecommend)
            requireView().findViewById<RecyclerView>(R.id.rv_type).layoutManager = LinearLayoutManager(activity)
            requireView().findViewById<RecyclerView>(R.id.rv_type).adapter = orderAdapter
            orderAdapter.setOnItemClickListener { adapter, view, i ->
                listTypeCacheRecommend.forEach {
                    it.is_sel = false
                }
                listTypeCacheRecommend[i].is_sel = true
                orderAdapter.notifyDataSetChanged()
                // Option text maps to order type: both recommendation options map to 1, the
                // most-liked option to 2, and the most-followed option to 3. Any other text leaves
                // the order type unchanged.
                when (listTypeCacheRecommend[i].type_t) {
                    "实名推荐" -> {
                        params_worksOrderType = 1
                    }
                    "关注最多" -> {
                        params_worksOrderType = 3
                    }
                    "推荐" -> {
                        params_worksOrderType = 1
                    }
                    "点赞最多" -> {
                        params_worksOrderType = 2
                    }
                    else -> {}
                }
                requireView().findViewById<TextView>(R.id.home_bottom_type_recommend_t).text =
                    listTypeCacheRecommend[i].type_t
                getData(true)
                requireView().findViewById<LinearLayout>(R.id.home_child_type_layout).setVisibility(View.GONE)
            }
        }
        // The overlay is made visible only after its list and click handler are in place,
        // whichever popup type was requested.
        requireView().findViewById<LinearLayout>(R.id.home_child_type_layout).setVisibility(View.VISIBLE)
    }

    /**
     * Public, so code outside this fragment can also close the overlay.
     */
    fun hideTypePopup() {
        requireView().findViewById<LinearLayout>(R.id.home_child_type_layout).setVisibility(View.GONE)
    }

}
