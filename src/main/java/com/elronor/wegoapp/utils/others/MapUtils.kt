package com.elronor.wegoapp.utils.others

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils

object MapUtils {

    private const val GAODE_PACKAGE = "com.autonavi.minimap"

    /** Opens the Gaode (AMap) app with a route to lat/lng (AMap coordinates), named address. */
    fun goGaodeMap(activity: Activity?, lat: String?, lng: String?, address: String?) {
        if (activity == null) {
            return
        }
        val uri = Uri.parse("amapuri://route/plan/").buildUpon()
            .appendQueryParameter("sourceApplication", AppUtils.getAppName())
            .appendQueryParameter("dlat", lat ?: "")
            .appendQueryParameter("dlon", lng ?: "")
            .appendQueryParameter("dname", address ?: "")
            // dev=0: the coordinates are AMap's own (GCJ-02); t=0: by car.
            .appendQueryParameter("dev", "0")
            .appendQueryParameter("t", "0")
            .build()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage(GAODE_PACKAGE)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The Gaode app is not installed; nothing to open.
        }
    }
}
