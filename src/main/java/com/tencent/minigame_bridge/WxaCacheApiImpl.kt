/*
 * Adapts each cache size and cleanup call to an IMiniGameCacheApi fetched from delegateProvider on
 * every call, so a plugin that loads later is picked up without rebuilding this object. All six
 * methods follow one pattern. A null delegate reports -301 with "Plugin not loaded" and size 0
 * straight away; otherwise the call is forwarded inside runCatching. An exception from the
 * delegate is logged and reported as -303 with its message, or with a fallback text naming the
 * method when the message is null, again with size 0. On success, results come from the delegate
 * through the same listener.
 */
package com.tencent.minigame_bridge

import android.util.Log
import com.tencent.minigame.wrapper.extendcommon.IMiniGameCacheApi
import com.tencent.minigame.wrapper.extendcommon.MiniGameCacheCleanOption
import com.tencent.minigame.wrapper.extendcommon.MiniGameCacheResultListener
import com.tencent.minigame.wrapper.extendcommon.MiniGameCacheType

class WxaCacheApiImpl(private val delegateProvider: () -> Any?) : IMiniGameCacheApi {

    companion object {
        private const val TAG = "WxaCacheApi"
        private const val MSG_PLUGIN_NOT_LOADED = "Plugin not loaded"
    }

    override fun calculateAllWeAppCacheSize(types: Set<MiniGameCacheType>, listener: MiniGameCacheResultListener) {
        // Fetched on each call and cast to the interface; null means the plugin is not available
        // yet.
        val api = delegateProvider() as IMiniGameCacheApi?
        if (api == null) {
            listener.onResult(-301, MSG_PLUGIN_NOT_LOADED, 0L)
            return
        }
        runCatching {
            // The success log is written only after the delegate returns without throwing, so a
            // failure produces only the error log.
            api.calculateAllWeAppCacheSize(types, listener)
            Log.i(TAG, "calculateAllWeAppCacheSize: types=$types")
        }.onFailure { error ->
            Log.e(TAG, "calculateAllWeAppCacheSize error", error)
            // Example: a delegate that throws with a null message yields onResult(-303,
            // "calculateAllWeAppCacheSize error", 0L).
            listener.onResult(-303, error.message ?: "calculateAllWeAppCacheSize error", 0L)
        }
    }

    override fun calculateExpectCleanSize(outdatedTime: Int, listener: MiniGameCacheResultListener) {
        // outdatedTime is passed through unchanged; this wrapper applies no range check to it.
        val api = delegateProvider() as IMiniGameCacheApi?
        if (api == null) {
            listener.onResult(-301, MSG_PLUGIN_NOT_LOADED, 0L)
            return
        }
        runCatching {
            api.calculateExpectCleanSize(outdatedTime, listener)
            Log.i(TAG, "calculateExpectCleanSize: outdatedTime=$outdatedTime")
        }.onFailure { error ->
            Log.e(TAG, "calculateExpectCleanSize error", error)
            listener.onResult(-303, error.message ?: "calculateExpectCleanSize error", 0L)
        }
    }

    override fun calculateSingleGameCacheSize(options: List<MiniGameCacheCleanOption>, listener: MiniGameCacheResultListener) {
        val api = delegateProvider() as IMiniGameCacheApi?
        if (api == null) {
            listener.onResult(-301, MSG_PLUGIN_NOT_LOADED, 0L)
            return
        }
        runCatching {
            api.calculateSingleGameCacheSize(options, listener)
            Log.i(TAG, "calculateSingleGameCacheSize: options=$options")
        }.onFailure { error ->
            Log.e(TAG, "calculateSingleGameCacheSize error", error)
            listener.onResult(-303, error.message ?: "calculateSingleGameCacheSize error", 0L)
        }
    }

    /**
     * The clear methods accept a null listener. With no listener, a missing delegate returns
     * without any report, and a failure is only logged.
     */
    override fun clearAllWeAppCache(types: Set<MiniGameCacheType>, listener: MiniGameCacheResultListener?) {
        val api = delegateProvider() as IMiniGameCacheApi?
        if (api == null) {
            listener?.onResult(-301, MSG_PLUGIN_NOT_LOADED, 0L)
            return
        }
        runCatching {
            api.clearAllWeAppCache(types, listener)
            Log.i(TAG, "clearAllWeAppCache: types=$types")
        }.onFailure { error ->
            Log.e(TAG, "clearAllWeAppCache error", error)
            listener?.onResult(-303, error.message ?: "clearAllWeAppCache error", 0L)
        }
    }

    override fun clearSingleGameCache(options: List<MiniGameCacheCleanOption>, listener: MiniGameCacheResultListener?) {
        val api = delegateProvider() as IMiniGameCacheApi?
        if (api == null) {
            listener?.onResult(-301, MSG_PLUGIN_NOT_LOADED, 0L)
            return
        }
        runCatching {
            api.clearSingleGameCache(options, listener)
            Log.i(TAG, "clearSingleGameCache: options=$options")
        }.onFailure { error ->
            Log.e(TAG, "clearSingleGameCache error", error)
            listener?.onResult(-303, error.message ?: "clearSingleGameCache error", 0L)
        }
    }

    /**
     * Passes outdatedTime through as calculateExpectCleanSize does, and handles the nullable
     * listener the way the other clear methods do.
     */
    override fun clearUnusedGameCache(outdatedTime: Int, listener: MiniGameCacheResultListener?) {
        val api = delegateProvider() as IMiniGameCacheApi?
        if (api == null) {
            listener?.onResult(-301, MSG_PLUGIN_NOT_LOADED, 0L)
            return
        }
        runCatching {
            api.clearUnusedGameCache(outdatedTime, listener)
            Log.i(TAG, "clearUnusedGameCache: outdatedTime=$outdatedTime")
        }.onFailure { error ->
            Log.e(TAG, "clearUnusedGameCache error", error)
            listener?.onResult(-303, error.message ?: "clearUnusedGameCache error", 0L)
        }
    }
}
