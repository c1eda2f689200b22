/*
 * Shows another account's profile page. initView reads the accountId extra, builds three tabbed
 * list fragments for that account and wires the header buttons, then getData asks
 * UserInfoViewModel for the profile. The observer registered in initViewModelListener fills the
 * header from the returned UserInfoBean and keeps it in userBean, which the click handlers later
 * read for recommend state, recommend count and location. Follow, unfollow and recommend each post
 * a one-field JSON body through IHttp inside a GlobalScope coroutine on Dispatchers.IO, and update
 * the buttons from their success callbacks. A successful recommend also reloads the profile.
 * followTag mirrors the current follow state and decides which request the follow button sends.
 */
package com.elronor.wegoapp.ui.user

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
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
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BaseActivity
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.net.bean.HomeTabBean
import com.elronor.wegoapp.net.bean.UserInfoBean
import com.elronor.wegoapp.ui.home.adapter.SimpleFragmentsPagerAdapter
import com.elronor.wegoapp.ui.my.mylist.MyChildFragment
import com.elronor.wegoapp.ui.my.mylist.MyListViewModel
import com.elronor.wegoapp.ui.my.userinfo.viewmodel.UserInfoViewModel
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import com.elronor.wegoapp.utils.others.MapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class UserDetailActivity : BaseActivity() {
    /**
     * Read from the "accountId" intent extra and defaults to 0 when the extra is absent. It is
     * passed as an Int to the fragments and the profile request, and as a String to the follow and
     * recommend bodies.
     */
    private var accountId = 0
    /**
     * True while the viewed account is followed. It is set from followedFlag on every profile load
     * and flipped by the follow success callbacks, and the follow click handler reads it to choose
     * between follow and unfollow.
     */
    var followTag = false
    /**
     * Becomes true only in the recommend success callback.
     */
    var recommendTag = false
    /**
     * The last profile received. It stays null until the first observer callback, so a tap before
     * then takes the null branches: the recommend button still sends a request, the auth layout
     * shows the empty toast, and the address tap passes null coordinates.
     */
    private var userBean: UserInfoBean? = null
    /**
     * Created on first access, which happens in initViewModelListener or getData.
     */
    private val viewModel: UserInfoViewModel by lazy {
        getViewModel(UserInfoViewModel::class.java)
    }
    private val listViewModel: MyListViewModel by lazy {
        getViewModel(MyListViewModel::class.java)
    }
    /**
     * tabList and fragmentList are index-aligned: tab i titles page i. Both are filled in initView
     * before initViewPager reads them.
     */
    private var tabList = mutableListOf<HomeTabBean>()
    private var fragmentList = mutableListOf<BasePagerFragment>()

    override fun setLayoutId(): Int {
        return R.layout.activity_user_detail
    }

    /**
     * accountId must be read before the fragments are created, because each one receives it. Both
     * lists must be filled before initViewPager, because the pager adapter and the navigator count
     * are built from them.
     */
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // The placeholder view is handed to ImmersionBar as the title bar, so the header content
        // sits below the status bar.
        ImmersionBar.setTitleBar(this, findViewById<View>(R.id.view_placeholder))
        accountId = intent.getIntExtra("accountId",0)
        tabList.add(HomeTabBean("作品"))
        tabList.add(HomeTabBean("收藏"))
        tabList.add(HomeTabBean("喜欢"))
        // The first newInstance argument, 0, 1 or 2, matches the tab position, and all three
        // fragments list content for the same accountId.
        fragmentList.add(MyChildFragment.newInstance(0,accountId))
        fragmentList.add(MyChildFragment.newInstance(1,accountId))
        fragmentList.add(MyChildFragment.newInstance(2,accountId))
        initViewPager()
        // The request sent is the opposite of the current state: with followTag true a tap sends
        // the unfollow request (false), and otherwise it sends follow (true).
        findViewById<TextView>(R.id.user_detail_follow).setOnClickListener {
            if(followTag){
                follow("$accountId",false)
            }else{
                follow("$accountId",true)
            }
        }
        // A request is sent only when recommendedFlag is not true, which includes a null userBean.
        // No branch withdraws a recommendation.
        findViewById<TextView>(R.id.user_detail_recommend).setOnClickListener {
            if(userBean?.recommendedFlag != true){
                recommend("$accountId",true)
            }
        }
        findViewById<LinearLayout>(R.id.my_auth_layout).setOnClickListener {
            // A null, blank or exactly "0" count shows the empty toast. Any other string, for
            // example "3", opens RecommendDialog for this account.
            if(userBean?.recommendedCount.isNullOrBlank() || userBean?.recommendedCount.equals("0")){
                ToastUtils.showShort("暂无推荐")
            }else{
                RecommendDialog(this,accountId).showDialog()
            }
        }
        findViewById<TextView>(R.id.user_address).setOnClickListener {
            // Latitude, longitude and address come straight from userBean and may be null.
            MapUtils.goGaodeMap(this,userBean?.latitude,userBean?.longitude,userBean?.address)
        }
        findViewById<ImageView>(R.id.top_back).setOnClickListener {
            finish()
        }
        // The profile request starts only after every view and listener is wired.
        getData(true)
    }

    override fun initViewModelListener() {
        viewModel.apply {
            // A null bean is ignored, which leaves the header as it was.
            onGetUserInfoSuccess.observe(this@UserDetailActivity){ bean ->
                if(bean != null){
                    userBean = bean
                    // The same circular placeholder drawable is passed in both drawable slots, and
                    // the image is cropped to a circle.
                    getImageLoader().loadCircle(
                        findViewById<ImageView>(R.id.my_img),
                        bean.avatarUrl,
                        null,
                        com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
                        com.cts.imageloader.R.drawable.sdkc_shape_placeholder_circle,
                        CacheType.LOCAL2MEMORY,
                        ScaleType.CIRCLE_CROP,
                        0)
                    findViewById<TextView>(R.id.my_name).text = bean.nickname
                    findViewById<TextView>(R.id.my_no).text = "吾去号:${bean.accountCode}"
                    // A blank or null profile shows placeholder text; otherwise the text is shown
                    // with a prefix.
                    findViewById<TextView>(R.id.my_note).text = if(bean.profile.isNullOrBlank()) "暂无简介"  else "简介："+bean.profile
                    findViewById<TextView>(R.id.user_address).text = if(bean.address.isNullOrBlank()) "未知"  else bean.address
                    // The counts are server strings shown unchanged, with no number formatting.
                    findViewById<TextView>(R.id.my_num_zan).text = bean.totalLikesSum
                    findViewById<TextView>(R.id.my_num_follow).text = bean.followCount
                    findViewById<TextView>(R.id.my_num_fans).text = bean.followedCount
                    findViewById<TextView>(R.id.my_num_auth).text = bean.recommendedCount
                    // The follow layout is hidden for all three handled types. Type 1 also hides
                    // the auth layout, the address and the recommend button, while types 2 and 3
                    // show them. Any other value leaves visibility as it already was.
                    when(bean.accountType){
                        1 -> {
                            findViewById<LinearLayout>(R.id.my_follow_layout).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.my_auth_layout).visibility = View.GONE
                            findViewById<TextView>(R.id.user_address).visibility = View.GONE
                            findViewById<TextView>(R.id.user_detail_recommend).visibility = View.GONE
                        }
                        2 -> {
                            findViewById<LinearLayout>(R.id.my_follow_layout).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.my_auth_layout).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.user_address).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.user_detail_recommend).visibility = View.VISIBLE
                        }
                        3 -> {
                            findViewById<LinearLayout>(R.id.my_follow_layout).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.my_auth_layout).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.user_address).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.user_detail_recommend).visibility = View.VISIBLE
                        }
                    }
                    // Only status 15 shows the badge image. Statuses 0 and 10 set the same text,
                    // and an unhandled status keeps the previous badge and text.
                    when(bean.authStatus){
                        0 -> {
                            findViewById<ImageView>(R.id.user_auth_img).visibility = View.GONE
                            findViewById<TextView>(R.id.user_auth_t).text = "未认证"
                        }
                        5 -> {
                            findViewById<ImageView>(R.id.user_auth_img).visibility = View.GONE
                            findViewById<TextView>(R.id.user_auth_t).text = "认证中"
                        }
                        15 -> {
                            findViewById<ImageView>(R.id.user_auth_img).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.user_auth_t).text = "已认证"
                        }
                        10 -> {
                            findViewById<ImageView>(R.id.user_auth_img).visibility = View.GONE
                            findViewById<TextView>(R.id.user_auth_t).text = "未认证"
                        }
                    }
                    // A null followedFlag counts as not followed, both for the button style and
                    // for followTag two lines below.
                    if(bean.followedFlag == true){
                        findViewById<TextView>(R.id.user_detail_follow).setBackgroundResource(R.drawable.bg_user_follow_unsel)
                        findViewById<TextView>(R.id.user_detail_follow).text = "已关注"
                    }else{
                        findViewById<TextView>(R.id.user_detail_follow).setBackgroundResource(R.drawable.bg_user_follow)
                        findViewById<TextView>(R.id.user_detail_follow).text = "关注"
                    }
                    followTag = bean.followedFlag == true
                    // At most three labels are shown. With one label, label2 is hidden and label3
                    // keeps its current visibility. With five labels, only the first three appear.
                    // A null or empty list hides all three.
                    if(bean.labelList?.size==1){
                        findViewById<TextView>(R.id.my_label1).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.my_label2).visibility = View.GONE
                        findViewById<TextView>(R.id.my_label1).text = bean.labelList?.get(0)
                    }else if(bean.labelList?.size==2){
                        findViewById<TextView>(R.id.my_label1).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.my_label2).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.my_label1).text = bean.labelList?.get(0)
                        findViewById<TextView>(R.id.my_label2).text = bean.labelList?.get(1)
                    }else if((bean.labelList?.size ?:0) >= 3){
                        findViewById<TextView>(R.id.my_label1).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.my_label2).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.my_label3).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.my_label1).text = bean.labelList?.get(0)
                        findViewById<TextView>(R.id.my_label2).text = bean.labelList?.get(1)
                        findViewById<TextView>(R.id.my_label3).text = bean.labelList?.get(2)
                    }else{
                        findViewById<TextView>(R.id.my_label1).visibility = View.GONE
                        findViewById<TextView>(R.id.my_label2).visibility = View.GONE
                        findViewById<TextView>(R.id.my_label3).visibility = View.GONE
                    }

                    // The recommend button's state comes from the server flag on every load, and
                    // this overrides any change made locally by the recommend callback.
                    if(bean.recommendedFlag == true){
                        findViewById<TextView>(R.id.user_detail_recommend).setBackgroundResource(R.drawable.bg_user_recommend_sel)
                        findViewById<TextView>(R.id.user_detail_recommend).setTextColor(Color.parseColor("#999999"))
                        findViewById<TextView>(R.id.user_detail_recommend).text = "已推荐"
                    }else{
                        findViewById<TextView>(R.id.user_detail_recommend).setBackgroundResource(R.drawable.bg_user_recommend)
                        findViewById<TextView>(R.id.user_detail_recommend).setTextColor(Color.parseColor("#FD2C55"))
                        findViewById<TextView>(R.id.user_detail_recommend).text = "推荐"
                    }
                    findViewById<TextView>(R.id.my_num_auth).text = bean?.recommendedCount
                }
            }
            // The error code is handed to CacheAccountUtil.checkLoginIn with this activity.
            onErr.observe(this@UserDetailActivity){
                CacheAccountUtil.checkLoginIn(this@UserDetailActivity,it.code)
            }
        }
    }

    /**
     * isRefresh is not read, so every call requests the whole profile for accountId again.
     */
    override fun getData(isRefresh: Boolean) {
        viewModel.getUserInfoById(accountId)
    }
    /**
     * 关注取消关注
     */
    private fun follow(accountId: String,isFollow: Boolean) {
        // Both branches post {"accountId": id} as JSON. They differ only in the ApiService
        // endpoint and in the button state applied on success.
        if(isFollow){
            //触发请求
            GlobalScope.launch(Dispatchers.IO) {
                // In executeTest2, the first lambda picks the ApiService call from the Retrofit
                // instance and the request body built from params, the second handles success, and
                // the trailing lambda shows the error message as a toast.
                IHttp.getInstance().createRequest()
                    .params(Gson().toJson(mapOf("accountId" to accountId)))
                    .executeTest2({ retrofit, rBody ->
                        retrofit.create(ApiService::class.java).follow(rBody)
                    }, { result ->
                        followTag = true
                        // Only the button is updated, with no profile reload, so the follower
                        // counts stay as last loaded until the next getData.
                        findViewById<TextView>(R.id.user_detail_follow).setBackgroundResource(R.drawable.bg_user_follow_unsel)
                        findViewById<TextView>(R.id.user_detail_follow).text = "已关注"
                    }) { error ->
                        ToastUtils.showShort(error.message)
                    }
            }
        }else{
            //触发请求
            GlobalScope.launch(Dispatchers.IO) {
                IHttp.getInstance().createRequest()
                    .params(Gson().toJson(mapOf("accountId" to accountId)))
                    .executeTest2({ retrofit, rBody ->
                        retrofit.create(ApiService::class.java).cancelFollow(rBody)
                    }, { result ->
                        followTag = false
                        // Resets the button to its unfollowed look, mirroring the follow branch.
                        // followTag is now false, so the next tap sends follow again.
                        findViewById<TextView>(R.id.user_detail_follow).setBackgroundResource(R.drawable.bg_user_follow)
                        findViewById<TextView>(R.id.user_detail_follow).text = "关注"
                    }) { error ->
                        ToastUtils.showShort(error.message)
                    }
            }
        }
    }

    /**
     * 推荐
     */
    private fun recommend(recommendedAccountId: String,isRecommend: Boolean) {
        //触发请求
        GlobalScope.launch(Dispatchers.IO) {
            // isRecommend is not read, so this always calls the recommend endpoint with the key
            // "recommendedAccountId".
            IHttp.getInstance().createRequest()
                .params(Gson().toJson(mapOf("recommendedAccountId" to recommendedAccountId)))
                .executeTest2({ retrofit, rBody ->
                    retrofit.create(ApiService::class.java).recommend(rBody)
                }, { result ->
                    recommendTag = true
                    // The button is marked as recommended at once. getData then reloads the
                    // profile, so the recommend count and recommendedFlag update through the
                    // observer.
                    findViewById<TextView>(R.id.user_detail_recommend).setBackgroundResource(R.drawable.bg_user_recommend_sel)
                    findViewById<TextView>(R.id.user_detail_recommend).setTextColor(Color.parseColor("#999999"))
                    findViewById<TextView>(R.id.user_detail_recommend).text = "已推荐"
                    getData(true)
                }) { error ->
                    ToastUtils.showShort(error.message)
                }
        }
    }

    /**
     * Builds the pager from fragmentList and binds the tab strip to it.
     */
    private fun initViewPager() {
        val adapter = SimpleFragmentsPagerAdapter(supportFragmentManager, fragmentList)
        findViewById<ViewPager>(R.id.my_viewpager).setAdapter(adapter)
        // Page 0 is passed both here and to setCurrentItem two lines below, so the highlighted
        // title matches the page shown.
        initMagicIndicator(findViewById<ViewPager>(R.id.my_viewpager), findViewById(R.id.magic_indicator), 0)
        findViewById<ViewPager>(R.id.my_viewpager).setCurrentItem(0, false)
        // With three pages, a limit of 3 is more than the 2 neighbours any page can have, so every
        // fragment stays created while the user switches tabs.
        findViewById<ViewPager>(R.id.my_viewpager).offscreenPageLimit = 3 // 设置预加载数量
    }

    /**
     * page only sets the title highlighted at first. Afterwards, ViewPagerHelper keeps the
     * indicator in step with swipes.
     */
    private fun initMagicIndicator(viewPager: ViewPager, magicIndicator: MagicIndicator, page: Int) {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count is read from tabList, so it must stay equal to the number of
                // fragments in the adapter.
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = CommonPagerTitleView(context)
                val mToolView = LayoutInflater.from(context).inflate(R.layout.item_tab_home_top_layout, null)
                // Padding of 30 here is in raw pixels, not dp.
                mToolView.setPadding(30, 0, 30, 0)
                val tvNormalTitle = mToolView.findViewById<View>(R.id.title_text) as TextView
                tvNormalTitle.setText(tabList[index].title)
                simplePagerTitleView.setContentView(mToolView)
                simplePagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // Selected and deselected titles both use size 16, so a selection changes only
                    // weight and colour.
                    override fun onSelected(index: Int, totalCount: Int) {

                        tvNormalTitle.setTypeface(null, Typeface.BOLD)

                        //默认按钮的大小
                        tvNormalTitle.textSize = 16f
                        tvNormalTitle.setTextColor(resources.getColor(R.color.text_default))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {

                        //默认按钮的大小
                        tvNormalTitle.textSize = 16f
                        tvNormalTitle.setTextColor(resources.getColor(R.color.text_gray))
                        tvNormalTitle.setTypeface(null, Typeface.NORMAL)
                    }

                    // Nothing happens during a swipe; titles change only when a page is fully
                    // selected or deselected.
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                }
                // A title tap moves the pager directly. The bind call below then reports the new
                // page back to the indicator.
                simplePagerTitleView.setOnClickListener {
                    viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // The line has an exact width of 14dp, a height of 3dp and a radius of 2dp, each
                // converted to pixels. It accelerates at the start of a move and decelerates at
                // the end.
                val indicator = LinePagerIndicator(context)
                indicator!!.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator!!.setLineHeight(ConvertUtils.dp2px(3f).toFloat())
                indicator.setLineWidth(ConvertUtils.dp2px(14f).toFloat())
                indicator.roundRadius = ConvertUtils.dp2px(2f).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }
        }
        // The navigator must be set before binding so that the indicator has title views to
        // highlight when pages change.
        magicIndicator.setNavigator(commonNavigator)
        ViewPagerHelper.bind(magicIndicator, viewPager)
        magicIndicator.onPageSelected(page)
    }
}
