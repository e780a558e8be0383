/*
 * Injects split-feature resources into one activity's Resources and writes one info-level line
 * describing the outcome.
 */
package app.dfm

import android.app.Activity
import android.content.res.Resources

import app.inject.ResourceInjector
import app.log.VerificationLogger

/**
 * 为 Activity 注入分包资源，并以 `DfmSplitResources` 标签记录结果。
 */
@Suppress("PackageDirectoryMismatch")
object DfmResourceLogger {
    @JvmField
    val LOG: VerificationLogger = VerificationLogger("DfmSplitResources")

    @JvmStatic
    fun logInjection(activity: Activity) {
        val resources: Resources = activity.resources
        // The activity itself serves as the context, and the returned value is used only in the
        // log line.
        val resolved = ResourceInjector.injectFeatureResources(
            activity,
            resources,
        )
        val simpleName = activity.javaClass.simpleName
        val assets = activity.resources.assets
        // This is read after injection, so log lines can be matched to the same AssetManager
        // instance across calls.
        val identityHashCode = System.identityHashCode(assets)
        val stringBuilder = StringBuilder()
        stringBuilder.append("dfm inject activity=")
        stringBuilder.append(simpleName)
        stringBuilder.append(", assets=")
        stringBuilder.append(identityHashCode)
        stringBuilder.append(", resolved=")
        stringBuilder.append(resolved)
        LOG.logRaw(4, stringBuilder.toString())
    }
}
