/*
 * Stores and reads the signed-in account in the default SPUtils preferences through static
 * methods. Login saves only the token, while user info saves id, account code and type, avatar and
 * nickname. isLogin treats any non-blank token as signed in. clearAccount resets id, city, status
 * and token, which makes isLogin false but leaves the profile strings in place. checkLoginIn sends
 * the user to LoginActivity when an error code matches the one held by the application.
 */
package com.elronor.wegoapp.utils.cache

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SPUtils
import com.elronor.wegoapp.MyApplication
import com.elronor.wegoapp.net.bean.UserBean
import com.elronor.wegoapp.net.bean.UserInfoBean
import com.elronor.wegoapp.ui.login.LoginActivity
import com.elronor.wegoapp.utils.constant.SPKeyConfigConstants

class CacheAccountUtil {
    companion object {

        private var current: Int = 0

        fun getToken(): String {
            return SPUtils.getInstance()
                .getString(SPKeyConfigConstants.token, "")
        }

        fun saveLoginAccount(userBean: UserBean?) {
            userBean?.apply {
                SPUtils.getInstance().put(SPKeyConfigConstants.token, "" + currentToken)
            }
        }

        fun savUserinfo(userInfoBean: UserInfoBean?) {
            userInfoBean?.apply {
                // The id is stored as an Int, with 0 for null, to match the getInt read in
                // getUserId.
                SPUtils.getInstance().put(SPKeyConfigConstants.id, id ?: 0 )
                SPUtils.getInstance().put("accountCode", "" + accountCode)
                SPUtils.getInstance().put("accountType", "" + accountType)
                SPUtils.getInstance().put("avatar", "" + avatarUrl)
                SPUtils.getInstance().put("nickname", "" + nickname)
            }
        }

        fun getAvatar(): String {
            // Reads the "avatar" key written by savUserinfo, and getNickname and getAccountType
            // pair with their keys the same way.
            return ""+SPUtils.getInstance().getString("avatar")
        }

        fun getNickname(): String {
            return ""+SPUtils.getInstance().getString("nickname")
        }

        fun getAccountType(): String {
            return ""+SPUtils.getInstance().getString("accountType")
        }

        fun isLogin(): Boolean {
            return SPUtils.getInstance().getString(SPKeyConfigConstants.token,"").isNotBlank()
        }

        fun getPayType(): String {
            // The key account_type is separate from accountType above, and this class never writes
            // this key or those read by the getters below.
            return "" + SPUtils.getInstance().getString("account_type")
        }

        fun getPayCard(): String {
            return "" + SPUtils.getInstance().getString("account_number")
        }

        fun getCashMoney(): String {
            return "" + SPUtils.getInstance().getString("cash_money_sum")
        }

        fun getGroupId(): String {
            return ""+SPUtils.getInstance().getString("group_id")
        }

        fun getProfitSum(): String {
            return ""+SPUtils.getInstance().getString("profit_sum")
        }

        fun getBalance(): String {
            return ""+SPUtils.getInstance().getString("balance")
        }

        fun getHeadImg(): String {
            return ""+SPUtils.getInstance().getString(SPKeyConfigConstants.head_img)
        }

        fun clearAccount() {
            SPUtils.getInstance().put(SPKeyConfigConstants.id, 0)
            SPUtils.getInstance().put(SPKeyConfigConstants.cityid, "")
            SPUtils.getInstance().put(SPKeyConfigConstants.status, "")
            SPUtils.getInstance().put(SPKeyConfigConstants.token, "")
        }


        fun getUserId(): String {
            // Returns "0" after clearAccount or when the saved id was null.
            return 	""+SPUtils.getInstance().getInt(SPKeyConfigConstants.id)
        }

        fun getFontSize():Float{
           // Defaults to 1.0 when no size has been set.
           return SPUtils.getInstance().getFloat(SPKeyConfigConstants.font_size,1.0f)
        }

        fun setFontSize(fontSize: Float){
            SPUtils.getInstance().put(SPKeyConfigConstants.font_size,fontSize)
        }


        //进入登陆页验证
        fun checkLoginIn(activity: Activity?, errorCode: String) {
            // A null activity means no navigation, even when the codes match.
            if (errorCode == MyApplication.getInstance().errorCode) {
                activity?.startActivity(Intent(activity, LoginActivity::class.java))
            }
        }


        //进入登陆页验证
        fun checkLoginIn(fragment: Fragment?, errorCode: String) {
            if (errorCode == MyApplication.getInstance().errorCode) {
                // Also does nothing when the fragment is detached and has no activity.
                fragment?.activity?.startActivity(Intent(fragment?.activity,LoginActivity::class.java))
            }
        }

    }

}
