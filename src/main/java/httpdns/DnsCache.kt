package httpdns

import android.content.Context
import httpdns.log.HttpDnsLogger
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Resolved addresses per host with their expiry (wall-clock ms), kept in memory and saved as JSON in
 * [cacheDir] so that a restart begins with the last answers.
 */
class DnsCache(private val cacheDir: String?, private val context: Context) {

    class Entry(@JvmField val ips: List<String>, @JvmField val expiresAt: Long)

    private val entries = LinkedHashMap<String, Entry>()

    private fun file(): File = File(cacheDir ?: context.cacheDir.absolutePath, "httpdns_cache.json")

    @Synchronized
    fun get(host: String): Entry? = entries[host]

    @Synchronized
    fun put(host: String, ips: List<String>, ttlMs: Long) {
        entries[host] = Entry(ips, System.currentTimeMillis() + ttlMs)
    }

    @Synchronized
    fun hosts(): List<String> = ArrayList(entries.keys)

    @Synchronized
    fun clear() = entries.clear()

    /** Drops the entries that hold any of [ips]; true when one went. */
    @Synchronized
    fun removeIps(ips: Collection<String>): Boolean =
        entries.entries.removeAll { entry -> entry.value.ips.any { it in ips } }

    /** Drops the entries whose time is up; returns how many went. */
    @Synchronized
    fun removeExpired(now: Long): Int {
        val before = entries.size
        entries.entries.removeAll { it.value.expiresAt <= now }
        return before - entries.size
    }

    @Synchronized
    fun load() {
        val f = file()
        if (!f.isFile) return
        try {
            val root = JSONObject(f.readText())
            for (host in root.keys()) {
                val item = root.getJSONObject(host)
                val array = item.getJSONArray("ips")
                val ips = ArrayList<String>()
                for (i in 0 until array.length()) ips.add(array.getString(i))
                entries[host] = Entry(ips, item.getLong("expiresAt"))
            }
        } catch (e: Exception) {
            HttpDnsLogger.w("load cache failed: %s", e)
        }
    }

    @Synchronized
    fun save() {
        try {
            val root = JSONObject()
            for ((host, entry) in entries) {
                root.put(host, JSONObject().put("ips", JSONArray(entry.ips)).put("expiresAt", entry.expiresAt))
            }
            val f = file()
            f.parentFile?.mkdirs()
            f.writeText(root.toString())
        } catch (e: Exception) {
            HttpDnsLogger.w("save cache failed: %s", e)
        }
    }
}
