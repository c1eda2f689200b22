// Replaces UMShareAPI of the Umeng share/sign-in SDK com.umeng.socialize (not served by any registry).
// A plain stand-in: no sign-in service is reachable here, so nobody is ever signed in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** The sign-in service. A request for a platform's user info is only logged; the listener is never called. */
public class UMShareAPI {
    private static final String TAG = "UMShareAPI";
    private static UMShareAPI instance;

    private UMShareConfig config = new UMShareConfig();

    public UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config == null ? new UMShareConfig() : config;
    }

    /** Answers of other activities to a sign-in flow; none is ever started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Log.w(TAG, "sign-in with " + platform + " is not available (needAuth=" + config.needAuthOnGetUserInfo() + ")");
    }
}
