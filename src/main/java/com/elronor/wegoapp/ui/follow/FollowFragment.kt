/*
 * Hosts three follow pages in a ViewPager under a MagicIndicator tab strip. initView fills tabList
 * with the titles and fills fragmentList with FollowChildFragment pages that share the followType
 * from the arguments. initViewPager then wires the pager and builds the indicator, whose navigator
 * adapter reads tabList by index. Both lists must therefore be filled, in matching order, before
 * initViewPager runs. The fragment fetches nothing itself; each child page loads its own data.
 */
package com.elronor.wegoapp.ui.follow

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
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

import kotlinx.android.synthetic.main.fragment_follow.*

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class FollowFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(followType: Int) =
            FollowFragment().apply {
                arguments = Bundle().apply {
                    putInt("followType", followType)
                }
            }
    }

    private var followType = 1
    private val tabList: MutableList<HomeTabBean> = mutableListOf()
    private val fragmentList: MutableList<BasePagerFragment> = mutableListOf()


    override fun initView() {
        ImmersionBar.setTitleBar(this, view_placeholder)
        // A bundle without the key gives 0; the value stays 1 only when there are no arguments at
        // all.
        arguments?.let {
            followType = it.getInt("followType", 0)
        }

        // Titles and pages pair by index, and the second tab uses type "3" while the third uses
        // type "2", so reordering one list requires reordering the other.
        tabList.add(HomeTabBean("朋友"))
        tabList.add(HomeTabBean("机构"))
        tabList.add(HomeTabBean("商家"))
        fragmentList.add(FollowChildFragment.newInstance("1",followType))
        fragmentList.add(FollowChildFragment.newInstance("3",followType))
        fragmentList.add(FollowChildFragment.newInstance("2",followType))

        initViewPager()
    }

    private fun initViewPager() {
        // childFragmentManager ties the pages to this fragment's lifecycle.
        val mAdapter = SimpleFragmentsPagerAdapter(childFragmentManager, fragmentList)
        follow_viewpager.adapter = mAdapter
        // Page 0 here must match the pager's starting item set just below.
        initMagicIndicator(follow_viewpager, magic_indicator, 0)
        follow_viewpager.setCurrentItem(0, false)
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // destroy any child's view.
        follow_viewpager.offscreenPageLimit = 3
    }


    private fun initMagicIndicator(
        viewPager: ViewPager,
        magicIndicator: MagicIndicator,
        page: Int
    ) {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Read when the navigator lays out, so tabList must already be filled by then.
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)

                val customLayout =
                    LayoutInflater.from(context).inflate(R.layout.item_tab_home_top_layout, null)
                // This padding is in raw pixels, unlike the dp values used for the indicator.
                customLayout.setPadding(30, 0, 30, 0)
                val tvTitle = customLayout.findViewById<TextView>(R.id.title_text)
                tvTitle.text = tabList[index].title
                commonPagerTitleView.contentView = customLayout
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        // Only weight and color change between states; both use 16sp, so the
                        // selected title does not grow.
                        override fun onDeselected(index: Int, totalCount: Int) {
                            tvTitle.textSize = 16f
                            tvTitle.setTypeface(null,Typeface.NORMAL)
                            tvTitle.setTextColor(resources.getColor(R.color.text_gray))
                        }

                        override fun onSelected(index: Int, totalCount: Int) {
                            tvTitle.setTypeface(null,Typeface.BOLD)
                            tvTitle.textSize = 16f
                            tvTitle.setTextColor(resources.getColor(R.color.text_default))
                        }

                        // Left empty, so titles switch style at once on selection rather than
                        // gradually during a swipe.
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
                // Tapping a title moves the pager, and the bound indicator then follows the page
                // change.
                commonPagerTitleView.setOnClickListener {
                    viewPager.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws a line of the fixed 14dp width rather than spanning the
                // title; the line is 3dp high with 2dp rounded ends.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = ConvertUtils.dp2px(3f).toFloat()
                indicator.lineWidth = ConvertUtils.dp2px(14f).toFloat()
                indicator.roundRadius = ConvertUtils.dp2px(2f).toFloat()
                // The leading edge accelerates and the trailing edge decelerates, so the line
                // stretches and then shrinks while moving between tabs.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // Forwards pager scrolls and selections to the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager)
        // Sets the initial highlight directly, since the binding reports only later page changes.
        magicIndicator.onPageSelected(page)
    }

    /**
     * Left empty because the child pages observe their own view models.
     */
    override fun initViewModelListener() {
    }

    override fun getData(isRefresh: Boolean) {
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_follow
    }

}
