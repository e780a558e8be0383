package com.seldenia.booster.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.seldenia.booster.HuHuSolteZo

object SessionStore {
    // The SDK keeps its session values in the "settings" preferences of the host app.
    private val prefsLazy = lazy { HuHuSolteZo.context.getSharedPreferences("settings", Context.MODE_PRIVATE) }
    val prefs: SharedPreferences get() = prefsLazy.value as SharedPreferences

    @Volatile
    var cachedSessionId: String = ""
    @Volatile
    var cachedUserId: String = ""
    @Volatile
    var cachedDeviceId: String = ""
    @Volatile
    var cachedUid: Long = 0
    @Volatile
    var cachedSession: AdDecision = AdDecision(0,0)

    /** The login token; [cachedDeviceId] is the field it is cached in. */
    var cachedToken: String
        get() = cachedDeviceId
        set(value) { cachedDeviceId = value }
    @get:JvmName("tokenValue")
    var token: String
        get() = cachedDeviceId
        set(value) { cachedDeviceId = value }

    @get:JvmName("currentUserIdValue")
    var userId: String
        get() = getUserId()
        set(value) { cachedUserId = value }

    @get:JvmName("currentSessionIdValue")
    val sessionId: String
        get() = getSessionId()

    var hyUid: Long
        get() = cachedUid
        set(value) { cachedUid = value }

    /** Last known acceleration durations (ad and member seconds), for when a query fails. */
    val durationCache: AdDecision
        get() = cachedSession

    val account: Account
        get() = Account(getSessionId(), getUserId())

    data class Account(val sessionId: String, val userId: String)

    @JvmStatic
    fun prefs(): SharedPreferences = prefs

    @JvmStatic
    fun preferences(): SharedPreferences = prefs

    @JvmStatic
    fun getPreferences(): SharedPreferences = prefs

    @JvmStatic
    fun getSessionId(): String {
        try {
            // An empty cache counts as not loaded, so a stored empty id is re-read on every call.
            if (cachedSessionId.length > 0) return cachedSessionId
            cachedSessionId = prefs.getString("session_id", "") ?: ""
        } catch (_: Exception) {}
        return cachedSessionId
    }

    @JvmStatic
    fun currentSessionId(): String = getSessionId()

    @JvmStatic
    fun setSessionId(sessionId: String) {
        // Empty ids are ignored, so this cannot clear a stored session.
        if (TextUtils.isEmpty(sessionId)) return
        cachedSessionId = sessionId
        prefs.edit().putString("session_id", sessionId).apply()
    }

    @JvmStatic
    fun getUserId(): String {
        try {
            if (cachedUserId.length > 0) return cachedUserId
            cachedUserId = prefs.getString("userId", "") ?: ""
        } catch (_: Exception) {}
        return cachedUserId
    }

    /** The device id the backend knows this install by is the host's user id. */
    @JvmStatic
    fun deviceId(): String = getUserId()

    @JvmStatic
    fun getToken(): String = currentToken()

    /** The cached token, else the stored one (which then fills the cache). */
    @JvmStatic
    fun currentToken(): String {
        try {
            if (cachedDeviceId.isNotEmpty()) return cachedDeviceId
            cachedDeviceId = prefs.getString("token", "") ?: ""
        } catch (_: Exception) {}
        return cachedDeviceId
    }

    @JvmStatic
    fun getUid(): Long {
        try {
            // Zero counts as not loaded.
            if (cachedUid != 0L) return cachedUid
            cachedUid = prefs.getLong("hy_uid", 0)
        } catch (_: Exception) {}
        return cachedUid
    }

    @JvmStatic
    fun currentHyUid(): Long = getUid()
}
