/*
 * Stores, per switch key, the last successful switch answer and the request timestamps that
 * throttle new checks, all in one private SharedPreferences file. Each key's five entries share
 * the prefix built from its storageKey. shouldRequest reads the stored times to decide whether a
 * new check is due. saveLastRequestTime and saveSuccess write those times back. The short failure
 * back-off only works if callers record each attempt with saveLastRequestTime, because
 * shouldRequest falls back to that time until a success has been saved.
 */
package com.tencent.minigame.wrapper.extendcommon.switcher

import android.content.Context
import android.content.SharedPreferences

class MiniGameSwitchStore(
    context: Context,
) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Each field is read separately. Before any success, isEnabled gives key.defaultEnabled and
     * lastSuccessTimeMs is 0.
     */
    fun getCache(key: MiniGameSwitchKey): MiniGameSwitchCache {
        return MiniGameSwitchCache(
            hasValue = hasValue(key),
            isEnabled = isEnabled(key),
            minRequestIntervalMinutes = getMinRequestIntervalMinutes(key),
            lastSuccessTimeMs = prefs.getLong(lastSuccessTimeKey(key), 0L),
        )
    }

    fun hasValue(key: MiniGameSwitchKey): Boolean {
        return prefs.getBoolean(hasValueKey(key), false)
    }

    fun isEnabled(
        key: MiniGameSwitchKey,
        defaultValue: Boolean = key.defaultEnabled,
    ): Boolean {
        // An enabled entry is only trusted once saveSuccess has set the has-value flag.
        return if (hasValue(key)) {
            prefs.getBoolean(enabledKey(key), defaultValue)
        } else {
            defaultValue
        }
    }

    fun shouldRequest(
        key: MiniGameSwitchKey,
        nowMs: Long = System.currentTimeMillis(),
    ): Boolean {
        val lastSuccessTimeMs = prefs.getLong(lastSuccessTimeKey(key), 0L)
        // With no success yet, retries are spaced by the five-minute failure interval. For
        // example, an attempt 3 minutes ago returns false, and one 5 minutes ago returns true.
        if (lastSuccessTimeMs <= 0L) {
            val lastRequestTimeMs = prefs.getLong(lastRequestTimeKey(key), 0L)
            if (lastRequestTimeMs <= 0L) {
                return true
            }
            return nowMs - lastRequestTimeMs >= FAILURE_RETRY_INTERVAL_MS
        }
        // Int minutes times a Long becomes Long, so there is no overflow. For example, 120 minutes
        // gives 7,200,000 ms, so a success 90 minutes ago returns false.
        val minRequestIntervalMs = getMinRequestIntervalMinutes(key) * ONE_MINUTE_MS
        return nowMs - lastSuccessTimeMs >= minRequestIntervalMs
    }

    fun saveLastRequestTime(
        key: MiniGameSwitchKey,
        nowMs: Long = System.currentTimeMillis(),
    ) {
        prefs.edit().putLong(lastRequestTimeKey(key), nowMs).apply()
    }

    fun saveSuccess(
        key: MiniGameSwitchKey,
        response: CheckSdkSwitchResponse,
        nowMs: Long = System.currentTimeMillis(),
    ) {
        // A server interval of 0 or less becomes 120 minutes, while 30 stays 30.
        val minRequestIntervalMinutes = response.minRequestIntervalMinutes
            .takeIf { it > 0 }
            ?: DEFAULT_MIN_REQUEST_INTERVAL_MINUTES

        // The four entries go in one edit. apply makes them visible to reads at once and writes to
        // disk in the background.
        prefs.edit()
            .putBoolean(hasValueKey(key), true)
            .putBoolean(enabledKey(key), response.isEnabled)
            .putInt(minRequestIntervalKey(key), minRequestIntervalMinutes)
            .putLong(lastSuccessTimeKey(key), nowMs)
            .apply()
    }

    /**
     * A stored value that is zero or negative is replaced by the default, so the interval is
     * always positive.
     */
    private fun getMinRequestIntervalMinutes(key: MiniGameSwitchKey): Int {
        return prefs.getInt(minRequestIntervalKey(key), DEFAULT_MIN_REQUEST_INTERVAL_MINUTES)
            .takeIf { it > 0 }
            ?: DEFAULT_MIN_REQUEST_INTERVAL_MINUTES
    }

    /**
     * Two switch keys with the same storageKey would share all of these entries.
     */
    private fun hasValueKey(key: MiniGameSwitchKey): String = "switch_${key.storageKey}_has_value"

    private fun enabledKey(key: MiniGameSwitchKey): String = "switch_${key.storageKey}_enabled"

    private fun minRequestIntervalKey(key: MiniGameSwitchKey): String {
        return "switch_${key.storageKey}_min_request_interval_minutes"
    }

    private fun lastSuccessTimeKey(key: MiniGameSwitchKey): String {
        return "switch_${key.storageKey}_last_success_time_ms"
    }

    private fun lastRequestTimeKey(key: MiniGameSwitchKey): String {
        return "switch_${key.storageKey}_last_request_time_ms"
    }

    private companion object {
        const val PREFS_NAME = "minigame_feature_switch_prefs"
        const val DEFAULT_MIN_REQUEST_INTERVAL_MINUTES = 120
        const val ONE_MINUTE_MS = 60_000L
        /**
         * Five minutes is 300,000 ms.
         */
        const val FAILURE_RETRY_INTERVAL_MS = 5 * ONE_MINUTE_MS
    }
}
