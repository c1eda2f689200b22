/*
 * Runs a location request and publishes the first successful fix through LiveData. startLocation
 * tears down any previous client, builds a new one with the default option and the shared
 * listener, switches it to continuous mode, and starts it. Each result goes to onLocationResult.
 * That method posts a successful fix to amapLocation and then destroys the client, so updates stop
 * after the first success, while failed results leave the client polling every 2000 ms.
 */
package com.elronor.wegoapp.utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.tencent.mm.opensdk.utils.Log

class LocationHelper {


    companion object{
        /**
         * Created once on first access, and the synchronized lazy init gives concurrent callers
         * the same instance.
         */
        val instance:LocationHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED){ LocationHelper() }
    }

    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null


    val amapLocation: MutableLiveData<AMapLocation> = MutableLiveData()

    var locationListener: AMapLocationListener = AMapLocationListener { location ->
        onLocationResult(location)
    }

    fun  startLocation(context: Context){
        // A fresh client is built on every call, and the old one is destroyed first. If
        // construction fails, the !! below throws and the catch swallows it.
        initLocation(context)
        try {
            resetOption()
            locationClient!!.setLocationOption(locationOption)
            locationClient!!.startLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initLocation(context: Context) {
        destroyLocation()
        try {
            locationClient = AMapLocationClient(context)
            locationOption = defaultOption
            locationClient?.setLocationOption(locationOption)
            locationClient?.setLocationListener(locationListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is a getter, so each read builds a new option object; setLocationProtocol is static and
     * applies to every client, not just this option.
     */
    private val defaultOption: AMapLocationClientOption
        get() {
            val mOption = AMapLocationClientOption()
            mOption.isGpsFirst = false
            mOption.httpTimeOut = 30000
            mOption.interval = 2000
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
            mOption.isSensorEnable = false
            mOption.isWifiScan = true
            mOption.isLocationCacheEnable = true
            mOption.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT
            return mOption
        }

    private fun  resetOption() {
        locationOption!!.isOnceLocation = false

    }
    private fun onLocationResult(location: AMapLocation){
        if (location.errorCode == AMapLocation.LOCATION_SUCCESS){
            amapLocation.postValue(location)
            destroyLocation()
            Log.e("=====================","获取定位信息位置 = "+location.city)
        }
    }

    /**
     * Also nulls the option, so resetOption must only run after initLocation has built a new one,
     * or its !! throws.
     */
    fun destroyLocation() {
        if (null != locationClient) {
            locationClient!!.onDestroy()
            locationClient = null
            locationOption = null
        }
    }



}
