// Roles of LifecycleDispatcher that nothing builds or calls, set aside unchanged (out of the build).
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import analytics.TaskRunner
import app.fullscreen.FullscreenTracker
import app.layout.LayoutUtils
import app.logutil.LogHelper
import app.splash2.ActivityHolder
import app.splash2.AppStateRegistry
import app.splash2.ForegroundState
import com.google.android.gms.internal.ads.h10_2
import ads.interstitial2.InterstitialManager
import ads.interstitial2.InterstitialShowTask
import io.bidmachine.core.Utils
import io.bidmachine.util.TopActivityHolder

/**
 * The other roles of the merged LifecycleDispatcher (kinds 1, 3, 5 and the default branch), set
 * aside unchanged: nothing in the program constructs an app.lifecycle.LifecycleDispatcher with these
 * kinds (built: 0 in DnsService, 2 in AppLifecycleManager, 4 in WxMiniGameLauncher).
 */
class LifecycleDispatcherRoles(val kind: Int) : Application.ActivityLifecycleCallbacks {

    /**
     * Every callback switches on kind in the same way. Kind 0 logs the callback name with the
     * activity, kind 1 watches one activity class, kind 3 passes work to Utils, kind 5 serves
     * InterstitialManager, and every other kind, for example 2 or 7, falls to the else branch,
     * which keeps the ActivityHolder lists and the foreground and background state.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (kind) {
            0 -> {
                HttpDnsLogger.debug("%s.onCreate", activity)
                for (log in ActivityTracker.listeners) {
                    log::class.java
                }
            }
            1 -> {
                // The class name must match the literal exactly, case included, because ignoreCase
                // is false, so any other activity class, subclasses too, does nothing here.
                if (activity.javaClass.name.equals(
                        "com.tencent.wechat.weapp.activity.FullscreenGameActivity",
                        false
                    )
                ) {
                    FullscreenTracker.applyHostTaskDescription(activity)
                }
            }
            3 -> {

            }
            5 -> {

            }
            else -> {

                // Only a trace entry is made on create; the lists are filled in onActivityStarted,
                // so an activity that is created but never started is absent from them.
                ActivityHolder.trace(activity, "onActivityCreated")
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (kind) {
            0 -> {
                HttpDnsLogger.debug("%s.onDestroy", activity)
                for (log in ActivityTracker.listeners) {
                    log::class.java
                }
            }
            1 -> {

                FullscreenTracker.handleDestroyed(activity)
            }
            3 -> {

            }
            5 -> {

            }
            else -> {

                ActivityHolder.trace(activity, "onActivityDestroyed")
                // The class name is removed only when it equals the entry
                // LayoutUtils.getFromEnd(1, stack) returns, and the isNotEmpty check keeps that
                // lookup away from an empty stack; any other destroyed activity leaves the stack
                // as it is.
                val stack = ActivityHolder.classNames
                if (stack.isNotEmpty()) {
                    val top = LayoutUtils.getFromEnd(1, stack) as String
                    val value = activity.componentName.className
                    if (value == top) {
                        stack.remove(activity.componentName.className)
                    }
                }
                // The !! throws if ActivityHolder.activities is still null, so this list must be
                // set up before any activity is destroyed.
                val activityList = ActivityHolder.activities!!
                activityList.remove(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (kind) {
            0 -> {
                HttpDnsLogger.debug("%s.onPause", activity)
                for (log in ActivityTracker.listeners) {
                    log::class.java
                }
            }
            1 -> {

            }
            3 -> {
                // Pausing only hands TaskRunner(21) to Utils.onBackgroundThread; any Throwable is
                // swallowed so that the lifecycle dispatch goes on.
                try {
                    Utils.onBackgroundThread(
                        TaskRunner(21)
                    )
                } catch (_: Throwable) {
                }
            }
            5 -> {

            }
            else -> {

                ActivityHolder.trace(activity, "onActivityPaused")
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (kind) {
            0 -> {
                HttpDnsLogger.debug("%s.onResume", activity)
                for (log in ActivityTracker.listeners) {
                    log::class.java
                }
            }
            1 -> {
                if (activity.javaClass.name.equals(
                        "com.tencent.wechat.weapp.activity.FullscreenGameActivity",
                        false
                    )
                ) {
                    // This branch takes the same class match as onActivityCreated, applies the
                    // task description again and then sets up a delayed watcher for this activity.
                    FullscreenTracker.logger.logRaw(
                        4,
                        "keep host task description: " + activity.javaClass.simpleName
                    )
                    FullscreenTracker.applyHostTaskDescription(activity)
                    // handleDestroyed runs before the new watcher is put in the map, so it acts on
                    // whatever was held for this activity before this resume.
                    FullscreenTracker.handleDestroyed(activity)
                    // The deadline lies 30,000 ms past the current uptime. At an uptime of
                    // 1,000,000 ms it is 1,030,000 ms. SystemClock.uptimeMillis stops during deep
                    // sleep, so that time does not count.
                    val deadline = SystemClock.uptimeMillis() + 30000L
                    val watcher = h10_2(activity, deadline, 2)
                    val watchers = FullscreenTracker.watchers
                    // The watcher is stored under the activity before it is posted with an 800 ms
                    // delay, so the map already holds it when it runs.
                    watchers.put(activity, watcher)
                    FullscreenTracker.handler.postDelayed(watcher, 800L)
                }
            }
            3 -> {
                try {
                    // The top activity is set on both start and resume, and only resume also
                    // queues TaskRunner(20). Failures are ignored, as in the pause branch.
                    TopActivityHolder.setTopActivity(activity)
                    Utils.onBackgroundThread(
                        TaskRunner(20)
                    )
                } catch (_: Throwable) {
                }
            }
            5 -> {
                // The flag is cleared before the task is posted, so only the first resume after
                // something sets it posts an InterstitialShowTask. Later resumes skip until the
                // flag is set again.
                if (InterstitialManager.pendingForegroundNotify) {
                    InterstitialManager.pendingForegroundNotify = false
                    LogHelper.logJoined(
                        "foreground resumed, activity[",
                        activity.javaClass.simpleName,
                        "]",
                        InterstitialManager.logger,
                        4
                    )
                    // Posting to the decor view runs the task on the UI thread through that view's
                    // queue, not within this callback.
                    activity.window.decorView.post(InterstitialShowTask(activity, 0))
                }
            }
            else -> {

                ActivityHolder.trace(activity, "onActivityResumed")
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (kind) {
            0 -> {
                HttpDnsLogger.debug("%s.onSaveInstanceState", activity)
                for (log in ActivityTracker.listeners) {
                    log::class.java
                }
            }
            1 -> {

            }
            3 -> {

            }
            5 -> {

            }
            else -> {

                ActivityHolder.trace(activity, "onActivitySaveInstanceState")
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (kind) {
            0 -> {
                HttpDnsLogger.debug("%s.onStart", activity)
                for (log in ActivityTracker.listeners) {
                    log::class.java
                }
            }
            1 -> {

            }
            3 -> {
                try {
                    TopActivityHolder.setTopActivity(activity)
                } catch (_: Throwable) {
                }
            }
            5 -> {

            }
            else -> {

                ActivityHolder.trace(activity, "onActivityStarted")
                val startedActivities = ActivityHolder.startedActivities!!
                // The contains check keeps each activity in startedActivities at most once, so a
                // restart of the same activity does not count twice.
                if (!startedActivities.contains(activity)) {
                    startedActivities.add(activity)
                }
                // Because an activity was just added, the list is never empty here, and the gate
                // is really ForegroundState.flag. Take A starting with the flag false: listeners
                // are told and the flag turns true. When B then starts, nothing is sent.
                if (startedActivities.isNotEmpty() && !ForegroundState.flag) {
                    if (activity.componentName != null) {
                        ActivityHolder.log.format(
                            4,
                            "noticeAppIsForeground: {}",
                            activity.componentName.toString()
                        )
                    }

                    ForegroundState.logger.logRaw(
                        4,
                        "noticeAppIsForeground" + activity.javaClass.name
                    )

                    ForegroundState.flag = true
                    // isBackground is kept as the opposite of ForegroundState.flag. Both are set
                    // here and set back in onActivityStopped.
                    AppStateRegistry.isBackground = false
                    val registryLogger = AppStateRegistry.logger
                    registryLogger.logFormatted(4, "setAppIn, IsBackground: {}", false)
                    val listeners = AppStateRegistry.foregroundListeners
                    if (listeners.isNotEmpty()) {
                        registryLogger.logRaw(4, "\u901a\u77e5\u8fdb\u5165\u524d\u53f0\u7684\u76d1\u542c\u5668")
                        for (listener in listeners) {
                            // The safe call skips null entries in the listener collection, and the
                            // same onAppVisibilityChanged is called for foreground and background
                            // changes.
                            listener?.onAppVisibilityChanged()
                        }
                    }
                }
                val activityList = ActivityHolder.activities!!
                if (!activityList.contains(activity)) {
                    activityList.add(activity)
                }
                val classNames = ActivityHolder.classNames
                // The class name is added on every start with no contains check, unlike the two
                // lists above, while onActivityDestroyed removes it only when it matches the entry
                // looked up there.
                classNames.add(activity.componentName.className)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (kind) {
            0 -> {
                HttpDnsLogger.debug("%s.onStop", activity)
                for (log in ActivityTracker.listeners) {
                    log::class.java
                    // This execute sits inside the loop, so it runs once for each entry in
                    // ActivityTracker.listeners and not at all when that collection is empty.
                    SharedState.sessionState.execute(ReporterRegistry.task)
                }
            }
            1 -> {

            }
            3 -> {

            }
            5 -> {

            }
            else -> {

                ActivityHolder.trace(activity, "onActivityStopped")
                val startedActivities = ActivityHolder.startedActivities!!
                // The activity is removed whether or not it was in the list. With A and B started,
                // stopping A leaves [B] and nothing is sent. Stopping B empties the list and the
                // background notice goes out.
                startedActivities.remove(activity)
                if (startedActivities.isEmpty()) {
                    if (activity.componentName != null) {
                        ActivityHolder.log.format(
                            4,
                            "noticeAppIsBackground: {}",
                            activity.componentName.toString()
                        )
                    }

                    ForegroundState.logger.logRaw(
                        4,
                        "noticeAppIsBackground  " + activity.javaClass.name
                    )

                    // Clearing the flag lets the next onActivityStarted send the foreground notice
                    // again. This keeps foreground and background notices taking turns.
                    ForegroundState.flag = false
                    AppStateRegistry.isBackground = true
                    val registryLogger = AppStateRegistry.logger
                    registryLogger.logFormatted(4, "setAppOut, IsBackground: {}", true)
                    val listeners = AppStateRegistry.backgroundListeners
                    if (listeners.isNotEmpty()) {
                        registryLogger.logRaw(4, "\u901a\u77e5\u8fdb\u5165\u540e\u53f0\u7684\u76d1\u542c\u5668")
                        // The backgroundListeners are a separate collection from
                        // foregroundListeners, so a listener must be in this one to hear about
                        // going to the background.
                        for (listener in listeners) {
                            listener?.onAppVisibilityChanged()
                        }
                    }
                }
            }
        }
    }
}
