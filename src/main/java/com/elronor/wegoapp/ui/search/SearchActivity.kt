/*
 * Runs a search screen with a keyword field, a search history list and a two-page pager, where the
 * first page searches works and the second searches users. A search can start from the keyboard's
 * search key, the search button or a tapped history entry. Each one hides the history panel and
 * passes the same keyword to both fragments at once. History is stored as a SearchCacheListBean
 * under the "search_history" cache key. The activity's list is loaded from that key at start,
 * shared with the adapter, and written back whole after each removal or addition. The pageType
 * extra picks the starting page, and classId, taken from the intent or a fixed default, goes with
 * every works search.
 */
package com.elronor.wegoapp.ui.search

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.net.bean.SearchCacheBean
import com.elronor.wegoapp.net.bean.SearchCacheListBean
import com.elronor.wegoapp.ui.home.adapter.SimpleFragmentsPagerAdapter
import com.elronor.wegoapp.ui.search.adapter.SearchHistoryAdapter
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import com.elronor.wegoapp.utils.cache.CacheManager
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_search.*
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener

class SearchActivity : BaseActivity() {
    /**
     * Starting page index from the intent, where 1 opens the user page; after that it follows the
     * selected page.
     */
    private var pageType = 0

    private val viewModel: SearchViewModel by lazy { getViewModel(SearchViewModel::class.java) }

    /**
     * Titles and fragments are matched by position, so both lists must be filled in the same
     * order.
     */
    private var tabList: MutableList<String> = ArrayList()                //指示器标题list
    private var fragmentList: MutableList<BasePagerFragment> = ArrayList()        //Fragment的List
    /**
     * Created lazily and held for the activity's life, so history taps and the search box reach
     * the same instances the pager shows.
     */
    private val searchWorksFragment: SearchWorksFragment by lazy { SearchWorksFragment() }//搜索作品
    private val searUserFragment: SearchUserFragment by lazy { SearchUserFragment() } //搜索用户

    private var classId = ""

    /**
     * The adapter gets this exact list, so it is only changed in place; clear, add and remove then
     * show up after a notify.
     */
    private var list: MutableList<SearchCacheBean> = arrayListOf()
    private val adapter: SearchHistoryAdapter by lazy { SearchHistoryAdapter(list) }

