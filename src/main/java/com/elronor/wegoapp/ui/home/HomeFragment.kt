/*
 * Builds the home screen as five swipeable category pages with a tab strip above them. The tab
 * titles and the page fragments come from two parallel lists, so index i in one must match index i
 * in the other. The middle page, index 2, is a HomeChildFirstFragment and is shown first. The
 * other four pages each carry a category id, which the search button forwards to SearchActivity.
 * The first time one of those four pages is selected, the fragment asks for location permission
 * and starts locating.
 */
package com.elronor.wegoapp.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseFragment
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.net.bean.HomeTabBean
import com.elronor.wegoapp.ui.dialog.GeneralDialog
import com.elronor.wegoapp.ui.home.adapter.SimpleFragmentsPagerAdapter
import com.elronor.wegoapp.ui.search.SearchActivity
import com.elronor.wegoapp.utils.LocationHelper
import com.elronor.wegoapp.utils.permission.PermissionResult
import com.elronor.wegoapp.utils.permission.PermissionUtils
import com.elronor.wegoapp.utils.permission.constant.PermissionStrategyConstants

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 首页fragment
 *
 * */
class HomeFragment : BaseFragment() {
    /**
     * Set once location() has been called, so the permission flow runs at most once per fragment
     * instance, whatever its outcome.
     */
    private var isRequested = false

    /**
     * Its size sets the number of tabs in the indicator, so it must stay the same length as
     * fragmentList.
     */
    private val tabList: MutableList<HomeTabBean> = ArrayList()

    /**
     * Pages in the same order as tabList; every entry except index 2 is a HomeChildOtherFragment
     * with its category id.
     */
    private val fragmentList: MutableList<BasePagerFragment> = ArrayList()

    override fun setLayoutId(): Int = R.layout.fragment_home

    override fun initView() {
        ImmersionBar.setTitleBar(this, requireView().findViewById<View>(R.id.view_placeholder))
        tabList.apply {
            add(HomeTabBean("书房"))
            add(HomeTabBean("音乐"))
            add(HomeTabBean("推荐"))
            add(HomeTabBean("运动"))
            add(HomeTabBean("生活"))
        }
        fragmentList.apply {
            add(HomeChildOtherFragment.newInstance("CLS001"))
            add(HomeChildOtherFragment.newInstance("CLS002"))
            add(HomeChildFirstFragment())
            add(HomeChildOtherFragment.newInstance("CLS003"))
            add(HomeChildOtherFragment.newInstance("CLS004"))
        }

        initViewPager()

        requireView().findViewById<ImageView>(R.id.tab_home_search).setOnClickListener {
            val intent = Intent(activity, SearchActivity::class.java)
            val currentItem = requireView().findViewById<ViewPager>(R.id.home_viewpager).currentItem
            // Maps each page index to the category id given to that page in fragmentList; the
            // recommended page, index 2, sends an empty id.
            val classId = when(currentItem){
                0-> "CLS001"
                1-> "CLS002"
                3-> "CLS003"
                4-> "CLS004"
                else-> ""
            }
            intent.putExtra("classId",classId)
            // The search screen always receives pageType 0 from here.
            intent.putExtra("pageType",0)
            startActivity(intent)
        }
    }

