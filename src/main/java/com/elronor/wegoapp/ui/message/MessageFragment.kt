/*
 * Builds the message screen: a ViewPager of three child fragments with a MagicIndicator tab strip
 * above it. tabList and fragmentList are filled in the same order, so index i in one matches index
 * i in the other. Both lists must be filled before initViewPager runs, because the pager adapter
 * reads fragmentList and the indicator's title count and labels read tabList. Each tab title is a
 * custom inflated layout that turns bold and uses the default text colour when selected, and turns
 * normal weight and gray when deselected. A fixed-width line slides under the current title.
 */
package com.elronor.wegoapp.ui.message

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseFragment
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.net.bean.HomeTabBean
import com.elronor.wegoapp.ui.home.adapter.SimpleFragmentsPagerAdapter
import kotlinx.android.synthetic.main.fragment_message.*
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MessageFragment : BaseFragment() {
    private var tabList = mutableListOf<HomeTabBean>()
    /**
     * The order here matches tabList: tab 0 is MesChildZanFragment, tab 1 is
     * MesChildRemarkFragment and tab 2 is MesChildFansFragment.
     */
    private var fragmentList = mutableListOf<BasePagerFragment>()

    override fun initView() {
        // ImmersionBar pads view_placeholder by the status bar height, so the tabs sit below the
        // status bar.
        ImmersionBar.setTitleBar(this, view_placeholder)
        tabList.add(HomeTabBean("赞"))
        tabList.add(HomeTabBean("评论"))
        tabList.add(HomeTabBean("粉丝"))
        fragmentList.add(MesChildZanFragment())
        fragmentList.add(MesChildRemarkFragment())
        fragmentList.add(MesChildFansFragment())
        initViewPager()
    }

    private fun initViewPager() {
        val adapter =
            SimpleFragmentsPagerAdapter(childFragmentManager, fragmentList)
        message_viewpager.adapter = adapter
        // Page 0 here matches the setCurrentItem(0) call below, so the highlighted title and the
        // shown page agree at start.
        initMagicIndicator(message_viewpager, magic_indicator, 0)
        message_viewpager.setCurrentItem(0, false)
        // With three pages, a limit of 3 keeps every child fragment alive once created, so
        // switching tabs does not rebuild their lists.
        message_viewpager.offscreenPageLimit = 3
    }

    /**
     * 初始化Indicator
     */

    private fun initMagicIndicator(
        viewPager: ViewPager,
        magicIndicator: MagicIndicator,
        page: Int
    ) {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The number of titles comes from tabList, so it must stay the same size as
                // fragmentList.
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = CommonPagerTitleView(context)
                // The layout is inflated without a parent, so layout params on its root are not
                // applied.
                val customLayout =
                    LayoutInflater.from(context).inflate(
                        R.layout.item_tab_home_top_layout,
                        null
                    )
                // These values are raw pixels, not dp, unlike the indicator sizes below, which go
                // through dp2px.
                customLayout.setPadding(30, 0, 30, 0)
                val customTitleText =
                    customLayout.findViewById<View>(R.id.title_text) as TextView
                customTitleText.text = tabList[index].title
                simplePagerTitleView.setContentView(customLayout)
                // Both states use 16f, so only the weight and colour change and the strip width
                // does not jump. onLeave and onEnter are empty, so the change happens at once, not
                // gradually during a swipe.
                simplePagerTitleView.onPagerTitleChangeListener = object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        customTitleText.setTypeface(null, Typeface.BOLD)
                        customTitleText.textSize = 16f
                        customTitleText.setTextColor(resources.getColor(R.color.text_default))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        customTitleText.textSize = 16f
                        customTitleText.setTypeface(null, Typeface.NORMAL)
                        customTitleText.setTextColor(resources.getColor(R.color.text_gray))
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
                }
                // A tap only moves the pager; the binding below then updates the indicator and the
                // title states.
                simplePagerTitleView.setOnClickListener { viewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at lineWidth (14dp) whatever the title width is.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = ConvertUtils.dp2px(3F).toFloat()
                indicator.lineWidth = ConvertUtils.dp2px(14F).toFloat()
                indicator.roundRadius = ConvertUtils.dp2px(2F).toFloat()
                // The two ends of the line follow different curves, so the line stretches as it
                // moves between tabs and then settles.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewPager)
        // Sets the first highlight directly, because the binding only reacts to later page
        // changes.
        magicIndicator.onPageSelected(page)
    }

    /**
     * This container has no view model or data of its own.
     */
    override fun initViewModelListener() {

    }

    override fun getData(isRefresh: Boolean) {

    }

    override fun setLayoutId() = R.layout.fragment_message
}
