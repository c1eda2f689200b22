/*
 * Builds and sends one network request per account action: register, password login, code login,
 * sending a verification code for one of five purposes, two kinds of password reset, phone binding
 * and wxLogin. Every public method follows the same path. It launches a coroutine in
 * viewModelScope on Dispatchers.IO, creates a request through IHttp and sets its params to a JSON
 * object that Gson builds from a map of the arguments. It then hands executeTest2 a request object
 * plus a success and an error handler, each constructed with this view model. Nothing in this file
 * writes the SingleLiveEvent fields. Each call starts its own coroutine, so calling a method twice
 * sends two requests.
 */
package com.elronor.wegoapp.ui.login.viewmodel

import android.app.Application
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

/**
 * Takes the Application only to pass it to BaseViewModel; besides tag, the sole working state is
 * the Gson instance, and the events are fixed fields.
 */
class LoginViewModel(
    context: Application
) : BaseViewModel(context) {

    val tag = "LoginViewModel"
    /**
     * One Gson instance serves every method; Gson is thread-safe for serialization, so coroutines
     * running at once on the IO pool can share it.
     */
    private var gson: Gson = Gson()

    /**
     * Events are grouped by outcome and typed by payload: UserBean for actions that yield a user,
     * SendCodeBean for the five code requests, and String for reset, update and bind.
     */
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

    /**
     * accountType is an Int, so Gson writes it as a JSON number while the other three arguments go
     * out as strings. mapOf keeps insertion order, so the keys appear as listed, e.g.
     * {"phone":"123","accountType":1,"codeId":"x","verificationCode":"0"}.
     */
    fun register(phone: String, accountType: Int, codeId: String, verificationCode: String) {
        // Dispatchers.IO keeps the request off the main thread, and viewModelScope cancels the
        // coroutine if the view model is cleared before it finishes.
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
                    RegisterCall(),
                    RegisterSuccessHandler(this@LoginViewModel),
                    RegisterErrorHandler(this@LoginViewModel)
                )
        }
    }

    /**
     * Only the password is transformed before sending. encryptMD5ToString returns uppercase hex,
     * and lowercase() turns a digest shaped like "ABCDEF…" into "abcdef…"; the phone goes out
     * unchanged.
     */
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
                    LoginCall(),
                    LoginSuccessHandler(this@LoginViewModel),
                    LoginErrorHandler(this@LoginViewModel)
                )
        }
    }

    /**
     * codeId and verificationCode are forwarded exactly as given; no password is involved, so
     * nothing here is hashed.
     */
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
                    LoginByCodeCall(),
                    LoginByCodeSuccessHandler(this@LoginViewModel),
                    LoginByCodeErrorHandler(this@LoginViewModel)
                )
        }
    }

    /**
     * The request is passed as a bound reference to the invoke function of a new
     * SendCodeForLoginRequest, whereas register, login and others pass the request object itself
     * to executeTest2.
     */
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
                    SendCodeForLoginRequest()::invoke,
                    SendCodeForLoginSuccessHandler(this@LoginViewModel),
                    SendCodeForLoginErrorHandler(this@LoginViewModel)
                )
        }
    }

    /**
     * Body is identical to sendCodeForLogin apart from the request and handler types, which alone
     * distinguish a registration code from a login code.
     */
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
                    SendCodeForRegisterRequest()::invoke,
                    SendCodeForRegisterSuccessHandler(this@LoginViewModel),
                    SendCodeForRegisterErrorHandler(this@LoginViewModel)
                )
        }
    }

    /**
     * Same single "phone" field as the other code senders; the reset purpose comes only from
     * SendCodeForResetRequest and its two handlers.
     */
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
                    SendCodeForResetRequest()::invoke,
                    SendCodeForResetSuccess(this@LoginViewModel),
                    SendCodeForResetError(this@LoginViewModel)
                )
        }
    }

    /**
     * Unlike the login, register, reset and bind code senders, this method passes the
     * SendCodeForUpdateRequest object itself rather than its invoke reference.
     */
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
                    SendCodeForUpdateRequest(),
                    SendCodeForUpdateSuccess(this@LoginViewModel),
                    SendCodeForUpdateError(this@LoginViewModel)
                )
        }
    }

    /**
     * Sends {"phone":…} like the other code senders; the bind purpose comes only from the request
     * and handler types chosen here.
     */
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
                    SendCodeForBindRequest()::invoke,
                    SendCodeForBindSuccessHandler(this@LoginViewModel),
                    SendCodeForBindErrorHandler(this@LoginViewModel)
                )
        }
    }

    /**
     * Both password fields are hashed separately with the same lowercase MD5 step. Equal inputs
     * therefore yield equal digests and unequal ones stay unequal, so comparing the two sent
     * values gives the same answer as comparing the typed ones.
     */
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
                    ResetPwdCall(),
                    ResetPwdSuccessHandler(this@LoginViewModel),
                    ResetPwdErrorHandler(this@LoginViewModel)
                )
        }
    }

    /**
     * Carries the same phone, codeId and verificationCode as resetPwd but a single hashed password
     * with no confirmPassword key, and uses its own request and handlers.
     */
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
                    ResetPwdForLoginRequest()::invoke,
                    ResetPwdForLoginSuccessHandler(this@LoginViewModel),
                    ResetPwdForLoginErrorHandler(this@LoginViewModel)
                )
        }
    }

    /**
     * Sends the same three fields as loginByCode with no password; only the BindPhoneCall and its
     * handlers set it apart.
     */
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
                    BindPhoneCall(),
                    BindPhoneSuccessHandler(this@LoginViewModel),
                    BindPhoneErrorHandler(this@LoginViewModel)
                )
        }
    }

    /**
     * The body holds only the given code under the key "code", with no phone or password. The
     * request object is passed directly, as in sendCodeForUpdate.
     */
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
                    WxLoginRequest(),
                    WxLoginSuccess(this@LoginViewModel),
                    WxLoginError(this@LoginViewModel)
                )
        }
    }

}