    override fun setLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, view_placeholder)
        // Read before initViewPager runs, because that method checks it to switch to the user
        // page.
        pageType = intent.getIntExtra("pageType", 0)
        val classificationCode = intent.getStringExtra("classId")
        // A missing classId extra falls back to a fixed classification code.
        classId = classificationCode ?: "CLS005"
        top_back.setOnClickListener {
            finish()
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs after the search.
        search_et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            false
        }
        initViewPager()

        search_history_rv.layoutManager = LinearLayoutManager(this)
        search_history_rv.adapter = adapter
        adapter.let { mAdapter ->
            mAdapter.addChildClickViewIds(R.id.item_layout, R.id.item_close)
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.item_layout -> {
                        search_history_layout.visibility = View.GONE
                        // A history tap reruns both searches with the stored keyword and the
                        // activity's classId, without filling the text field or reordering the
                        // history.
                        searchWorksFragment.searchWorks(true, classId, list[position].keyword)
                        searUserFragment.searchUser(true, list[position].keyword)
                    }

                    R.id.item_close -> {
                        list.removeAt(position)
                        adapter.notifyDataSetChanged()
                        // The removal is saved by rewriting the whole remaining list under the
                        // same key. Removing the last entry stores an empty list rather than
                        // deleting the key.
                        CacheManager.iCache.put(
                            "search_history",
                            SearchCacheListBean(list)
                        )
                    }
                }
            }
        }

        //搜索历史
        val hisList = getHisList()
        list.clear()
        // A null from getHisList, meaning nothing was saved, leaves the list empty.
        list.addAll(hisList ?: arrayListOf())
        adapter.notifyDataSetChanged()


        tab_search.setOnClickListener {
            search()
        }
    }

    override fun initViewModelListener() {
        viewModel.onErr.observe(this) {
            CacheAccountUtil.checkLoginIn(this, it.code)
        }
    }

    override fun getData(isRefresh: Boolean) {
        //搜索历史
        CacheManager.iCache.getAsSerializable<SearchCacheListBean?>("search_history")
    }

    private fun search() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only when a focused view has a window token to hide it from.
        // Otherwise the search goes ahead with the keyboard left as it is.
        if (imm.isActive) {
            if (currentFocus != null && currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow( // 隐藏键盘
                    currentFocus!!
                        .windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
        // The text is sent as typed, so an empty field still starts both searches.
        search_history_layout.visibility = View.GONE
        //内容
        searchWorksFragment.searchWorks(true, classId, search_et.text.toString())
        //用户
        searUserFragment.searchUser(true, search_et.text.toString())
    }

    private fun getHisList(): List<SearchCacheBean>? {
        val model = CacheManager.iCache.getAsSerializable<SearchCacheListBean?>("search_history")
        // A missing entry gives null. A stored value of another type throws ClassCastException.
        return model?.list
    }

    /**
     * Puts a keyword at the top of the history unless an entry with the same keyword is already in
     * the list, then refreshes the view and saves the list. For example, adding "cat" to [dog,
     * bird] gives [cat, dog, bird], while adding "dog" changes nothing.
     */
    fun addHis(keyword: String, classificationCode: String){
        val model = CacheManager.iCache.getAsSerializable<SearchCacheListBean?>("search_history")
        val his =
            model?.list ?: arrayListOf<SearchCacheBean>()
        var exit = false
        for (bean in list) {
            if (bean.keyword == keyword) {
                exit = true
            }
        }
        if (!exit) {
            // When the cached history holds more than 10 entries, the last entry of list makes
            // room for the new keyword.
            if (his.size > 10) {
                list.removeAt(list.size - 1)
            }
            list.add(
                0, SearchCacheBean(
                    keyword,
                    classificationCode
                )
            )
            adapter.notifyDataSetChanged()
            CacheManager.iCache.put("search_history", SearchCacheListBean(list))
        }
    }
    /**
     * 初始化ViewPager及指示器
     */
    private fun initViewPager() {
        //指示器标题
        tabList.add("内容")
        tabList.add("用户")

        //内容
        fragmentList.add(searchWorksFragment)
        //用户
        fragmentList.add(searUserFragment)

        // Tab 0 shows searchWorksFragment and tab 1 searUserFragment. Running this method a second
        // time would append duplicate titles and fragments.
        search_viewpager.adapter =
            SimpleFragmentsPagerAdapter(supportFragmentManager, fragmentList)
        initMagicIndicator(search_viewpager, magic_indicator, 0)
        search_viewpager.setCurrentItem(0, false)
        // A limit of 2 covers both pages, so neither fragment's view is destroyed while the other
        // page is shown.
        search_viewpager.offscreenPageLimit = 2
        search_viewpager.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps pageType in step with the visible page; after setup nothing in this class
                // reads it.
                pageType = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The switch to the user page comes after the indicator is bound, so the indicator follows
        // the pager instead of staying on tab 0.
        if (pageType == 1) {
            search_viewpager.setCurrentItem(1)
        }
    }

    /**
     * 初始化指示器
     *
     * @param viewPager     ViewPager绑定
     * @param magicIndicator 指示器绑定
     * @param page          默认显示位置
     */
    private fun initMagicIndicator(
        viewPager: ViewPager, magicIndicator: MagicIndicator,
        page: Int
    ) {
        // Titles come from tabList, and ViewPagerHelper.bind drives the indicator from the pager,
        // so page swipes and title taps stay in sync.
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return if (tabList == null) 0 else tabList.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                // Each title is an inflated layout wrapped in a CommonPagerTitleView, so its
                // TextView can be restyled when the selection changes.
                val simplePagerTitleView = CommonPagerTitleView(context)
                val view: View =
                    LayoutInflater.from(context).inflate(R.layout.item_tab_home_top_layout, null)
                val title: TextView = view.findViewById(R.id.title_text)
                title.text = tabList.get(index)
                simplePagerTitleView.setContentView(view)
                simplePagerTitleView.setOnPagerTitleChangeListener(object : OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        // Both states use 16sp, so selection changes only weight and colour, not
                        // the title's width.
                        title.setTypeface(null, Typeface.BOLD)
                        title.setTextSize(16f)
                        title.setTextColor(resources.getColor(R.color.text_default))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        title.setTextSize(16f)
                        title.setTypeface(null, Typeface.NORMAL)
                        title.setTextColor(resources.getColor(R.color.text_gray))
                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {
                    }
                })
                // Tapping a title scrolls the pager to that page, and the pager then moves the
                // indicator.
                simplePagerTitleView.setOnClickListener { viewPager.setCurrentItem(index) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth of 14dp under the title
                // instead of matching the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = ConvertUtils.dp2px(3f).toFloat()
                indicator.lineWidth = ConvertUtils.dp2px(14f).toFloat()
                indicator.roundRadius = ConvertUtils.dp2px(2f).toFloat()
                // With an accelerating start edge and a decelerating end edge, the line stretches
                // during a swipe and shrinks back as the page settles.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }
        }
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true)
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewPager)
        // Highlights the first tab right away instead of waiting for a pager callback.
        magicIndicator.onPageSelected(page)
        magicIndicator.layoutMode
    }
}
