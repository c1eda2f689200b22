// Replaces UMAuthListener of the Umeng share/sign-in SDK com.umeng.socialize (not served by any registry).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Told how a sign-in ended. This stand-in signs nobody in, so the only answer is an error. */
public interface UMAuthListener {
    void onError(SHARE_MEDIA platform, int action, Throwable t);
}
