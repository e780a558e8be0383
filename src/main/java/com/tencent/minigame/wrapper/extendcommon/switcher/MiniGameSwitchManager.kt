/*
 * Keeps mini-game feature switch state: reads come from a local store, falling back to each key's
 * default, and refreshes call MiniGameSwitchClient under a mutex, then save successes back to the
 * store. Until init runs, reads return defaults and refreshes return fallback results with an
 * error message. Refreshes skip the network when the store reports no request is due, unless
 * forced. Timeouts and request failures return the currently stored or default value, along with
 * an error message.
 */
package com.tencent.minigame.wrapper.extendcommon.switcher

import android.content.Context
import android.util.Log

import com.tencent.minigame.wrapper.extendcommon.MiniGameGlobal
import com.tencent.minigame.wrapper.extendcommon.MiniGameToast
import com.tencent.minigame_bridge.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object MiniGameSwitchManager {

    private const val TAG = "MiniGameSwitchManager"

    @Volatile
    private var env: MiniGameSwitchEnv? = null

    @Volatile
    private var store: MiniGameSwitchStore? = null

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope for later launches, and
     * the Main dispatcher means refreshWithCallback invokes its callback on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * A single lock for all keys, so at most one network refresh runs at a time across the whole
     * manager.
     */
    private val refreshMutex = Mutex()

    fun init(env: MiniGameSwitchEnv) {
        // refreshInternal checks both env and store and returns the fallback if either is still
        // null.
        this.env = env
        store = MiniGameSwitchStore(MiniGameGlobal.application)
    }

    fun isEnabled(
        key: MiniGameSwitchKey = MiniGameSwitchKey.MINI_GAME_GLOBAL,
        defaultValue: Boolean = key.defaultEnabled
    ): Boolean {
        val enabled = store?.isEnabled(key, defaultValue) ?: defaultValue
        key.toString()
        return enabled
    }

    fun refreshAsync(key: MiniGameSwitchKey = MiniGameSwitchKey.MINI_GAME_GLOBAL, force: Boolean = false) {
        scope.launch {
            refreshInternal(key, force)
        }
    }

    fun refreshWithCallback(
        key: MiniGameSwitchKey = MiniGameSwitchKey.MINI_GAME_GLOBAL,
        timeoutMs: Long = 5000L,
        force: Boolean = true,
        callback: (result: MiniGameSwitchResult) -> Unit
    ) {
        scope.launch {
            val result = refreshWithTimeout(key, timeoutMs, force)
            callback(result)
        }
    }

    suspend fun refreshWithTimeout(
        key: MiniGameSwitchKey = MiniGameSwitchKey.MINI_GAME_GLOBAL,
        timeoutMs: Long = 5000L,
        force: Boolean = true
    ): MiniGameSwitchResult {
        // If the refresh outlasts the limit, the block is cancelled and null is returned. For
        // example, with timeoutMs 5000, a 6-second request becomes the fallback result.
        val result = withTimeoutOrNull(timeoutMs) {
            refreshInternal(key, force)
        }
        if (result == null) {
            return fallbackResult(key, "feature switch request timeout")
        }
        return result
    }

    fun showDisabledToast(context: Context) {
        MiniGameToast.show(
            context,
            context.getString(R.string.minigame_switch_disabled_toast)
        )
    }

    private fun fallbackResult(switchKey: MiniGameSwitchKey, errorMsg: String?): MiniGameSwitchResult {
        val currentEnabled = store?.isEnabled(switchKey, switchKey.defaultEnabled) ?: switchKey.defaultEnabled
        return MiniGameSwitchResult(currentEnabled, errorMsg)
    }

    private fun cachedResultIfSkippable(
        store: MiniGameSwitchStore,
        switchKey: MiniGameSwitchKey,
        force: Boolean
    ): MiniGameSwitchResult? {
        // A null return means a network request must go ahead: either the caller forced it or the
        // store says one is due.
        if (force || store.shouldRequest(switchKey)) return null
        val cache = store.getCache(switchKey)
        return MiniGameSwitchResult(cache.isEnabled)
    }

    suspend fun refreshInternal(switchKey: MiniGameSwitchKey, force: Boolean): MiniGameSwitchResult {
        val localEnv = env ?: return fallbackResult(switchKey, "feature switch manager not initialized")
        val localStore = store ?: return fallbackResult(switchKey, "feature switch manager not initialized")

        cachedResultIfSkippable(localStore, switchKey, force)?.let {
            return it
        }

        return refreshMutex.withLock {
            // Check again under the lock: another caller may have refreshed while we waited.
            cachedResultIfSkippable(localStore, switchKey, force)?.let {
                return@withLock it
            }

            // The time is saved before the request, so failed attempts are also recorded for
            // shouldRequest.
            localStore.saveLastRequestTime(switchKey)
            val result = runCatching { MiniGameSwitchClient.request(localEnv, switchKey) }
            result.fold(
                onSuccess = {
                    localStore.saveSuccess(switchKey, it)
                    MiniGameSwitchResult(it.isEnabled)
                },
                onFailure = {
                    Log.w(TAG, "refresh switch failed: key=$switchKey", it)
                    fallbackResult(switchKey, it.message)
                }
            )
        }
    }
}
