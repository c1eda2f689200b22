// Replaces UMImage of the Umeng share/sign-in SDK com.umeng.socialize (not served by any registry).
package com.umeng.socialize.media;

import android.content.Context;

/** An image for a share, given by its URL. */
public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
