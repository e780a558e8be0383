package storage

import android.content.Context
import android.content.SharedPreferences
import app.annotations.DelegateHandler
import com.google.android.gms.internal.measurement.y3_2
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * The store that keeps the report manager's stashed events across process restarts (one per
 * process: app.dispatch7.SwitchableHolder(context) creates it once and hands it on as its target;
 * app.monitor3.BackgroundTask reads it from there).
 */
class StashStorage(context: Context) {

    private val context: Context = context.applicationContext ?: context

    /** Names the table of an event class (its RuntimeTag, else its class name). */
    @JvmField
    val keyResolver: DelegateHandler = DelegateHandler.getInstance()

    /** The tables loaded so far: table name -> (stash key -> event). */
    @JvmField
    val tables = ConcurrentHashMap<String, ConcurrentHashMap<String, Any>>()

    /**
     * Loads the table of [type] from the stash's preferences, once: each entry is an event's JSON
     * under its stash key; an entry that does not decode is skipped.
     */
    fun ensureLoaded(type: Class<*>) {
        val name = keyResolver.resolveClassName(type)
        if (tables.containsKey(name)) return
        val table = ConcurrentHashMap<String, Any>()
        val raw = prefs().getString(name, null)
        if (!raw.isNullOrEmpty()) {
            try {
                val json = JSONObject(raw)
                for (key in json.keys()) {
                    val event: Any? = runCatching { gson.fromJson(json.getString(key), type) }.getOrNull()
                    if (event != null) table[key] = event
                }
            } catch (e: Exception) {
                y3_2.p("SpService", "json parse failure, error: " + e.localizedMessage)
            }
        }
        tables.putIfAbsent(name, table)
    }

    /** Stashes each of [values] under the key at the same place in [keys], in memory and in the preferences. */
    fun persist(values: List<*>, keys: List<*>) {
        val changed = LinkedHashSet<String>()
        for (i in values.indices) {
            val value = values[i] ?: continue
            ensureLoaded(value.javaClass)
            val name = keyResolver.resolveClassName(value.javaClass)
            tables.getValue(name)[keys[i].toString()] = value
            changed.add(name)
        }
        if (changed.isEmpty()) return
        val editor = prefs().edit()
        for (name in changed) {
            val json = JSONObject()
            for ((key, value) in tables.getValue(name)) json.put(key, gson.toJson(value))
            editor.putString(name, json.toString())
        }
        editor.apply()
    }

    /** Removes the event stashed under [key] from the preferences' table of [type] (its in-memory entry is gone already). */
    fun removePersisted(type: Class<*>, key: String) {
        val name = keyResolver.resolveClassName(type)
        val raw = prefs().getString(name, null)
        if (raw.isNullOrEmpty()) return
        try {
            val json = JSONObject(raw)
            if (json.has(key)) {
                json.remove(key)
                prefs().edit().putString(name, json.toString()).apply()
            }
        } catch (e: Exception) {
            y3_2.p("SpService", "json parse failure, error: " + e.localizedMessage)
        }
    }

    private fun prefs(): SharedPreferences = context.getSharedPreferences("datong_storage", Context.MODE_PRIVATE)

    companion object {
        private val gson = Gson()

        @JvmField
        @Volatile
        var instance: StashStorage? = null

        /** The one thread the stash's storage writes run on, in order. */
        private val writer = java.util.concurrent.Executors.newSingleThreadExecutor { task ->
            Thread(task, "StashStorage").apply { isDaemon = true }
        }

        /** Runs [task] on the stash's storage thread (app.monitor3.BackgroundTask's queued removals). */
        @JvmStatic
        fun execute(task: Runnable) {
            writer.execute(task)
        }
    }
}
