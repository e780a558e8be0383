package app.bugly

import android.content.Context
import crash.CrashReporter

/**
 * Bugly's user data for crash reports (StartupTasks puts the android id and alsara once Bugly is
 * up). The unique-id update lives in [BuglyIdManager].
 */
object BuglyManager {

    val isInitialized: Boolean
        get() = CrashReporter.initialized

    fun putUserData(context: Context, key: String, value: String?) {
        CrashReporter.putUserData(context, key, value)
    }
}
