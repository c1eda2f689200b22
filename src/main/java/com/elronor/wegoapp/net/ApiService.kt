/*
 * Declares the app's backend calls as a Retrofit interface: every method is a suspend function
 * mapped to a POST on a path relative to whatever base URL the Retrofit instance is built with,
 * and every reply is wrapped in BaseResponse with the payload type as its argument. All but one
 * method send a RequestBody built by the caller unchanged, so the field names and encoding of each
 * request are decided where that body is made. getBuvId is the one exception and sends form fields
 * from a map. Several paths appear under two method names, so a change to one such path may need
 * the same change in its twin.
 */
package com.elronor.wegoapp.net

import com.mt.ihttp.base.BaseResponse
import com.elronor.wegoapp.net.bean.AccountBean
import com.elronor.wegoapp.net.bean.AddressSearchBean
import com.elronor.wegoapp.net.bean.AuthResultBean
import com.elronor.wegoapp.net.bean.AuthTypeBean
import com.elronor.wegoapp.net.bean.CalculatePromotionFeeBean
import com.elronor.wegoapp.net.bean.CheckUpdateBean
import com.elronor.wegoapp.net.bean.CityBean
import com.elronor.wegoapp.net.bean.CommentBean
import com.elronor.wegoapp.net.bean.CommonBean
import com.elronor.wegoapp.net.bean.FollowBean
import com.elronor.wegoapp.net.bean.HomeTabBean
import com.elronor.wegoapp.net.bean.LabelBean
import com.elronor.wegoapp.net.bean.MessageZanBean
import com.elronor.wegoapp.net.bean.MsgCommentBean
import com.elronor.wegoapp.net.bean.MsgFansBean
import com.elronor.wegoapp.net.bean.OrderBean
import com.elronor.wegoapp.net.bean.PayStatusBean
import com.elronor.wegoapp.net.bean.RecommendBean
import com.elronor.wegoapp.net.bean.SendCodeBean
import com.elronor.wegoapp.net.bean.ShareBean
import com.elronor.wegoapp.net.bean.StatisticsBean
import com.elronor.wegoapp.net.bean.UserBean
import com.elronor.wegoapp.net.bean.UserInfoBean
import com.elronor.wegoapp.net.bean.WalletBean
import com.elronor.wegoapp.net.bean.WorkAmountBean
import com.elronor.wegoapp.net.bean.WorkBean
import com.elronor.wegoapp.net.bean.WorkTabBean
import com.elronor.wegoapp.net.bean.WorksBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Every method returns the decoded body rather than Response, so Retrofit throws on a network
 * failure or a non-2xx status; callers need to catch around each call.
 */
interface ApiService {

    /**
     * Decodes into the same UserInfoBean as getUserInfoById and searchUser, so code that reads one
     * result can read the others.
     */
    @POST("app/account/getAccountInfo")
    suspend fun getUserInfo(@Body body: RequestBody):BaseResponse<UserInfoBean>

    @POST("app/account/getAccountInfoById")
    suspend fun getUserInfoById(@Body body: RequestBody):BaseResponse<UserInfoBean>

    @POST("app/account/getAccountList")
    suspend fun getAccountList(@Body body: RequestBody):BaseResponse<List<AccountBean>>

    /**
     * Retrofit requires FormUrlEncoded whenever FieldMap is used; each map entry becomes one form
     * field, and the body is built from the map on every call instead of from a prepared
     * RequestBody.
     */
    @FormUrlEncoded
    @POST("trace/getbuvid")
    suspend fun getBuvId(@FieldMap maps: Map<String,String>):BaseResponse<HomeTabBean>

    @POST("app/classification/getForBrowseWorks")
    suspend fun getTab(@Body body: RequestBody):BaseResponse<List<WorkTabBean>>

    @POST("app/classification/getForPublishWorks")
    suspend fun getTabForPublish(@Body body: RequestBody):BaseResponse<List<WorkTabBean>>

    @POST("app/dictionary/getItemList")
    suspend fun getItemList(@Body body: RequestBody):BaseResponse<ArrayList<CommonBean>>

    /**
     * Posts to the same path as getMyWorks; this one yields ArrayList and getMyWorks yields List,
     * so changing the path means changing both.
     */
    @POST("app/mediaWorks/getMyWorksPage")
    suspend fun getWorksState(@Body body: RequestBody):BaseResponse<ArrayList<WorksBean>>

    /**
     * The county list and getOpenCityList both decode into CityBean, as does getCityList, so a
     * single adapter can show any of them.
     */
    @POST("app/regionOpened/getCountyList")
    suspend fun getOpenCountryList(@Body body: RequestBody):BaseResponse<List<CityBean>>

