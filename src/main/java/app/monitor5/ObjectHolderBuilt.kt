package app.monitor5

import androidx.compose.runtime.d1
import app.report.ReportInvoker
import app.report.Request2
import com.google.android.gms.internal.ads.f0
import bridge.OmidAttestationBridge
import kotlin.Pair

/**
 * type selects the role of an instance, and first and second are cast per method, so each method
 * works only on instances built for its role. The program builds type 4 (FontCaches: the typeface
 * cache, a lock in first and the LRU map in second) and 20 (MiniGameReporter); the other roles are
 * set aside in ObjectHolderRoles.
 */
class ObjectHolder(@JvmField val type: Int, @JvmField var first: Any?, @JvmField var second: Any?) {

    /**
     * Type 4 fills both fields; the other types' fields are set in ObjectHolderRoles.
     */
    constructor(i: Int) : this(i, null, null) {
        when (i) {
            4 -> {
                first = OmidAttestationBridge(15)
                second = f0(16)
            }
        }
    }

    constructor(d2: d1) : this(20, d2, LinkedHashMap<Any?, Any?>())

    // Drops stale entries, then returns the cached value for the game or stores a fresh one.
    @Synchronized
    fun advanceQueue(game: String, factory: ReportInvoker): Request2 {
        @Suppress("UNCHECKED_CAST")
        val entries = second as LinkedHashMap<Any?, Any?>
        val iterator = entries.entries.iterator()

        while (iterator.hasNext()) {
            val entry = iterator.next()
            if ((first as d1).invoke(entry.value) as Boolean) {
                iterator.remove()
            }
        }

        val key = Pair("wechat", game)
        val cached = entries[key]
        if (cached != null) {
            return Request2(cached, true, null)
        }
        val existing = entries.entries.firstOrNull { (it.key as Pair<*, *>).second == "wechat" }?.value
        val created = factory.invoke()
        if (existing == null) {
            entries[key] = created
        }

        return Request2(created, false, existing)
    }
}
