/*
 * Returns the plugin module name from a meta-data entry in the app's manifest, falling back to a
 * fixed default, and caches the first answer for the life of the process.
 */
package com.tencent.minigame_bridge

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log

object MiniGameBridgeConfig {

    private const val DEFAULT_PLUGIN_MODULE_NAME = "plugin_wmpf"
    private const val MINI_GAME_META_PLUGIN_MODULE_NAME = "com.tencent.minigame_bridge.PLUGIN_MODULE_NAME"

    @Volatile
    private var cachedModuleName: String? = null

    fun getPluginModuleName(context: Context): String {
        // Double-checked locking: the volatile read skips the lock once a value is cached, and the
        // second check stops racing first callers from both querying the package manager. A
        // fallback after an error is cached too and never retried.
        cachedModuleName?.let { return it }
        synchronized(this) {
            cachedModuleName?.let { return it }
            val name = try {
                val ai: ApplicationInfo = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
                ai.metaData?.getString(MINI_GAME_META_PLUGIN_MODULE_NAME) ?: DEFAULT_PLUGIN_MODULE_NAME
            } catch (e: Exception) {
                Log.e("MiniGameBridgeConfig", "读取 meta-data 失败，使用默认模块名: $DEFAULT_PLUGIN_MODULE_NAME", e)
                DEFAULT_PLUGIN_MODULE_NAME
            }
            cachedModuleName = name
            return name
        }
    }

}
