package com.google.android.gms.internal.ads

import android.os.SystemClock
import app.launch.AuthCodeOutcome
import app.launch.CachedCode
import app.launch.SessionToken

/**
 * MiniGameAuthCodeBridge's auth-code cache, bound to one login session. b supplies the current
 * session; c tells whether it is the held session d (it returns the session to keep, or null when
 * they differ); e holds the cached codes by key, f the fetches in flight by key. A changed session
 * replaces d and drops both maps, so nothing fetched under an earlier session is served or stored.
 * Callers lock on the cache itself when they read e.
 */
class xz1 {
    @JvmField
    var b: () -> Any? = { null }

    @JvmField
    var c: (Any?, Any?) -> Any? = { new, old -> if (new == old) old else null }

    @JvmField
    var d: Any? = null

    @JvmField
    var e: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    @JvmField
    var f: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    /** The current session as a token; a session that differs from the held one resets the cache. */
    @Synchronized
    fun a(): SessionToken {
        val current = b()
        val kept = c(current, d)
        if (kept == null) {
            d = current
            e.clear()
            f.clear()
        } else {
            d = kept
        }
        return SessionToken(d)
    }

    /** Whether the token's session is still the held one. */
    @Synchronized
    fun e(token: SessionToken): Boolean = token.session === d

    fun isCurrent(token: SessionToken): Boolean = e(token)

    /**
     * Starts a fetch for key under the token's session: null when the session has changed or a
     * fetch for key is already running.
     */
    @Synchronized
    fun b(token: SessionToken, key: Any?): PendingFetch? {
        if (!e(token) || f.containsKey(key)) return null
        return PendingFetch().also { f[key] = it }
    }

    /** One fetch in flight; complete stores its code unless the session changed meanwhile. */
    inner class PendingFetch {
        /** A code with expiresInSec 0 never expires; an outcome without a code is not cached. */
        fun complete(token: SessionToken, key: Any?, outcome: AuthCodeOutcome) {
            synchronized(this@xz1) {
                if (!e(token)) return
                if (f[key] === this) f.remove(key)
                val code = outcome.code
                if (!code.isNullOrBlank()) {
                    val expiresAt = if (outcome.expiresInSec > 0) SystemClock.elapsedRealtime() + outcome.expiresInSec * 1000L else 0L
                    e[key] = CachedCode(code, expiresAt)
                }
            }
        }
    }
}
