package app.background

import android.content.Context
import lifecycle.AppStatusHelper

/**
 * The foreground detector under the name the monitors call it by: the app's state and its
 * listeners are lifecycle.AppStatusHelper's.
 */
object ForegroundDetector {
    fun register(listener: ForegroundListener) = AppStatusHelper.register(listener)

    fun addListener(listener: ForegroundListener) = AppStatusHelper.register(listener)

    fun isForeground(): Boolean = AppStatusHelper.isForeground()

    fun isForeground(context: Context?): Boolean = AppStatusHelper.isForeground(context)
}
