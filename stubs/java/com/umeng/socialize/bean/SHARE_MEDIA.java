// Replaces SHARE_MEDIA of the Umeng share/sign-in SDK com.umeng.socialize (not served by any registry).
package com.umeng.socialize.bean;

/** The platforms a share or sign-in can go to. */
public enum SHARE_MEDIA {
    WEIXIN
}
