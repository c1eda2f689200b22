/*
 * Collects fixed string literals as companion-object vals, so callers read them without an
 * instance, as in SPKeyConfigConstants.token; they are plain vals, not const, so each read goes
 * through a getter.
 */
package com.elronor.wegoapp.utils.constant

class SPKeyConfigConstants {
    companion object{
        //缓存的用户名
        val loginTime = "login_time"
        val cacheUserName = "cache_username"

        val id = "sp_userid"          //用户ID
        val cityid = "sp_cityid"      //CITYid
        val status = "sp_status"
        val token = "sp_token"        //登录TOKEN
        val phone="sp_phone"  //手机号
        val head_img="sp_head_img" //头像

        val font_size="sp_font_size"

        //启动页
        val CACHE_START_PIC_URL = "sp_cache_start_pic_url"
        val CACHE_START_PIC = "sp_cache_start_pic"

        val GRAB_DIALOG_SHOW="grab_dialog_show"
    }
}
