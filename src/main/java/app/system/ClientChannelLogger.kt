/*
 * Sends channel logs to a settable AccessLogAdapter, with the tag prefixed by ClientChannel|. When
 * no sink is set, info messages go to Android Log and debug messages are dropped.
 */
package app.system

import android.util.Log
import app.access.AccessLogAdapter

object ClientChannelLogger {
    var sink: AccessLogAdapter? = null

    var enabled: Boolean = false

    fun logInfo(tag: String, message: String) {
        // sink is read once into a local, so it cannot change between the null check and the call.
        val s = sink
        if (s != null) s.logInfo("ClientChannel|$tag", message) else Log.i("ClientChannel|$tag", message)
    }

    fun logDebug(tag: String, message: String) {
        sink?.logDebug("ClientChannel|$tag", message)
    }
}
