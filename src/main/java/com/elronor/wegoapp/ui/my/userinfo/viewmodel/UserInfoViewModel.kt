/*
 * Runs the profile screens' network calls. Each public method starts a coroutine in viewModelScope
 * on Dispatchers.IO. It then hands IHttp's request builder a request function reference plus a
 * success handler and an error handler, each built around this view model. The update methods
 * first turn their input into a JSON body with the shared Gson instance and pass it through params
 * before executeTest2. Each operation has its own SingleLiveEvent, typed for the result it
 * carries.
 */
package com.elronor.wegoapp.ui.my.userinfo.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.base.BaseViewModel
import com.elronor.wegoapp.base.SingleLiveEvent
import com.elronor.wegoapp.net.bean.AuthResultBean
import com.elronor.wegoapp.net.bean.LabelBean
import com.elronor.wegoapp.net.bean.LabelParams
import com.elronor.wegoapp.net.bean.UserInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import com.elronor.wegoapp.ui.my.userinfo.viewmodel.getUserInfoById as getUserInfoByIdWithBody

class UserInfoViewModel(context: Application) : BaseViewModel(context) {
    /**
     * Shared by every update method to build request bodies. Each body is a one-key map, except in
     * setMyLabel, which serializes a LabelParams.
     */
    private var gson = Gson()


    val onGetUserInfoSuccess = SingleLiveEvent<UserInfoBean>()

    fun getUserInfo() {
        // Coroutines in viewModelScope are cancelled when the view model is cleared, so a call
        // still running at that point has its coroutine cancelled.
        viewModelScope.launch(Dispatchers.IO) {

            // No params call comes before executeTest2 here, unlike in the update methods.
            IHttp.getInstance().createRequest().executeTest2(::getUserInfoRequest, GetUserInfoSuccess(this@UserInfoViewModel), GetUserInfoError(this@UserInfoViewModel))
        }
    }


    fun getUserInfoById(accountId: Int) {
        viewModelScope.launch(Dispatchers.IO) {

            // Calls the top-level getUserInfoById through its import alias. Inside this class, an
            // unaliased call would resolve to this member and recurse forever.
            getUserInfoByIdWithBody(accountId)
        }
    }


    val onSetAvatarSuccess = SingleLiveEvent<String>()

    fun setAvatar(avatarUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // For example, avatarUrl "a.png" becomes the body {"avatarUrl":"a.png"}.
            // Retrofit::setAvatarRequest refers to an extension on Retrofit, while setSex and the
            // read methods pass plain function references.
            IHttp.getInstance().createRequest()
                .params(gson.toJson(mapOf("avatarUrl" to avatarUrl))).executeTest2(Retrofit::setAvatarRequest, SetAvatarSuccessHandler(this@UserInfoViewModel), SetAvatarErrorHandler(this@UserInfoViewModel))
        }
    }


    val onSetNameSuccess = SingleLiveEvent<String>()

    fun setNickName(nickName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(gson.toJson(mapOf("nickName" to nickName))).executeTest2(Retrofit::setNickNameRequest, SetNickNameSuccessHandler(this@UserInfoViewModel), SetNickNameErrorHandler(this@UserInfoViewModel))
        }
    }

    val onSetDescSuccess = SingleLiveEvent<String>()

    fun setDesc(profile: String) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(gson.toJson(mapOf("profile" to profile))).executeTest2(Retrofit::setDescRequest, SetDescSuccessHandler(this@UserInfoViewModel), SetDescErrorHandler(this@UserInfoViewModel))
        }
    }

    val onSetSexSuccess = SingleLiveEvent<String>()

    fun setSex(sex: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The sex string is sent exactly as given, with no check or mapping, as {"sex":"..."}.
            IHttp.getInstance().createRequest()
                .params(gson.toJson(mapOf("sex" to sex))).executeTest2(::setSexRequest, SetSexSuccessHandler(this@UserInfoViewModel), SetSexErrorHandler(this@UserInfoViewModel))
        }
    }


    val onGetLabelSuccess = SingleLiveEvent<List<LabelBean>>()

    fun getLabel() {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest().executeTest2(::getLabelRequest, GetLabelSuccess(this@UserInfoViewModel), GetLabelError(this@UserInfoViewModel))
        }
    }


    val onGetMyLabelSuccess = SingleLiveEvent<List<LabelBean>>()

    fun getMyLabel() {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest().executeTest2(::getMyLabelRequest, GetMyLabelSuccess(this@UserInfoViewModel), GetMyLabelError(this@UserInfoViewModel))
        }
    }

    val onSetLabelSuccess = SingleLiveEvent<String>()

    fun setMyLabel(ids: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The ids are wrapped in LabelParams before serialization, so the JSON shape follows
            // that class's fields. An empty list is sent unchanged.
            IHttp.getInstance().createRequest()
                .params(gson.toJson(LabelParams(ids))).executeTest2(Retrofit::setMyLabelRequest, SetMyLabelSuccessHandler(this@UserInfoViewModel), SetMyLabelErrorHandler(this@UserInfoViewModel))
        }
    }


    val onGetAuthSuccess = SingleLiveEvent<AuthResultBean>()

    fun getAuthData() {
        viewModelScope.launch(Dispatchers.IO) {
            // This follows the same body-less pattern as getUserInfo. onGetAuthSuccess above is
            // typed for AuthResultBean.
            IHttp.getInstance().createRequest().executeTest2(::getAuthDataRequest, GetAuthDataSuccess(this@UserInfoViewModel), GetAuthDataError(this@UserInfoViewModel))
        }
    }


}
