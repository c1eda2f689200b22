/*
 * Shared static string constants for the app credentials named for WeChat and Umeng.
 */
package com.elronor.wegoapp.base;

public class CommonConstants {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    public static final String UMENG_APP_SECRET = "YOUR_UMENG_APP_KEY";

}