    @POST("app/mediaWorks/getRecommendWorksPage")
    suspend fun getWorks(@Body body: RequestBody):BaseResponse<ArrayList<WorksBean>>

    @POST("app/mediaWorks/getWorksPageOfAccount")
    suspend fun getMyWorksById(@Body body: RequestBody):BaseResponse<List<WorksBean>>

    @POST("app/mediaWorks/getInfo")
    suspend fun getVideoDetail(@Body body: RequestBody):BaseResponse<WorksBean>


    /**
     * As with the other write-style calls here, the payload is declared as String, so no model is
     * parsed out of the reply.
     */
    @POST("app/mediaWorks/viewsStatistic")
    suspend fun viewsStatistic(@Body body: RequestBody):BaseResponse<String>

    @POST("app/account/searchAccount")
    suspend fun searchUser(@Body body:RequestBody):BaseResponse<ArrayList<UserInfoBean>>


    @POST("app/mediaWorks/searchWorks")
    suspend fun searchWorks(@Body body:RequestBody):BaseResponse<ArrayList<WorksBean>>

    /**
     * Returns UserBean, the same type as the register and login calls, so the handling after a
     * switch can match the handling after a login.
     */
    @POST("app/login/switchAccount")
    suspend fun changeAccount(@Body body: RequestBody):BaseResponse<UserBean>

    @POST("app/authentication/get")
    suspend fun getAuthData(@Body body: RequestBody):BaseResponse<AuthResultBean>

    @POST("app/account/getAccountAndWorksInSameCity")
    suspend fun getWorksByInstitution(@Body body: RequestBody):BaseResponse<ArrayList<WorksBean>>

    /**
     * Paired with cancelFollow on a separate path; the two are not one toggle, so the caller picks
     * which to send from the current state.
     */
    @POST("app/follow/follow")
    suspend fun follow(@Body body: RequestBody):BaseResponse<String>

    @POST("app/follow/unfollow")
    suspend fun cancelFollow(@Body body: RequestBody):BaseResponse<String>

    @POST("app/follow/getPage")
    suspend fun getFollowList(@Body body: RequestBody):BaseResponse<ArrayList<FollowBean>>

    @POST("app/account/updateAvatar")
    suspend fun setAvatar(@Body body: RequestBody):BaseResponse<String>

    @POST("app/account/updateProfile")
    suspend fun setDesc(@Body body: RequestBody):BaseResponse<String>

    @POST("app/account/updateNickname")
    suspend fun setNickname(@Body body: RequestBody):BaseResponse<String>

    @POST("app/account/updateSex")
    suspend fun setSex(@Body body: RequestBody):BaseResponse<String>

    @POST("app/label/updateAccountLabel")
    suspend fun setLabel(@Body body: RequestBody):BaseResponse<String>

    @POST("app/label/getCurrentAccountLabelList")
    suspend fun getMyLabel(@Body body: RequestBody):BaseResponse<List<LabelBean>>

    @POST("app/label/getLabelList")
    suspend fun getLabel(@Body body: RequestBody):BaseResponse<List<LabelBean>>

    /**
     * Shares its path with getMyCollectById; only the request body can make their results differ.
     */
    @POST("app/mediaCollect/getPage")
    suspend fun getMyCollect(@Body body: RequestBody):BaseResponse<List<WorksBean>>

    @POST("app/mediaCollect/getPage")
    suspend fun getMyCollectById(@Body body: RequestBody):BaseResponse<List<WorksBean>>

    /**
     * Paired with cancelCollect, in the same way as the like and comment-like pairs below.
     */
    @POST("app/mediaCollect/add")
    suspend fun collect(@Body body: RequestBody):BaseResponse<String>

    @POST("app/mediaCollect/cancel")
    suspend fun cancelCollect(@Body body: RequestBody):BaseResponse<String>

    @POST("app/mediaWorks/getMyWorksPage")
    suspend fun getMyWorks(@Body body: RequestBody):BaseResponse<List<WorksBean>>

    @POST("app/user/register")
    suspend fun register(@Body body: RequestBody):BaseResponse<UserBean>

    @POST("app/login/wx")
    suspend fun loginByWx(@Body body: RequestBody):BaseResponse<UserBean>

    @POST("app/login/password")
    suspend fun loginByPassword(@Body body: RequestBody):BaseResponse<UserBean>

    /**
     * Shares its path with getMyLikeById, in the same way as the two collect listings.
     */
    @POST("app/mediaLikes/getPage")
    suspend fun getMyLike(@Body body: RequestBody):BaseResponse<List<WorksBean>>

    @POST("app/mediaLikes/getPage")
    suspend fun getMyLikeById(@Body body: RequestBody):BaseResponse<List<WorksBean>>

    @POST("app/mediaLikes/likes")
    suspend fun like(@Body body: RequestBody):BaseResponse<String>

