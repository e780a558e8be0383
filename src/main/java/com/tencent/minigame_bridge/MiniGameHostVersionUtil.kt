/*
 * Reads the host app's own version name and code from its package info, returning
 * HostAppVersion.EMPTY if the lookup throws.
 */
package com.tencent.minigame_bridge

import android.content.Context
import android.os.Build
import com.tencent.minigame.wrapper.extendcommon.switcher.HostAppVersion

object MiniGameHostVersionUtil {

    fun getHostAppVersion(context: Context): HostAppVersion {
        val result = runCatching {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists from API 28; older releases only have the int versionCode,
            // which is widened to Long. A null versionName becomes an empty string.
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
            HostAppVersion(
                packageInfo.versionName ?: "",
                versionCode,
            )
        }

        return result.getOrElse { HostAppVersion.EMPTY }
    }
}
