package app.account

import app.auth2.LoginManager

/**
 * The time of the signed-in session's last successful valid-user check (LoginManager.lastValidTime,
 * which the app's foreground entry compares with a day). Logout resets it to 0, so the next
 * account is checked on its first foreground entry.
 */
object SessionTimer {
    fun resetTime(time: Long) {
        LoginManager.lastValidTime = time
    }
}