    private fun initViewPager() {
        val pageAdapter = SimpleFragmentsPagerAdapter(childFragmentManager, fragmentList)
        requireView().findViewById<ViewPager>(R.id.home_viewpager).adapter = pageAdapter
        // The indicator is told to highlight index 2 so that it matches the page selected on the
        // next line.
        initMagicIndicator(requireView().findViewById(R.id.home_viewpager), requireView().findViewById(R.id.magic_indicator), 2)
        // This is called before the page-change listener is added, so showing the initial page
        // does not trigger the location request.
        requireView().findViewById<ViewPager>(R.id.home_viewpager).setCurrentItem(2, false)
        // A limit of 5 with five pages keeps every page alive, so switching tabs does not rebuild
        // them.
        requireView().findViewById<ViewPager>(R.id.home_viewpager).offscreenPageLimit = 5
        requireView().findViewById<ViewPager>(R.id.home_viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Any type popup left open on a category page is closed whenever the page changes,
                // including on pages that are not visible.
                fragmentList.forEach {
                    if (it is HomeChildOtherFragment) {
                        it.hideTypePopup()
                    }
                }
                // Location is requested once, the first time a category page other than the recommended one is shown
                if ((position == 0 || position == 1 || position == 3 || position == 4) && !isRequested) {
                    location()
                    isRequested = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun initMagicIndicator(viewPager: ViewPager, magicIndicator: MagicIndicator, page: Int) {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Tab count comes from tabList, while the pager's page count comes from fragmentList.
            override fun getCount() = tabList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                // Each tab uses its own inflated layout, and titleText is captured by the listener
                // below so that only this tab's text is restyled.
                val customLayout = LayoutInflater.from(context).inflate(R.layout.item_tab_home_top_layout, null)
                val titleText = customLayout.findViewById<TextView>(R.id.title_text)
                titleText.text = tabList[index].title
                commonPagerTitleView.contentView = customLayout
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // Selection changes only the weight and color; the size stays at 16 in both
                    // states, so tabs do not shift width.
                    override fun onSelected(index: Int, totalCount: Int) {
                        titleText.setTypeface(null, Typeface.BOLD)
                        titleText.textSize = 16F
                        titleText.setTextColor(resources.getColor(R.color.text_default))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleText.textSize = 16F
                        titleText.setTypeface(null, Typeface.NORMAL)
                        titleText.setTextColor(resources.getColor(R.color.text_gray_dark))
                    }

                    // No styling is applied during a swipe; the style switches only when a tab is
                    // selected or deselected.
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }
                }
                commonPagerTitleView.setOnClickListener {
                    // Tapping a tab moves the pager, and the ViewPagerHelper binding then updates
                    // the indicator.
                    viewPager.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws a fixed 14dp line under the tab instead of sizing it to the
                // title; the accelerate/decelerate pair makes the line's two ends move at
                // different speeds during a swipe.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = ConvertUtils.dp2px(3F).toFloat()
                indicator.lineWidth = ConvertUtils.dp2px(14F).toFloat()
                indicator.roundRadius = ConvertUtils.dp2px(2F).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewPager)
        // Sets the initial highlight directly, because binding does not report the pager's current
        // page.
        magicIndicator.onPageSelected(page)
    }

    private fun location() {
        // A stored "refuse_location" flag, written when permission is denied, stops all later
        // prompts.
        if (!SPUtils.getInstance().getBoolean("refuse_location", false)) {
            if (!PermissionUtils.hasPermissions(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // Without permission, an explanation dialog comes first and the system request
                // runs only if the user confirms; only the confirm callback is overridden here.
                GeneralDialog.createForTwoButton(
                        requireContext(),
                        "温馨提示",
                        "为了方便给您推荐附近商家，请授予app位置权限",
                        "取消",
                        "同意并授权",
                        object : GeneralDialog.DialogBtOnClickListener {
                            override fun sureClick(title: String) {
                                PermissionUtils().requestPermission(requireContext(), PermissionStrategyConstants.PER_LOCATION, object : PermissionResult {
                                    override fun onGranted(grantedPermissions: List<String>?) {
                                        // The AMap privacy show and agree flags are set before
                                        // LocationHelper starts, and only after permission is
                                        // granted.
                                        AMapLocationClient.updatePrivacyShow(requireContext(), true, true)
                                        AMapLocationClient.updatePrivacyAgree(requireContext(), true)
                                        LocationHelper.instance.startLocation(requireActivity())
                                    }

                                    override fun onDenied(deniedPermissions: MutableList<String>?) {
                                        // Denial is saved to preferences, so location() does
                                        // nothing on later calls or after a restart.
                                        SPUtils.getInstance().put("refuse_location", true)
                                    }
                                })
                            }
                        },
                        false
                )
                        .showDialog()
            } else {
                // When permission is already held, the request still goes through PermissionUtils,
                // and its grant callback triggers the same start-up as the dialog path.
                PermissionUtils().requestPermission(requireContext(), PermissionStrategyConstants.PER_LOCATION, object : PermissionResult {
                    override fun onGranted(grantedPermissions: List<String>?) {
                        AMapLocationClient.updatePrivacyShow(requireContext(), true, true)
                        AMapLocationClient.updatePrivacyAgree(requireContext(), true)
                        LocationHelper.instance.startLocation(requireActivity())
                    }

                    override fun onDenied(deniedPermissions: MutableList<String>?) {
                        SPUtils.getInstance().put("refuse_location", true)
                    }
                })
            }
        }
    }

    override fun initViewModelListener() {

    }

    override fun getData(isRefresh: Boolean) {

    }
}
