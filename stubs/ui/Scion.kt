// Stand-in: Play services measurement's service core ("scion") and the pieces of it the program's session
// code reads (measurement is not served): persisted session values (in memory here), the clock, the
// logger, the event logger and the session helper. No events leave the device.
package ui

import android.os.Bundle
import android.os.SystemClock

class Scion {
    @JvmField
    var enabled = true

    @JvmField
    val prefs = ScionPrefs()

    @JvmField
    val clock = ScionClock()

    @JvmField
    val logger = ScionLogger()

    @JvmField
    val events = ScionEvents()

    private val sessionHelper = SessionHelper()

    fun isEnabled(): Boolean = enabled

    fun sessionHelper(): SessionHelper = sessionHelper

    companion object {
        @JvmStatic
        fun checkPrefs(prefs: ScionPrefs?) {
            checkNotNull(prefs) { "Component not created" }
        }

        @JvmStatic
        fun checkLog(logger: ScionLogger?) {
            checkNotNull(logger) { "Component not created" }
        }

        @JvmStatic
        fun checkEvents(events: ScionEvents?) {
            checkNotNull(events) { "Component not created" }
        }
    }
}

/** A piece of the measurement service that runs on its worker thread, over its scion. */
open class SessionComponent(@JvmField val scion: Any?) {
    @JvmField
    var initialized = true

    @JvmField
    var worker: Thread? = null

    /** The worker is the first thread that uses the component. */
    fun checkOnWorker() {
        val current = Thread.currentThread()
        val expected = worker ?: current.also { worker = it }
        check(expected === current) { "Call expected from worker thread" }
    }

    fun checkInitialized() {
        check(initialized) { "Not initialized" }
    }
}

/** The measurement's stored session values. */
class ScionPrefs {
    @JvmField
    val sessionPending = BooleanValue()

    @JvmField
    val lastActivityTime = LongValue()

    @JvmField
    val sessionId = LongValue()

    @JvmField
    val firstReferrer = StringValue()

    @JvmField
    var sessionTimeoutMillis = 30 * 60 * 1000L

    /** A session has expired when the last activity is more than the timeout ago. */
    fun isSessionExpired(nowMillis: Long): Boolean = nowMillis - lastActivityTime.get() > sessionTimeoutMillis
}

class BooleanValue {
    @Volatile
    private var value = false

    fun get(): Boolean = value

    fun set(value: Boolean) {
        this.value = value
    }
}

class LongValue {
    @Volatile
    private var value = 0L

    fun get(): Long = value

    fun set(value: Long) {
        this.value = value
    }
}

class StringValue {
    @Volatile
    private var value: String? = null

    fun get(): String? = value

    fun set(value: String?) {
        this.value = value
    }
}

class ScionClock {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}

class ScionLogger {
    @JvmField
    val debug = LogChannel("FA")
}

class LogChannel(@JvmField val tag: String) {
    fun log(message: String) {
        android.util.Log.d(tag, message)
    }

    fun logValue(value: Any?, message: String) {
        android.util.Log.d(tag, "$message: $value")
    }
}

/** The measurement's event logger: events and user properties are kept in memory (nothing is sent). */
class ScionEvents {
    @JvmField
    val events = ArrayList<Pair<String, Bundle>>()

    @JvmField
    val userProperties = LinkedHashMap<String, Any?>()

    fun logEvent(timeMillis: Long, params: Bundle, origin: String, name: String) {
        synchronized(events) { events.add(name to params) }
    }

    fun setUserProperty(timeMillis: Long, value: Any?, origin: String, name: String) {
        synchronized(userProperties) { userProperties[name] = value }
    }
}

class SessionHelper {
    @JvmField
    var resets = 0

    fun reset() {
        resets++
    }
}
