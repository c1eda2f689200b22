/*
 * Shows the signed-in user's profile page: a header filled from the user info that
 * UserInfoViewModel delivers, plus three tabbed lists of MyChildFragment pages. initView registers
 * for EventBus, builds the tab titles and child pages, wires the ViewPager to a MagicIndicator tab
 * strip, and attaches click handlers. The observer in initViewModelListener fills the header and
 * keeps the latest result in userBean, which those click handlers read later. getData starts a
 * fresh fetch on every onResume and on each AccountChangedEvent, so the header is redrawn each
 * time new user info arrives.
 */
package com.elronor.wegoapp.ui.my

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.cts.imageloader.CacheType
import com.cts.imageloader.ScaleType
import com.cts.imageloader.ext.getImageLoader
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseFragment
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.event.AccountChangedEvent
import com.elronor.wegoapp.net.bean.HomeTabBean
import com.elronor.wegoapp.net.bean.UserInfoBean
import com.elronor.wegoapp.ui.home.adapter.SimpleFragmentsPagerAdapter
import com.elronor.wegoapp.ui.my.mylist.MyChildFragment
import com.elronor.wegoapp.ui.my.mylist.MyListViewModel
import com.elronor.wegoapp.ui.my.userinfo.viewmodel.UserInfoViewModel
import com.elronor.wegoapp.ui.user.RecommendDialog
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import com.elronor.wegoapp.utils.others.MapUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFragment : BaseFragment(){
    /**
     * Resolved lazily, so the view model is only requested the first time the observer setup or
     * getData touches it.
     */
    private val viewModel: UserInfoViewModel by lazy { getViewModel(UserInfoViewModel::class.java) }
    private val listViewModel: MyListViewModel by lazy { getViewModel(MyListViewModel::class.java) }
    /**
     * tabList and fragmentList are index-aligned: entry i of tabList titles the tab whose page is
     * fragmentList[i]. The navigator counts tabList while the pager adapter counts fragmentList,
     * so the two must always have the same length.
     */
    private var tabList = mutableListOf<HomeTabBean>()
    private var fragmentList = mutableListOf<BasePagerFragment>()

    /**
     * Null until the first successful fetch. Every click handler reads it through safe calls, so
     * before then the recommend button only shows the toast and the address handler passes nulls.
     */
    private var userBean: UserInfoBean? = null

    /**
     * Delivered on the main thread once setEventBus in initView has registered this fragment. It
     * simply re-runs the user-info fetch so the header reflects the new account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toRefresh(event: AccountChangedEvent) {
        getData(true)
    }

    override fun initView() {
        setEventBus()
        // The first argument to MyChildFragment.newInstance (0, 1, 2) matches each tab's position
        // in this list.
        tabList.add(HomeTabBean("作品"))
        tabList.add(HomeTabBean("收藏"))
        tabList.add(HomeTabBean("喜欢"))
        fragmentList.add(MyChildFragment.newInstance(0, 0))
        fragmentList.add(MyChildFragment.newInstance(1, 0))
        fragmentList.add(MyChildFragment.newInstance(2, 0))
        // Must run after both lists are filled, because the pager adapter is built from
        // fragmentList and the navigator sizes itself from tabList.
        this.initViewPager()

        requireView().findViewById<TextView>(R.id.my_more).setOnClickListener {
            startActivity(Intent(activity, MyManagerActivity::class.java))
        }
        //粉丝
        requireView().findViewById<LinearLayout>(R.id.my_fans_layout).setOnClickListener {
            val intent = Intent(activity, MyFansActivity::class.java)
            intent.putExtra("classId", "CLS008")
            startActivity(intent)
        }
        //推荐
        requireView().findViewById<LinearLayout>(R.id.my_auth_layout).setOnClickListener {
            // The dialog opens only when the count string is non-blank and not exactly "0". A null
            // userBean makes isNullOrBlank true and shows the toast, while "3" opens the dialog.
            if (!userBean?.recommendedCount.isNullOrBlank() && userBean?.recommendedCount != "0") {
                RecommendDialog(
                    requireContext(),
                    CacheAccountUtil.getUserId().toInt()
                ).showDialog()
            } else {
                ToastUtils.showShort("暂无推荐")
            }
        }

        //地址
        requireView().findViewById<TextView>(R.id.user_address).setOnClickListener {
            // The coordinates and address come straight from userBean and may all be null if no
            // fetch has succeeded yet.
            MapUtils.goGaodeMap(
                activity,
                userBean?.latitude,
                userBean?.longitude,
                userBean?.address
            )
        }
    }

    override fun initViewModelListener() {
        // A null emission is ignored by it?.apply. Inside apply, bare names such as profile,
        // address and labelList refer to fields of the received UserInfoBean.
        viewModel.onGetUserInfoSuccess.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            it?.apply {
                userBean = this

                // The fresh user info is written to the account cache before any view is updated.
                CacheAccountUtil.savUserinfo(this)
                // 头像
                getImageLoader().loadCircle(requireView().findViewById<ImageView>(R.id.my_img), this.avatarUrl, null, com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle, com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle, CacheType.LOCAL2MEMORY, ScaleType.CIRCLE_CROP, 0)

                // 用户名
                requireView().findViewById<TextView>(R.id.my_name).text = this.nickname
                // 吾去号
                requireView().findViewById<TextView>(R.id.my_no).text = "吾去号:${this.accountCode}"

                // 个性签名
                requireView().findViewById<TextView>(R.id.my_note).apply { text = profile ?: "暂无简介" }
                //地址
                requireView().findViewById<TextView>(R.id.user_address).apply {
                    // The signature above falls back to its placeholder only on null, so an empty
                    // signature shows as empty. The address also falls back when it is empty or
                    // only whitespace.
                    text = if (address.isNullOrBlank()) "未知" else address
                }
                // 赞
                requireView().findViewById<TextView>(R.id.my_num_zan).text = this.totalLikesSum
                // 关注
                requireView().findViewById<TextView>(R.id.my_num_follow).text = this.followCount
                // 粉丝
                requireView().findViewById<TextView>(R.id.my_num_fans).text = this.followedCount
                // 推荐
                requireView().findViewById<TextView>(R.id.my_num_auth).text = this.recommendedCount

                // Visibility changes only for types 1, 2 and 3; any other value leaves these three
                // views as the layout or the previous render left them. The follow layout is
                // hidden in all three cases, and types 2 and 3 have the same effect.
                when (this.accountType) {
                    1->{
                        //去掉 关注、推荐、地址 展示
                        requireView().findViewById<LinearLayout>(R.id.my_follow_layout).visibility = GONE
                        requireView().findViewById<LinearLayout>(R.id.my_auth_layout).visibility = GONE
                        requireView().findViewById<TextView>(R.id.user_address).visibility = GONE
                    }
                    2->{
                        requireView().findViewById<LinearLayout>(R.id.my_follow_layout).visibility = GONE
                        requireView().findViewById<LinearLayout>(R.id.my_auth_layout).visibility = VISIBLE
                        requireView().findViewById<TextView>(R.id.user_address).visibility = VISIBLE
                    }
                    3->{
                        requireView().findViewById<LinearLayout>(R.id.my_follow_layout).visibility = GONE
                        requireView().findViewById<LinearLayout>(R.id.my_auth_layout).visibility = VISIBLE
                        requireView().findViewById<TextView>(R.id.user_address).visibility = VISIBLE
                    }
                }

                // Copied to a local val so the single-label branch can smart-cast it to non-null
                // and index labels[0] directly. A null or empty list falls through to the final
                // branch, which hides all three label views. For example, five labels show only
                // the first three.
                val labels  = this.labelList
                // At most three labels are shown, and any beyond the third are not displayed. With
                // one or two labels, label3 is hidden.
                if(labels?.size == 1){ //一个标签
                    requireView().findViewById<TextView>(R.id.my_label1).visibility = VISIBLE
                    requireView().findViewById<TextView>(R.id.my_label2).visibility = GONE
                    requireView().findViewById<TextView>(R.id.my_label3).visibility = GONE
                    requireView().findViewById<TextView>(R.id.my_label1).apply {
                        text = labels[0]
                    }
                }else if((labels?.size ?: 0) == 2){ //两个标签
                    requireView().findViewById<TextView>(R.id.my_label1).visibility = VISIBLE
                    requireView().findViewById<TextView>(R.id.my_label2).visibility = VISIBLE
                    requireView().findViewById<TextView>(R.id.my_label3).visibility = GONE
                    requireView().findViewById<TextView>(R.id.my_label1).apply {
                        text = labels?.get(0)
                    }
                    requireView().findViewById<TextView>(R.id.my_label2).apply {
                        text = labels?.get(1)
                    }
                }else if((labels?.size ?: 0) >= 3){ //更多标签
                    requireView().findViewById<TextView>(R.id.my_label1).visibility = VISIBLE
                    requireView().findViewById<TextView>(R.id.my_label2).visibility = VISIBLE
                    requireView().findViewById<TextView>(R.id.my_label3).visibility = VISIBLE
                    requireView().findViewById<TextView>(R.id.my_label1).apply {
                        text = labels?.get(0)
                    }
                    requireView().findViewById<TextView>(R.id.my_label2).apply {
                        text = labels?.get(1)
                    }
                    requireView().findViewById<TextView>(R.id.my_label3).apply {
                        text = labels?.get(2)
                    }
                }else{
                    requireView().findViewById<TextView>(R.id.my_label1).visibility = GONE
                    requireView().findViewById<TextView>(R.id.my_label2).visibility = GONE
                    requireView().findViewById<TextView>(R.id.my_label3).visibility = GONE
                }

                // The badge image is shown only for status 15. Statuses 0 and 10 produce the same
                // text, and any unlisted value leaves both the text and the image unchanged from
                // before.
                when (this.authStatus) {
                    0 -> {
                        requireView().findViewById<ImageView>(R.id.user_auth_img).visibility = GONE
                        requireView().findViewById<TextView>(R.id.user_auth_t).text = "未认证"
                    }
                    5 -> {
                        requireView().findViewById<ImageView>(R.id.user_auth_img).visibility = GONE
                        requireView().findViewById<TextView>(R.id.user_auth_t).text = "认证中"
                    }
                    10 -> {
                        requireView().findViewById<ImageView>(R.id.user_auth_img).visibility = GONE
                        requireView().findViewById<TextView>(R.id.user_auth_t).text = "未认证"
                    }
                    15 -> {
                        requireView().findViewById<ImageView>(R.id.user_auth_img).visibility = VISIBLE
                        requireView().findViewById<TextView>(R.id.user_auth_t).text = "已认证"
                    }
                    else -> {
                    }
                }
            }
        })

        viewModel.onErr.observe(viewLifecycleOwner, androidx.lifecycle.Observer {  })
    }

    /**
     * isRefresh is ignored: every call reloads the full user info, and the result comes back
     * through onGetUserInfoSuccess.
     */
    override fun getData(isRefresh: Boolean) {
        viewModel.getUserInfo()
    }

    //每次可见 都需要刷新 加载
    override fun onResume() {
        // Fetches on every return to the foreground, in addition to the event-driven refresh, so
        // an account change made while the fragment is paused is still picked up.
        super.onResume()
        getData(true)
    }

    /**
     * The adapter uses childFragmentManager, so the tab pages are child fragments owned by this
     * fragment. With three pages, any two pages are at most two positions apart. An offscreen
     * limit of 3 therefore keeps every page attached once created, and switching tabs does not
     * rebuild it.
     */
    private fun initViewPager() {
        var mAdapter =
            SimpleFragmentsPagerAdapter(
                childFragmentManager,
                fragmentList
            )
        requireView().findViewById<ViewPager>(R.id.my_viewpager).adapter = mAdapter
        // The navigator is bound before the first page is set, and page 0 is passed so the strip
        // highlights the same tab the pager shows.
        initMagicIndicator(requireView().findViewById<ViewPager>(R.id.my_viewpager), requireView().findViewById<MagicIndicator>(R.id.magic_indicator), 0)
        //设置 ViewPager 当前第一次显示的页面.
        requireView().findViewById<ViewPager>(R.id.my_viewpager).setCurrentItem(0, false)
        requireView().findViewById<ViewPager>(R.id.my_viewpager).offscreenPageLimit = 3
    }


    /**
     * page is used only for the initial highlight at the end; later changes come from the pager
     * binding.
     */
    private fun initMagicIndicator(viewPager: ViewPager, magicIndicator: MagicIndicator, page: Int) {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val customLayout =
                    LayoutInflater.from(context).inflate(R.layout.item_tab_home_top_layout, null)
                customLayout.setPadding(30, 0, 30, 0)
                val titleText = customLayout.findViewById<TextView>(R.id.title_text)
                titleText.text = tabList[index].title
                commonPagerTitleView.contentView = customLayout
                // Selection toggles only the weight and colour, since both states use size 16.
                // onLeave and onEnter do nothing, so the style switches at once when the selection
                // changes instead of blending during a swipe.
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            titleText.setTypeface(null, Typeface.BOLD)
                            titleText.setTextSize(16f)
                            titleText.setTextColor(getResources().getColor(R.color.text_default))
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            titleText.setTextSize(16f)
                            titleText.setTypeface(null, Typeface.NORMAL)
                            titleText.setTextColor(getResources().getColor(R.color.text_gray))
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
                commonPagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // index is captured from getTitleView, so each title jumps the pager to
                        // its own page. The ViewPagerHelper binding then moves the indicator to
                        // match.
                        viewPager.currentItem = index
                    }
                })

                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws a line of fixed lineWidth instead of matching the title
                // width. The dp2px conversions scale with screen density: on a density-3 screen, 3
                // dp becomes 9 px, and 14 dp becomes 42 px.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = ConvertUtils.dp2px(3f).toFloat()
                indicator.lineWidth = ConvertUtils.dp2px(14f).toFloat()
                indicator.roundRadius = ConvertUtils.dp2px(2f).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }


        }
        magicIndicator.navigator = commonNavigator
        // bind only forwards later scroll and selection events from the pager, so the explicit
        // onPageSelected call sets the starting tab's state.
        ViewPagerHelper.bind(magicIndicator, viewPager)
        magicIndicator.onPageSelected(page)
    }

    override fun setLayoutId(): Int = R.layout.fragment_my
}
