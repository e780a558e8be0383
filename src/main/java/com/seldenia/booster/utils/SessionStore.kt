package com.seldenia.booster.utils

import android.content.SharedPreferences
import android.text.TextUtils
import app.inject.ServiceProvider2

object SessionStore {
    private val prefsLazy = lazy(ServiceProvider2(8))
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

    fun getSessionId(): String {
        try {
            // An empty cache counts as not loaded, so a stored empty id is re-read on every call.
            if (cachedSessionId.length > 0) return cachedSessionId
            cachedSessionId = prefs.getString("session_id", "") ?: ""
        } catch (_: Exception) {}
        return cachedSessionId
    }

    fun setSessionId(sessionId: String) {
        // Empty ids are ignored, so this cannot clear a stored session.
        if (TextUtils.isEmpty(sessionId)) return
        cachedSessionId = sessionId
        prefs.edit().putString("session_id", sessionId).apply()
    }

    fun getUserId(): String {
        try {
            if (cachedUserId.length > 0) return cachedUserId
            cachedUserId = prefs.getString("userId", "") ?: ""
        } catch (_: Exception) {}
        return cachedUserId
    }

    fun getUid(): Long {
        try {
            // Zero counts as not loaded.
            if (cachedUid != 0L) return cachedUid
            cachedUid = prefs.getLong("hy_uid", 0)
        } catch (_: Exception) {}
        return cachedUid
    }
}
