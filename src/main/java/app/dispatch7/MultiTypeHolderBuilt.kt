package app.dispatch7

import android.os.Build

import text.font.ThreadUtil

import media.MediaSupportProvider

import com.dallevex.mtp.hyns.ServiceHandler
import com.dallevex.mtp.hyns.SimpleCache

import java.util.concurrent.ConcurrentHashMap

import app.shared2.SharedResources

// Holds a single value whose meaning depends on the type tag.
class MultiTypeHolder : SimpleCache {
    /**
     * Fixed at construction. The methods cast value directly, so calling one on a holder of another
     * type throws ClassCastException.
     */
    @JvmField
    val type: Int

    /**
     * Left null by the (int, boolean) constructor, and must be assigned before any typed method
     * runs.
     */
    @JvmField
    var value: Any? = null

    constructor(obj: Any?, i: Int) {
        this.type = i
        this.value = obj
    }

    override fun get(obj: Any?): Any? {
        val cls = obj as Class<*>?
        // Returns null for a class never registered.
        return (this.value as ConcurrentHashMap<*, *>).get(cls) as ServiceHandler?
    }

    override fun put(obj: Any?, obj2: Any?) {
        val cls = obj as Class<*>
        val serviceHandler = obj2 as ServiceHandler?
        @Suppress("UNCHECKED_CAST")
        val concurrentHashMap = this.value as ConcurrentHashMap<Any?, Any?>
        var z = true
        var z2 = false
        if (serviceHandler != null) {
            // Only non-null handlers are logged.
            SharedResources.configStore.log("NetService", "NSProtocol: key:%s, value:%s", cls.toString(), serviceHandler.javaClass.toString())
        }
        val debugFlag = com.dallevex.mtp.hyns.a_2.b
        // The flag is rechecked against the app's debuggable bit (ApplicationInfo flag 2). It is
        // cleared when that bit is off or the lookup throws, so later calls skip the check.
        if (debugFlag) {
            try {
                if ((2 and SharedResources.rateLimiter.getContext().getApplicationInfo().flags) == 0) {
                    z = false
                }
                com.dallevex.mtp.hyns.a_2.b = z
                z2 = z
            } catch (unused: Exception) {
                com.dallevex.mtp.hyns.a_2.b = false
            }
        } else {
            z2 = debugFlag
        }
        // Registering the same class twice throws only while the debug flag holds. Otherwise the
        // later handler replaces the earlier one.
        if (z2 && concurrentHashMap.containsKey(cls)) {
            throw RuntimeException("Can not multi inject the same NSProtocol.")
        }
        concurrentHashMap.put(cls, serviceHandler)
    }

    override fun values(): MutableCollection<Any?> {
        @Suppress("UNCHECKED_CAST")
        return (this.value as ConcurrentHashMap<Any?, Any?>).values
    }

    constructor(i: Int, z: Boolean) {
        this.type = i
    }

    /**
     * Tags not listed get a ThreadUtil on API 28 and above, or a MediaSupportProvider below that.
     */
    constructor(i: Int) {
        this.type = i
        this.value = if (Build.VERSION.SDK_INT >= 28) ThreadUtil() else MediaSupportProvider()
    }
}
