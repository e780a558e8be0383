package com.obsator.clientchannel.channel.headers

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import clientutil.NetUtils

/**
 * 位置服务信息: the device's last known position. Both fields stay 0.0 when no location permission
 * is granted or no provider has a fix.
 */
data class LbsInfo(
    var latitude: Double = 0.0,   // 纬度
    var longitude: Double = 0.0   // 经度
) {
    companion object {
        /**
         * Reads the newest last-known fix of the enabled providers; nothing is requested, so this
         * never waits for a fix.
         */
        @JvmStatic
        fun fromContext(context: Context): LbsInfo {
            val granted = context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            val manager = NetUtils.getLocationManager(context)
            if (!granted || manager == null) {
                return LbsInfo()
            }
            var best: Location? = null
            for (provider in manager.getProviders(true)) {
                val location = try {
                    manager.getLastKnownLocation(provider)
                } catch (e: SecurityException) {
                    null
                } ?: continue
                if (best == null || location.time > best.time) {
                    best = location
                }
            }
            return if (best == null) LbsInfo() else LbsInfo(best.latitude, best.longitude)
        }
    }
}
