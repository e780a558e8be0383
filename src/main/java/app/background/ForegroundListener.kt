package app.background

import android.app.Activity
import app.lifecycle.ActivityCallbacks

/**
 * A listener of the app's foreground/background switches and activity events, registered with
 * [ForegroundDetector] (which hands it to lifecycle.AppStatusHelper). Callers name the switch
 * either onForeground/onBackground or resume/pause; the first pair calls the second by default.
 */
interface ForegroundListener : ActivityCallbacks {
    override fun resume() {}

    override fun pause() {}

    override fun onForeground() = resume()

    override fun onBackground() = pause()

    fun onActivityPreCreated(activity: Activity) {}

    fun onActivityPrepared(activity: Activity) {}

    fun onCreate(activity: Activity) {}

    fun onStart(activity: Activity) {}

    fun onResume(activity: Activity) {}

    fun onPause(activity: Activity) {}

    fun onStop(activity: Activity) {}

    fun onDestroy(activity: Activity) {}

    override fun onActivityCreated(activity: Activity) = onCreate(activity)

    override fun onActivityStarted(activity: Activity) = onStart(activity)

    override fun onActivityResumed(activity: Activity) = onResume(activity)

    override fun onActivityPaused(activity: Activity) = onPause(activity)

    override fun onActivityStopped(activity: Activity) = onStop(activity)

    override fun onActivityDestroyed(activity: Activity) = onDestroy(activity)
}
