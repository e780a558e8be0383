package com.obsator.host

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf

/**
 * Runs a suspending call on the main thread, as the app's screens start it, and lets the main looper
 * run (where request answers arrive) until the call ends; 10 s at most.
 */
object MainThread {
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun <T> await(block: suspend CoroutineScope.() -> T): T {
        val call = CoroutineScope(Dispatchers.Unconfined).async(block = block)
        repeat(500) {
            if (call.isCompleted) return call.getCompleted()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return call.getCompleted()
    }
}
