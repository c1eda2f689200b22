/*
 * Shows a category's news as swipeable tabs, one page per tab that the view model returns for the
 * class code passed in the launching intent. initView reads the class code and title from the
 * intent, or uses defaults, and sets up the back and search buttons. getData asks the view model
 * for the tab list. Each onGetTabSuccess emission rebuilds tabList and fragmentList together and
 * then calls initViewPager, which attaches the pager adapter and the MagicIndicator title strip.
 * The strip reads titles from tabList by index, so both lists must keep the same length and order.
 */
package com.elronor.wegoapp.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.net.bean.WorkTabBean
import com.elronor.wegoapp.ui.home.adapter.SimpleFragmentsPagerAdapter
import com.elronor.wegoapp.ui.home.viewmodel.InformationViewModel
import com.elronor.wegoapp.ui.search.SearchActivity
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 资讯页面
 */
class InformationActivity : BaseActivity() {

    /**
     * Created on first access through the base class's getViewModel, so the observers and getData
     * share one instance.
     */
    private val viewModel: InformationViewModel by lazy {
        getViewModel(
            InformationViewModel::class.java
        )
    }

    /**
     * tabList and fragmentList are kept index-aligned: entry i of each comes from the same tab
     * bean, and both are cleared and refilled together.
     */
    private var tabList: MutableList<WorkTabBean> = ArrayList()
    private var fragmentList: MutableList<BasePagerFragment> = ArrayList()
    /**
     * Sent to SearchActivity as the "pageType" extra.
     */
    private var pageType = 0
    private var classId = ""
    private var className = ""

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, findViewById<View>(R.id.view_placeholder))

        // Either extra may be missing; the fallback code and title are then used for both the
        // request and the header.
        classId = intent.getStringExtra("classId") ?: "CLS005"
        className = intent.getStringExtra("className") ?: "演出资讯"
        findViewById<TextView>(R.id.top_title).text = className

        findViewById<ImageView>(R.id.top_back).setOnClickListener {
            finish()
        }
        // Search gets the current class code and pageType, so it opens with the same category this
        // screen shows.
        findViewById<ImageView>(R.id.tab_home_search).setOnClickListener {
            val intent = Intent(this, SearchActivity::class.java)
            intent.putExtra("classId", classId)
            intent.putExtra("pageType", pageType)
            startActivity(intent)
        }
    }

    override fun initViewModelListener() {
        // Each emission replaces both lists completely. Three tabs give three InformationFragments
        // and an indicator count of 3. A null list leaves both lists empty, and initViewPager
        // still runs with no pages.
        viewModel.onGetTabSuccess.observe(this, Observer {
            tabList.clear()
            fragmentList.clear()
            it?.forEach { t ->
                tabList.add(t)
                fragmentList.add(
                    InformationFragment.newInstance(
                        t.classificationCode ?: "",
                        t.classificationName ?: ""
                    )
                )
            }
            // Each successful load builds a new adapter and navigator from the refilled lists.
            initViewPager()
        })

        // The error code from any failed request is passed to CacheAccountUtil.checkLoginIn
        // together with this activity.
        viewModel.onErr.observe(this, Observer {
            CacheAccountUtil.checkLoginIn(this, it.code)
        })
    }

    /**
     * The isRefresh flag does not change the request; it always asks for the tabs of classId with
     * the fixed second argument 2.
     */
    override fun getData(isRefresh: Boolean) {
        viewModel.getTabData(classId, 2)
    }


    override fun setLayoutId(): Int = R.layout.activity_information

    /**
     * Attaches fragmentList to the pager, binds the title strip with page 0 marked as selected,
     * and jumps to page 0 without animation.
     */
    private fun initViewPager() {
        val adapter =
            SimpleFragmentsPagerAdapter(
                supportFragmentManager, fragmentList
            )
        findViewById<ViewPager>(R.id.info_viewpager).adapter = adapter

        initMagicIndicator(
            findViewById(R.id.info_viewpager), findViewById(R.id.magicIndicator), 0
        )
        findViewById<ViewPager>(R.id.info_viewpager).setCurrentItem(0, false)
        // Keeps up to four pages on each side of the current one alive, so nearby tabs are not
        // recreated when the user switches.
        findViewById<ViewPager>(R.id.info_viewpager).offscreenPageLimit = 4
    }

    private fun initMagicIndicator(
        viewPager: ViewPager, magicIndicator: MagicIndicator, page: Int
    ) {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The count comes from tabList and must match fragmentList.size, or a title would
            // point at a page that does not exist.
            override fun getCount(): Int {
                return tabList.size
            }

            // Each title uses the custom item layout, and its text is the tab's classificationName
            // at the same index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val customLayout = LayoutInflater.from(context)
                    .inflate(R.layout.item_tab_home_top_layout, null)
                val title = customLayout.findViewById<TextView>(R.id.title_text)
                title.text = tabList[index].classificationName

                // load custom layout
                commonPagerTitleView.setContentView(customLayout)
                // The text size is 16 in both states, so selection changes only the weight (bold
                // or normal) and the colour (default or gray). onLeave and onEnter are empty, so
                // nothing changes gradually during a swipe.
                commonPagerTitleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        title.setTypeface(null, Typeface.BOLD)
                        title.textSize = 16F
                        title.setTextColor(resources.getColor(R.color.text_default))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        title.textSize = 16F
                        title.setTypeface(null, Typeface.NORMAL)
                        title.setTextColor(resources.getColor(R.color.text_gray))
                    }

                    override fun onLeave(
                        index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean
                    ) {
                    }

                    override fun onEnter(
                        index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean
                    ) {
                    }
                })
                // Tapping a title moves the pager to that index, and the binding below then moves
                // the indicator to it.
                commonPagerTitleView.setOnClickListener {
                    viewPager.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.lineHeight = ConvertUtils.dp2px(3F).toFloat()
                indicator.lineWidth = ConvertUtils.dp2px(14F).toFloat()
                indicator.roundRadius = ConvertUtils.dp2px(2F).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }


        }
        magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, so swiping and
        // tapping keep both in step.
        ViewPagerHelper.bind(magicIndicator, viewPager)
        // Marks the given page as selected at once, so its title is drawn bold before any swipe.
        magicIndicator.onPageSelected(page)
        magicIndicator.layoutMode
    }

}
