package com.elronor.wegoapp.ui.login.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.Gson
import com.mt.ihttp.IHttp
import com.elronor.wegoapp.base.BaseViewModel
import com.elronor.wegoapp.base.SingleLiveEvent
import com.elronor.wegoapp.net.bean.SendCodeBean
import com.elronor.wegoapp.net.bean.UserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel(
    context: Application
) : BaseViewModel(context) {

    val tag = "LoginViewModel"
    private var gson: Gson = Gson()

    val onRegisterSuccess = SingleLiveEvent<UserBean>()
    val onLoginSuccess = SingleLiveEvent<UserBean>()
    val onLoginCodeSuccess = SingleLiveEvent<UserBean>() //验证码登录
    val onResetPwdSuccess = SingleLiveEvent<String>()
    val onUpdatePwdSuccess = SingleLiveEvent<String>()
    val onGetCodeLoginSuccess = SingleLiveEvent<SendCodeBean>()
    val onGetCodeRegisterSuccess = SingleLiveEvent<SendCodeBean>()
    val onGetCodeResetSuccess = SingleLiveEvent<SendCodeBean>()
    val onGetCodeUpdateSuccess = SingleLiveEvent<SendCodeBean>()
    val onGetCodeBindSuccess = SingleLiveEvent<SendCodeBean>()
    val onBindSuccess = SingleLiveEvent<String>()
    val onWxLoginSuccess = SingleLiveEvent<UserBean>()

    fun register(phone: String, accountType: Int, codeId: String, verificationCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "phone" to phone,
                            "accountType" to accountType,
                            "codeId" to codeId,
                            "verificationCode" to verificationCode
                        )
                    )
                )
                .executeTest2(
                    { api -> api.register() },
                    { onRegisterSuccess.postValue(it) },
                    { Log.e(tag, it.toString()) }
                )
        }
    }

    fun login(phone: String, pwd: String) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "phone" to phone,
                            "password" to EncryptUtils.encryptMD5ToString(pwd).lowercase()
                        )
                    )
                )
                .executeTest2(
                    { api -> api.login() },
                    { onLoginSuccess.postValue(it) },
                    { Log.e(tag, it.toString()) }
                )
        }
    }

    fun loginByCode(phone: String, codeId: String, verificationCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "phone" to phone,
                            "codeId" to codeId,
                            "verificationCode" to verificationCode
                        )
                    )
                )
                .executeTest2(
                    { api -> api.loginByCode() },
                    { onLoginCodeSuccess.postValue(it) },
                    { Log.e(tag, it.toString()) }
                )
        }
    }

    fun sendCodeForLogin(phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "phone" to phone
                        )
                    )
                )
                .executeTest2(
                    { api -> api.sendCodeForLogin() },
                    { onGetCodeLoginSuccess.postValue(it) },
                    { Log.e(tag, it.toString()) }
                )
        }
    }

    fun sendCodeForRegister(phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "phone" to phone
                        )
                    )
                )
                .executeTest2(
                    { api -> api.sendCodeForRegister() },
                    { onGetCodeRegisterSuccess.postValue(it) },
                    { Log.e(tag, it.toString()) }
                )
        }
    }

    fun sendCodeForReset(phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "phone" to phone
                        )
                    )
                )
                .executeTest2(
                    { api -> api.sendCodeForReset() },
                    { onGetCodeResetSuccess.postValue(it) },
                    { Log.e(tag, it.toString()) }
                )
        }
    }

    fun sendCodeForUpdate(phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "phone" to phone
                        )
                    )
                )
                .executeTest2(
                    { api -> api.sendCodeForUpdate() },
                    { onGetCodeUpdateSuccess.postValue(it) },
                    { Log.e(tag, it.toString()) }
                )
        }
    }

    fun sendCodeForBind(phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "phone" to phone
                        )
                    )
                )
                .executeTest2(
                    { api -> api.sendCodeForBind() },
                    { onGetCodeBindSuccess.postValue(it) },
                    { Log.e(tag, it.toString()) }
                )
        }
    }

    fun resetPwd(
        phone: String,
        codeId: String,
        verificationCode: String,
        password: String,
        confirmPassword: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "phone" to phone,
                            "codeId" to codeId,
                            "verificationCode" to verificationCode,
                            "password" to EncryptUtils.encryptMD5ToString(password).lowercase(),
                            "confirmPassword" to EncryptUtils.encryptMD5ToString(confirmPassword).lowercase()
                        )
                    )
                )
                .executeTest2(
                    { api -> api.resetPwd() },
                    { onUpdatePwdSuccess.postValue(it) },
                    { Log.e(tag, it.toString()) }
                )
        }
    }

    fun resetPwdForLogin(
        phone: String,
        codeId: String,
        verificationCode: String,
        password: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "phone" to phone,
                            "codeId" to codeId,
                            "verificationCode" to verificationCode,
                            "password" to EncryptUtils.encryptMD5ToString(password).lowercase()
                        )
                    )
                )
                .executeTest2(
                    { api -> api.resetPwdForLogin() },
                    { onResetPwdSuccess.postValue(it) },
                    { Log.e(tag, it.toString()) }
                )
        }
    }

    fun bindPhone(phone: String, codeId: String, verificationCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "phone" to phone,
                            "codeId" to codeId,
                            "verificationCode" to verificationCode
                        )
                    )
                )
                .executeTest2(
                    { api -> api.bindPhone() },
                    { onBindSuccess.postValue(it) },
                    { Log.e(tag, it.toString()) }
                )
        }
    }

    fun wxLogin(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            IHttp.getInstance().createRequest()
                .params(
                    gson.toJson(
                        mapOf(
                            "code" to code
                        )
                    )
                )
                .executeTest2(
                    { api -> api.wxLogin() },
                    { onWxLoginSuccess.postValue(it) },
                    { Log.e(tag, it.toString()) }
                )
        }
    }

}
