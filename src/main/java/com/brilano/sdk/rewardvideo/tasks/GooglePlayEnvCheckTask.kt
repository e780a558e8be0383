package com.brilano.sdk.rewardvideo.tasks

import android.content.Context
import android.os.Build
import androidx.core.widget.k
import toast.EndpointType

class GooglePlayEnvCheckTask(val context: Context?, private val packageName: String?, private val mode: Int) : Runnable {
    override fun run() {
        // Modes 0 and 1 delegate elsewhere; every other value logs the Google Play environment.
        when (mode) {
            0 -> ContextTaskRunner.run(context, packageName)
            1 -> EndpointType.show(context, packageName)
            else -> {
                // The environment check requires a context; fails before the guarded block.
                context!!
                try {
                    val packageManager = context.packageManager
                    // The log records the SDK level and the lookups for both the Play services and
                    // Play Store packages.
                    k.J(
                        true,
                        "GooglePayChannel",
                        "{} Google Play environment: sdkInt={}, gms=[{}], playStore=[{}]",
                        packageName,
                        Build.VERSION.SDK_INT,
                        k.g(packageManager, packageName, "com.google.android.gms"),
                        k.g(packageManager, packageName, "com.android.vending")
                    )
                } catch (e: Exception) {
                    // A failing lookup is logged rather than rethrown, with an empty message when
                    // the exception carries none.
                    k.J(false, "GooglePayChannel", "{} Google Play environment unavailable: {}", packageName, e.message ?: "", e)
                }
            }
        }
    }

}

/**
 * Runs the Google Play environment check of a package off the calling thread
 * (GooglePlayEnvCheckTask mode 0 hands it here; the check itself is the task's logging mode).
 */
object ContextTaskRunner {
    @JvmStatic
    fun run(context: Context?, packageName: String?) {
        Thread(GooglePlayEnvCheckTask(context, packageName, 2), "GooglePlayEnvCheck").start()
    }
}
