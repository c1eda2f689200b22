/*
 * Builds the service page of the "my" area by turning each row of the layout into a click handler
 * that opens a screen. Most rows navigate at once. Two rows first go to the network: the
 * account-auth row asks UserInfoViewModel for auth data, and the screen is chosen later in the
 * observer that initViewModelListener registers; the works-promotion row fetches the wallet in a
 * coroutine and opens its screen only when the wallet status allows it. Both statistics rows open
 * the same StatisticsActivity and differ only in the pageType extra.
 */
package com.elronor.wegoapp.ui.my

import android.content.Intent
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.R
import com.elronor.wegoapp.base.BasePagerFragment
import com.elronor.wegoapp.net.ApiService
import com.elronor.wegoapp.ui.my.service.AccountErrorActivity
import com.elronor.wegoapp.ui.my.service.AdActivity
import com.elronor.wegoapp.ui.my.service.InfoPromotionActivity
import com.elronor.wegoapp.ui.my.service.StatisticsActivity
import com.elronor.wegoapp.ui.my.service.StopWorksActivity
import com.elronor.wegoapp.ui.my.service.WorkPromotionActivity
import com.elronor.wegoapp.ui.my.service.WorksErrorActivity
import com.elronor.wegoapp.ui.my.userinfo.account.AuthBusinessActivity
import com.elronor.wegoapp.ui.my.userinfo.account.AuthPersonActivity
import com.elronor.wegoapp.ui.my.userinfo.account.AuthResultActivity
import com.elronor.wegoapp.ui.my.userinfo.viewmodel.UserInfoViewModel
import com.elronor.wegoapp.utils.cache.CacheAccountUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ServiceFragment : BasePagerFragment() {

    /**
     * Created on first use by getViewModel, so the auth click and the observers in
     * initViewModelListener share the one instance and results reach the observer that is waiting
     * for them.
     */
    private val viewModel: UserInfoViewModel by lazy { getViewModel(UserInfoViewModel::class.java) }
    override fun setLayoutId() = R.layout.fragment_service

    /**
     * Nothing is loaded up front; every request here starts from a tap.
     */
    override fun getData(isRefresh: Boolean) {

    }

    /**
     * Uses requireView for every row, so it must run only after the fragment's view exists,
     * otherwise requireView throws IllegalStateException.
     */
    override fun initView() {
        requireView().findViewById<LinearLayout>(R.id.my_service_account_auth).setOnClickListener {
            // Only starts the request; the tap never navigates by itself. The result arrives
            // through onGetAuthSuccess, and errors arrive through onErr, so each tap fetches the
            // auth data again.
            viewModel.getAuthData()
        }
        requireView().findViewById<LinearLayout>(R.id.my_service_account_warn).setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    WorksErrorActivity::class.java
                )
            )
        }
        requireView().findViewById<LinearLayout>(R.id.my_service_account_warn2).setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    AccountErrorActivity::class.java
                )
            )
        }
        requireView().findViewById<LinearLayout>(R.id.my_service_promotion_works)
            .setOnClickListener {
                // The wallet is fetched on every tap. Only a fundAccountStatus of exactly 1 opens
                // works promotion. A missing data object or status shows the toast, and a failed
                // request shows a toast of its own.
                GlobalScope.launch(Dispatchers.IO) {
                    // A new request object is made for each tap, so requests are not shared
                    // between taps.
                    val request = IHttp.getInstance().createRequest()
                    // The lambda builds the Retrofit call from the body that executeTest2
                    // supplies, and the outcome is handled only in the success and error callbacks
                    // below.
                    request.executeTest2(
                        { retrofit, body -> retrofit.create(ApiService::class.java).getWallet(body) },
                        success = { result ->
                            if (!isAdded) return@executeTest2
                            val fundAccountStatus = result.data?.fundAccountStatus
                            if (fundAccountStatus == 1){
                                // This is reached only while the fragment is still attached,
                                // because of the isAdded guard above. Fragment.startActivity
                                // throws if the fragment has no host.
                                startActivity(
                                    Intent(
                                        activity,
                                        WorkPromotionActivity::class.java
                                    )
                                )
                            }else{
                                ToastUtils.showShort("请先开通钱包")
                            }
                        },
                        error = { ToastUtils.showShort("网络请求失败，请稍后重试") }
                    )
                }
            }
        requireView().findViewById<LinearLayout>(R.id.my_service_promotion_ad)
            .setOnClickListener {
                startActivity(
                    Intent(
                        activity,
                        AdActivity::class.java
                    )
                )
            }
        requireView().findViewById<LinearLayout>(R.id.my_service_info_promotion)
            .setOnClickListener {
                startActivity(
                    Intent(
                        activity,
                        InfoPromotionActivity::class.java
                    )
                )
            }
        // This row and my_service_info_data open the same screen; pageType 0 here and 1 there is
        // the only difference between them.
        requireView().findViewById<LinearLayout>(R.id.my_service_promotion_statistics)
            .setOnClickListener {
                val intent = Intent(
                    activity,
                    StatisticsActivity::class.java
                )
                intent.putExtra("pageType", 0)
                startActivity(intent)
            }
        requireView().findViewById<LinearLayout>(R.id.my_service_info_stop).setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    StopWorksActivity::class.java
                )
            )
        }
        requireView().findViewById<LinearLayout>(R.id.my_service_info_data).setOnClickListener {
            val intent = Intent(
                activity,
                StatisticsActivity::class.java
            )
            intent.putExtra("pageType", 1)
            startActivity(
                intent
            )
        }
    }

    /**
     * Wires the ViewModel results to navigation. It is tied to viewLifecycleOwner, so the
     * observers stop when the view is destroyed and no screen is opened for a view that no longer
     * exists.
     */
    override fun initViewModelListener() {
        viewModel.onGetAuthSuccess.observe(viewLifecycleOwner, {
            when (it) {
                // A null result means no auth record came back, so the form is chosen from the
                // cached account type alone.
                null -> {
                    // The cached type is compared as the String "1", and any other value, null
                    // included, opens the business form.
                    when (CacheAccountUtil.getAccountType()) {
                        "1" -> {
                            //个人
                            startActivity(
                                Intent(
                                    activity,
                                    AuthPersonActivity::class.java
                                )
                            )
                        }
                        else -> {
                            //商户
                            startActivity(
                                Intent(
                                    activity,
                                    AuthBusinessActivity::class.java
                                )
                            )
                        }
                    }
                }
                else -> {
                    //认证相关制
                    when (it.authStatus) {
                        0 -> {
                            // Here the type comes from the response and is compared as the Int 1,
                            // unlike the String check used for the cached type. Any other value
                            // opens the business form.
                            when (it.accountType) {
                                1 -> {
                                    //个人
                                    startActivity(
                                        Intent(
                                            activity,
                                            AuthPersonActivity::class.java
                                        )
                                    )
                                }
                                else -> {
                                    //商户
                                    startActivity(
                                        Intent(
                                            activity,
                                            AuthBusinessActivity::class.java
                                        )
                                    )
                                }
                            }
                        }
                        // Statuses 5, 10 and 15 share one result screen, which receives the status
                        // itself to tell them apart. Any status other than 0, 5, 10 or 15 matches
                        // no branch, so nothing opens.
                        5, 10, 15 -> {
                            val intent =
                                Intent(
                                    activity,
                                    AuthResultActivity::class.java
                                )
                            // Both values are passed as Int extras, so the receiving screen has to
                            // read them as Ints under these exact keys.
                            intent.putExtra("authStatus", it.authStatus)
                            intent.putExtra("accountType", it.accountType)
                            startActivity(intent)
                        }
                    }
                }
            }
        })
        viewModel.onErr.observe(viewLifecycleOwner) {
            // Only the error code is handed on; what it leads to is decided inside checkLoginIn,
            // which also gets this fragment.
            CacheAccountUtil.checkLoginIn(this, it.code)
        }


    }

}