    @POST("app/mediaLikes/cancelLikes")
    suspend fun cancelLike(@Body body: RequestBody):BaseResponse<String>

    @POST("app/map/searchByKeyword")
    suspend fun searchAddress(@Body body: RequestBody):BaseResponse<List<AddressSearchBean>>

    /**
     * Returns WorkBean, a different type from the WorksBean used by the listing and detail calls.
     */
    @POST("app/mediaWorks/add")
    suspend fun publish(@Body body: RequestBody): BaseResponse<WorkBean>

    @POST("app/promotionInformation/getPromotionFeeInfo")
    suspend fun getWorkAmount(@Body body: RequestBody): BaseResponse<WorkAmountBean>

    /**
     * BaseResponse<Any> leaves the payload untyped, so callers get whatever the converter produced
     * and should not treat it as a model; refundWork and stopWork behave the same way.
     */
    @POST("app/mediaWorks/restartPromotion")
    suspend fun continueWork(@Body body: RequestBody): BaseResponse<Any>

    /**
     * Decodes into CalculatePromotionFeeBean, separate from the WorkAmountBean returned by
     * getWorkAmount.
     */
    @POST("app/bizOrder/calculatePromotionFee")
    suspend fun costWork(@Body body: RequestBody): BaseResponse<CalculatePromotionFeeBean>

    @POST("app/mediaWorks/applyRefundInformationPromotion")
    suspend fun refundWork(@Body body: RequestBody): BaseResponse<Any>

    @POST("app/mediaWorks/stopPromotion")
    suspend fun stopWork(@Body body: RequestBody): BaseResponse<Any>

    @POST("app/promotionWorks/getPromotionInfo")
    suspend fun getWorkStatic(@Body body: RequestBody): BaseResponse<StatisticsBean>
    @POST("app/promotionWorks/getPromotionStatic")
    suspend fun getWorkAllStatic(@Body body: RequestBody): BaseResponse<StatisticsBean>
    @POST("app/promotionWorks/getPromotionInfo")
    suspend fun getInfoStatic(@Body body: RequestBody): BaseResponse<StatisticsBean>
    /**
     * Unlike getWorkAllStatic, this call posts under the promotionInformation path; the four
     * statistics calls all decode into StatisticsBean.
     */
    @POST("app/promotionInformation/getPromotionStatic")
    suspend fun getInfoAllStatic(@Body body: RequestBody): BaseResponse<StatisticsBean>

    /**
     * orderWallet and getPrepayOrderOfWorks both decode into OrderBean, so a single payment flow
     * can take either result.
     */
    @POST("app/bizOrder/getPrepayOrderOfOpenAccount")
    suspend fun orderWallet(@Body body: RequestBody):BaseResponse<OrderBean>

    /**
     * Decodes into PayStatusBean, a different type from the OrderBean returned by the prepay
     * calls.
     */
    @POST("app/commonPay/queryPaymentStatus")
    suspend fun getPayStatus(@Body body: RequestBody):BaseResponse<PayStatusBean>

    @POST("app/fundAccount/getInfo")
    suspend fun getWallet(@Body body: RequestBody):BaseResponse<WalletBean>

    /**
     * cashing and withdrawal post to different fundAccount paths even though both return a plain
     * String.
     */
    @POST("app/fundAccount/cashing")
    suspend fun cashing(@Body body: RequestBody):BaseResponse<String>

    @POST("app/fundAccount/cashOut")
    suspend fun withdrawal(@Body body: RequestBody):BaseResponse<String>

    @POST("app/fundAccount/bindWxFundAccount")
    suspend fun bindWx(@Body body: RequestBody):BaseResponse<String>

    @POST("app/bizOrder/getPrepayOrderOfWorks")
    suspend fun getPrepayOrderOfWorks(@Body body: RequestBody):BaseResponse<OrderBean>


    /**
     * This is the generic refund under commonPay, separate from refundWork, which posts under
     * mediaWorks and returns an untyped payload.
     */
    @POST("app/commonPay/refund")
    suspend fun refund(@Body body: RequestBody):BaseResponse<String>

    @POST("app/apkVersion/newest")
    suspend fun checkUpdate(@Body body: RequestBody):BaseResponse<CheckUpdateBean>

    /**
     * Each verification-code flow has its own path and they all return SendCodeBean, so the path
     * alone tells the flows apart; the sender must match the screen that later submits the code.
     */
    @POST("app/verificationCode/register")
    suspend fun sendCodeForRegister(@Body body: RequestBody):BaseResponse<SendCodeBean>

    @POST("app/verificationCode/updatePassword")
    suspend fun sendCodeForReset(@Body body: RequestBody):BaseResponse<SendCodeBean>

