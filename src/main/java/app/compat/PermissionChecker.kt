package app.compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/** Registers broadcast receivers with export flags (Context.RECEIVER_EXPORTED / RECEIVER_NOT_EXPORTED). */
object PermissionChecker {

    /**
     * From API 33 the platform takes the flags itself. Below it only the instant-apps bit (1) is
     * understood (API 26+); receivers of older releases are registered as before.
     */
    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter, flags: Int): Intent? =
        when {
            Build.VERSION.SDK_INT >= 33 -> context.registerReceiver(receiver, filter, flags)
            Build.VERSION.SDK_INT >= 26 -> context.registerReceiver(receiver, filter, null, null, flags and 1)
            else -> context.registerReceiver(receiver, filter)
        }
}
