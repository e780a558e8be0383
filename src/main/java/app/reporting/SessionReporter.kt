package app.reporting

import app.booster.metrics.SessionTracker

/** The acceleration session report under the name the VPN client's checks use (SessionTracker keeps it). */
object SessionReporter {
    /** Records [reason] as the session's error; the first reason wins (see SessionTracker.markSessionError). */
    @JvmStatic
    fun markSessionError(bootId: Long, sessionId: String, reason: String, flushImmediately: Boolean): Boolean =
        SessionTracker.markSessionError(bootId, sessionId, reason, flushImmediately)
}
