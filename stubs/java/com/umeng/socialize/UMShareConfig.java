// Replaces UMShareConfig of the Umeng share/sign-in SDK com.umeng.socialize (not served by any registry).
package com.umeng.socialize;

/** Options of the sign-in service. */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    /** Whether every user-info request first asks the platform for a fresh authorisation. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        this.needAuthOnGetUserInfo = needAuth;
        return this;
    }

    boolean needAuthOnGetUserInfo() {
        return needAuthOnGetUserInfo;
    }
}
