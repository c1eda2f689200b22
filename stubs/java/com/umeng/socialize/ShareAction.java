// Replaces ShareAction of the Umeng share/sign-in SDK com.umeng.socialize (not served by any registry).
// A plain stand-in: no share service is reachable here, so nothing is shared.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/** One share of a web page to a platform. share() shares nothing: the service is not available. */
public class ShareAction {
    private static final String TAG = "ShareAction";
    /** The page of the last share(), kept here as nothing can send it on. */
    public static UMWeb lastShared;
    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
        lastShared = media;
        Log.w(TAG, "sharing to " + platform + " is not available; not shared: "
                + (media == null ? null : media.toUrl()));
    }
}
