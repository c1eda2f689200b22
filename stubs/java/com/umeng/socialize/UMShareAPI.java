// Replaces UMShareAPI of the Umeng share/sign-in SDK com.umeng.socialize (not served by any registry).
// A plain stand-in: no sign-in service is reachable here, so nobody is ever signed in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** The sign-in service. Every request for a platform's user info fails: the listener, if any, gets onError. */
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

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        Log.w(TAG, "sign-in with " + platform + " is not available (needAuth=" + config.needAuthOnGetUserInfo() + ")");
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, 0, new IllegalStateException("sign-in with " + platform + " is not available"));
            }
        });
    }
}
