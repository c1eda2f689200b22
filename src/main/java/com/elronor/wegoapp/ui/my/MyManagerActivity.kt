/*
 * Builds a screen with three tabs, where each tab is a pager page holding a fragment and a title
 * in a strip above. initViewPager fills the two lists in matching order, attaches the pager
 * adapter, then calls initMagicIndicator to build the title strip from the same tabList. The strip
 * and pager are bound so that swiping moves the indicator and tapping a title moves the pager.
 */
package com.elronor.wegoapp.ui.my

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.net.bean.HomeTabBean
import com.elronor.wegoapp.ui.home.adapter.SimpleFragmentsPagerAdapter
import kotlinx.android.synthetic.main.activity_my_manager.*
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MyManagerActivity : BaseActivity() {

    /**
     * Tab titles, kept in step with fragmentList by index: the title at position i labels the page
     * at position i.
     */
    private val tabList: MutableList<HomeTabBean> = ArrayList()
    private val fragmentList: MutableList<BasePagerFragment> = ArrayList()

    override fun setLayoutId(): Int {
        return R.layout.activity_my_manager
    }

    /**
     * initViewPager must run before the back button is wired, and it reads the view_placeholder,
     * pager and indicator views from the inflated layout.
     */
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ImmersionBar.setTitleBar(this, view_placeholder)
        initViewPager()
        top_back.setOnClickListener { finish() }
    }

    override fun getData(isRefresh: Boolean) {

    }


    override fun initViewModelListener() {

    }

    /**
     * Titles must be added before initMagicIndicator runs, because the navigator reads tabList for
     * its count and labels.
     */
    private fun initViewPager() {
        tabList.add(HomeTabBean("钱包"))
        tabList.add(HomeTabBean("服务"))
        tabList.add(HomeTabBean("设置"))
        fragmentList.add(WalletFragment())
        fragmentList.add(ServiceFragment())
        fragmentList.add(SettingFragment())
        val adapter = SimpleFragmentsPagerAdapter(supportFragmentManager, fragmentList )
        my_manager_viewpager.adapter = adapter
        initMagicIndicator(my_manager_viewpager, magic_indicator, 0)
        // The page is set without animation, so the screen opens on the first tab without a
        // visible scroll.
        my_manager_viewpager.setCurrentItem(0, false)
        // The limit of 4 is above the three pages, so every fragment stays alive while the user
        // swipes.
        my_manager_viewpager.offscreenPageLimit = 4
    }


    private fun initMagicIndicator(
        viewPager: ViewPager,
        magicIndicator: MagicIndicator,
        page: Int
    ) {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList?.size ?: 0
            }

            // Called once per tab. The returned view tracks its own TextView, so selection styling
            // only touches that tab's label.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)

                val inflate = LayoutInflater.from(context).inflate(R.layout.item_tab_home_top_layout, null)
                val titleText = inflate.findViewById<TextView>(R.id.title_text)
                titleText.text = tabList[index].title

                // load custom layout
                commonPagerTitleView.contentView = inflate
                commonPagerTitleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    // A selected title turns bold with the default text colour. Size stays 16 in
                    // both states, so only weight and colour change.
                    override fun onSelected(index: Int, totalCount: Int) {
                        titleText.setTypeface(null, Typeface.BOLD)
                        titleText.textSize = 16f
                        titleText.setTextColor(this@MyManagerActivity.resources.getColor(R.color.text_default))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleText.textSize = 16f
                        titleText.setTypeface(null, Typeface.NORMAL)
                        titleText.setTextColor(this@MyManagerActivity.resources.getColor(R.color.text_gray))
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {
                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {

                    }
                })
                // Tapping a title jumps the pager to the same index, which then updates the
                // indicator through the binding below.
                commonPagerTitleView.setOnClickListener { viewPager.currentItem = index }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth rather than matching the
                // title width. dp2px scales by screen density, so on a density of 3 the 14dp width
                // becomes 42px.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight =
                    ConvertUtils.dp2px(3f).toFloat()
                indicator.lineWidth =
                    ConvertUtils.dp2px(14f).toFloat()
                indicator.roundRadius =
                    ConvertUtils.dp2px(2f).toFloat()
                // Accelerating start and decelerating end make the line's two edges move at
                // different rates during a swipe, so the line stretches and then settles.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // Binding forwards pager scroll and selection events to the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager)
        // Marks the starting tab as selected before any pager event arrives.
        magicIndicator.onPageSelected(page)
        magicIndicator.layoutMode
    }
}
