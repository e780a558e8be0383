/*
 * Injects split-feature resources at two points in each activity's life: before its onCreate and
 * on every resume. Both points run the same two steps in order. First,
 * DfmResourceLogger.logInjection injects into the activity's own Resources and logs the result.
 * Then ResourceInjector.injectFeatureResources is applied to the application context's Resources.
 */
package app.dfm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle

import app.inject.ResourceInjector

/**
 * 在 Activity 预创建和恢复时为其注入分包资源，并为应用上下文的 Resources 同样注入。
 */
@Suppress("PackageDirectoryMismatch")
class DfmActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    /**
     * Runs on every resume, so injection repeats each time the activity returns to the foreground,
     * not once per instance.
     */
    override fun onActivityResumed(activity: Activity) {
        DfmResourceLogger.logInjection(activity)
        val mh = ResourceInjector.addAssetPathMethod
        val applicationContext: Context = activity.applicationContext
        val resources: Resources = activity.applicationContext.resources
        ResourceInjector.injectFeatureResources(
            applicationContext,
            resources,
        )
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * The framework calls this before Activity.onCreate, on API levels that deliver it, so
     * injection precedes the activity's own onCreate code.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        DfmResourceLogger.logInjection(activity)
        val mh = ResourceInjector.addAssetPathMethod
        val applicationContext: Context = activity.applicationContext
        val resources: Resources = activity.applicationContext.resources
        ResourceInjector.injectFeatureResources(
            applicationContext,
            resources,
        )
    }
}