    @POST("app/verificationCode/login")
    suspend fun sendCodeForLogin(@Body body: RequestBody):BaseResponse<SendCodeBean>


    @POST("app/verificationCode/bindPhone")
    suspend fun sendCodeForBind(@Body body: RequestBody):BaseResponse<SendCodeBean>

    @POST("app/verificationCode/updatePasswordWithLoggedStatus")
    suspend fun sendCodeForUpdate(@Body body: RequestBody):BaseResponse<SendCodeBean>

    /**
     * Uses ArrayList as its list type, while getTab and getTabForPublish use List.
     */
    @POST("app/classification/getForAuthentication")
    suspend fun getAuthType(@Body body: RequestBody):BaseResponse<ArrayList<AuthTypeBean>>

    /**
     * auth and authPersonal post to separate submit paths, and getAuthData reads the result back
     * as AuthResultBean.
     */
    @POST("app/authentication/submit")
    suspend fun auth(@Body body: RequestBody):BaseResponse<String>
    @POST("app/authentication/submitPersonal")
    suspend fun authPersonal(@Body body: RequestBody):BaseResponse<String>

    /**
     * SMS login returns UserBean, like the WeChat and password logins, so all three can end in the
     * same handling.
     */
    @POST("app/login/sms")
    suspend fun loginByCode(@Body body: RequestBody):BaseResponse<UserBean>

    /**
     * resetPwd and updatePwd post to separate paths, and each pairs with its own code sender
     * above.
     */
    @POST("app/user/updatePasswordByPhone")
    suspend fun resetPwd(@Body body: RequestBody):BaseResponse<String>

    @POST("app/user/updatePasswordWithLogged")
    suspend fun updatePwd(@Body body: RequestBody):BaseResponse<String>

    @POST("app/user/bindPhone")
    suspend fun bindPhone(@Body body: RequestBody):BaseResponse<String>

    @POST("app/region/getList")
    suspend fun getCityList(@Body body: RequestBody):BaseResponse<List<CityBean>>

    @POST("app/feedback/add")
    suspend fun opinion(@Body body: RequestBody):BaseResponse<String>

    @POST("app/regionOpened/getCityList")
    suspend fun getOpenCityList(@Body body: RequestBody):BaseResponse<List<CityBean>>

    /**
     * Top-level comments come from this path and replies from getChildComment; both decode into
     * CommentBean.
     */
    @POST("app/mediaComment/getPage")
    suspend fun getComment(@Body body: RequestBody):BaseResponse<List<CommentBean>>

    @POST("app/mediaComment/add")
    suspend fun addComment(@Body body: RequestBody):BaseResponse<String>

    @POST("app/mediaComment/likes")
    suspend fun commentLike(@Body body: RequestBody):BaseResponse<String>

    @POST("app/mediaComment/cancelLikes")
    suspend fun cancelCommentLike(@Body body: RequestBody):BaseResponse<String>

    @POST("app/mediaComment/getPageByCommentId")
    suspend fun getChildComment(@Body body: RequestBody):BaseResponse<List<CommentBean>>

    /**
     * The three interactive-message pages each decode into their own bean type, even though they
     * share a path prefix.
     */
    @POST("app/interactiveMessage/getCommentMessagePage")
    suspend fun getMsgComment(@Body body: RequestBody):BaseResponse<ArrayList<MsgCommentBean>>

    @POST("app/interactiveMessage/getLikesMessagePage")
    suspend fun getMsgZan(@Body body: RequestBody):BaseResponse<ArrayList<MessageZanBean>>

    @POST("app/interactiveMessage/getFollowMessagePage")
    suspend fun getMsgFans(@Body body: RequestBody):BaseResponse<ArrayList<MsgFansBean>>

    @POST("app/shareWorks/wxCard")
    suspend fun getShare(@Body body: RequestBody):BaseResponse<ShareBean>

    @POST("app/realNameRecommendation/recommend")
    suspend fun recommend(@Body body: RequestBody):BaseResponse<String>

    @POST("app/realNameRecommendation/getPage")
    suspend fun getRecommend(@Body body: RequestBody):BaseResponse<ArrayList<RecommendBean>>

    /**
     * The four submit calls below post to separate paths and all return a plain String.
     */
    @POST("app/informationCooperation/submit")
    suspend fun reportInfo(@Body body: RequestBody):BaseResponse<String>

    @POST("app/advertisingCooperation/submit")
    suspend fun reportAd(@Body body: RequestBody):BaseResponse<String>

    @POST("app/worksException/submit")
    suspend fun appealWorks(@Body body: RequestBody):BaseResponse<String>

    @POST("app/accountException/submit")
    suspend fun appealAccount(@Body body: RequestBody):BaseResponse<String>

}
