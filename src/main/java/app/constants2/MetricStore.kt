/*
 * Combines two unrelated state machines in one class, with the same untyped fields reused per
 * kind. In kind 0, store maps keys to doubles, listMap and listsByKey map keys to string lists,
 * stats and extraStats are BoundedStats, and listeners is a set of ContextAttachable. In kind 1,
 * store is a ServiceHub, listMap the converter, stats the start vector, extraStats the initial
 * velocity and listeners the final velocity. Kind 0 methods add values, persist lists through a
 * TaggedHolder in result, notify listeners and export JSON. Kind 1 methods answer value and
 * velocity queries at a time in nanoseconds.
 */
package app.constants2

import android.text.TextUtils
import android.util.Base64
import animation.Animation
import animation.FloatVector
import animation.ILayoutNode
import animation.Interpolator
import animation.TwoWayConverter
import animation.VectorUtils
import app.core2.TaggedHolder
import app.monitor5.ServiceHub
import fling.FloatDecaySpec as NotificationHelper
import decay.DecayConstants
import decay.DecayCurve
import fling.DecaySpec
import metrics.BoundedStats
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.exp
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds one of two kinds of state, chosen by [kind]: 0 is a store of metric values and string lists,
 * 1 is a decay animation over a vector of floats.
 */
class MetricStore : MetricListener, MatrixVirtualMachine, ILayoutNode {
    @JvmField val kind: Int
    /**
     * Kind 0 uses this as a change counter that notifyChanged bumps; kind 1 stores the computed
     * animation duration in nanoseconds here.
     */
    @JvmField var revision: Long = 0
    /**
     * Kind 0 expects a TaggedHolder here, used by persistList; kind 1 stores the converted end
     * value returned once the animation is finished.
     */
    @JvmField var result: Any? = null
    @JvmField val store: Any
    @JvmField val listMap: Any
    @JvmField val listsByKey: Any?
    @JvmField val stats: Any
    @JvmField val extraStats: Any
    @JvmField val listeners: Any

    constructor() : super() {
        this.kind = 0
        this.store = ConcurrentHashMap<String, Double>(10)
        this.listMap = ConcurrentHashMap<String, CopyOnWriteArrayList<String>>(10)
        this.listsByKey = ConcurrentHashMap<String, CopyOnWriteArrayList<String>>(3)

        // Finds the longest of the first ten ALL_KEYS names and passes that length plus one to the
        // first BoundedStats.
        var maxLength = 0
        var i = 0
        while (i < 10) {
            maxLength = max(MetricListener.ALL_KEYS[i].length, maxLength)
            i++
        }

        this.stats = BoundedStats(
            maxLength + 1,
            10,
            4
        )
        this.extraStats = BoundedStats(
            200,
            100,
            4
        )
        this.listeners = CopyOnWriteArraySet<ContextAttachable>()
    }

    constructor(
        interpolator: Interpolator,
        converter: TwoWayConverter,
        initialValue: Any?,
        initialVelocity: FloatVector
    ) : super() {
        this.kind = 1
        val hub = ServiceHub(interpolator.spec)
        this.store = hub
        this.revision = 0

        this.listMap = converter
        this.listsByKey = initialValue

        // Converts the initial value to a float vector once; evaluate and sample measure from this
        // start vector.
        val startValue = converter.toVector.invoke(initialValue) as FloatVector
        this.stats = startValue
        this.extraStats = VectorUtils.copy(initialVelocity)

        // The end value is computed up front, so evaluate can return it without recomputing after
        // the animation finishes.
        this.result = converter.fromVector.invoke(
            hub.updatePosition(startValue, initialVelocity)
        )

        // Creates the scratch vector lazily, and its size drives the duration loop below.
        if (hub.tertiary == null) {
            hub.tertiary = startValue.newInstance()
        }

        var durationNanos: Long = 0
        val holder = hub.tertiary as FloatVector?
        var i = 0
        val n: Int = holder!!.getSize()
        while (i < n) {
            val spec = hub.primary as NotificationHelper
            // Per component, the duration in ms is exp(logValueFor(velocity) / (RATIO - 1)) *
            // 1000, truncated and then multiplied by 1,000,000 to give nanoseconds. The slowest
            // component decides the whole duration.
            durationNanos = max(
                durationNanos,
                (exp(
                    (spec.target as DecaySpec).logValueFor(
                        initialVelocity.get(i)
                    ) / (DecayConstants.RATIO - 1.0)
                ) * 1000.0).toLong() * 1000000L
            )
            i++
        }

        this.revision = durationNanos
        // A copy, so that zeroing components below leaves the vector returned by updateVelocity
        // untouched.
        val endVelocity = VectorUtils.copy(
            hub.updateVelocity(durationNanos, startValue, initialVelocity)
        )
        this.listeners = endVelocity

        var j = 0
        val m = endVelocity.getSize()
        while (j < m) {
            // The range -0 to 0 pins every component to zero, so sample reports zero velocity once
            // the animation is finished.
            val clampedVelocity = endVelocity.get(j).coerceIn(
                -0.0f,
                0.0f
            )
            endVelocity.set(clampedVelocity, j)
            j++
        }
    }

    override fun isDisabled(): Boolean {
        return false
    }

    override fun isExpired(time: Long): Boolean {
        return Animation.isFinished(this, time)
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        // Kind 0 gets a deep copy through copy(); any other kind falls back to the superclass
        // clone.
        when (this.kind) {
            0 -> return this.copy()
            else -> return super.clone()
        }
    }

    override fun getRevision(): Long {
        return this.revision
    }

    override fun getListMap(): TwoWayConverter? {
        return this.listMap as TwoWayConverter?
    }

    /**
     * Only meaningful for kind 1, since the casts below assume its field layout.
     */
    override fun evaluate(time: Long): Any? {
        if (!Animation.isFinished(this, time)) {
            val converter = (this.listMap as TwoWayConverter).fromVector
            val map = this.store as ServiceHub
            val from = this.stats as FloatVector
            val velocity = this.extraStats as FloatVector
            // Lazily creates the scratch vector; it is reused and overwritten on every call, so
            // the vector is not per call.
            if (map.secondary == null) {
                map.secondary = from.newInstance()
            }

            var i = 0
            val n: Int = (map.secondary as FloatVector?)!!.getSize()
            while (i < n) {
                val valueVector = (map.secondary as FloatVector?)!!
                val spec = map.primary as NotificationHelper
                val startValue = from.get(i)
                val startVelocity = velocity.get(i)
                // Time arrives in nanoseconds and the decay duration is in milliseconds, so
                // 250,000,000 ns becomes 250 ms; with a 500 ms duration, timeFraction is 0.5.
                val displayTime = time / 1000000L
                val decayInfo = (spec.target as DecaySpec).resultFor(startVelocity)
                val range = decayInfo.duration
                var timeFraction = 1f
                // With a duration of zero or less, the fraction stays 1, so the component jumps to
                // its full distance.
                if (range > 0) timeFraction = displayTime.toFloat() / range
                val distance = decayInfo.distance
                val v = DecayCurve.pointAt(timeFraction).value
                val sign = Math.signum(decayInfo.direction)
                // Each component is start + sign(direction) * distance * curve(fraction); the
                // signum keeps only the direction and drops its size.
                valueVector.set(sign * distance * v + startValue, i)
                i++
            }
            return converter.invoke((map.secondary as FloatVector?)!!)
        }
        return this.result
    }

    override fun getResult(): Any? {
        return this.result
    }

    /**
     * Kind 1 only: while running, the velocity is computed from the hub; after that, the zeroed
     * end vector built in the constructor is returned.
     */
    override fun sample(time: Long): FloatVector? {
        if (!Animation.isFinished(this, time)) {
            val layout = this.store as ServiceHub
            val value = this.stats as FloatVector
            val velocity = this.extraStats as FloatVector
            return layout.updateVelocity(time, value, velocity)
        }
        return this.listeners as FloatVector?
    }

    /**
     * Serializes the list as a '|' separated string in the holder under key. Null entries are
     * skipped, and a null or empty list stores an empty string. The change is signalled even when
     * there is no holder.
     */
    fun persistList(key: String, list: List<String?>?) {
        val holder = this.result as TaggedHolder?
        if (holder != null) {
            var joined = ""
            if (!list.isNullOrEmpty()) {
                val sb = StringBuilder(256)
                var idx = 0
                val it: Iterator<String?> = list.iterator()
                while (it.hasNext()) {
                    var raw = it.next()
                    if (raw == null) continue
                    // The separator goes before every entry after the first kept one, so skipped
                    // nulls leave no stray '|', but an empty string still takes a slot, as in ["",
                    // "x"] giving "|origin_x".
                    if (idx > 0) sb.append("|")
                    // Entries holding '|' are Base64 encoded with flag 2 (NO_WRAP), so no
                    // separator or line break appears inside them; the prefixes tell the two forms
                    // apart when reading back.
                    raw = if (raw.isEmpty()) raw
                    else if (raw.contains("|")) "base64_" + Base64.encodeToString(
                        raw.toByteArray(),
                        2
                    )
                    else "origin_$raw"
                    sb.append(raw)
                    idx++
                }
                joined = sb.toString()
            }
            holder.putEntry(key, joined)
            // Commit runs right after each put, so each persisted list is written on its own.
            holder.commit()
        }
        this.notifyChanged()
    }

    fun notifyChanged() {
        this.revision += 1L
        // The revision is raised before listeners run. Any listener that throws ends the loop
        // silently, and the listeners after it are not called.
        runCatching {
            for (listener in listeners as CopyOnWriteArraySet<ContextAttachable>) {
                listener.appendMenuItem()
            }
        }
    }

    /**
     * Kind 0 only. The lists are copied into new CopyOnWriteArrayList instances rather than
     * shared, and empty lists are not copied.
     */
    fun copy(): MetricStore {
        val clone = MetricStore()
        (clone.store as ConcurrentHashMap<Any, Any>).putAll(this.store as ConcurrentHashMap<Any, Any>)
        val cloneStats = clone.stats as BoundedStats
        val ownStats = this.stats as BoundedStats?
        if (ownStats != null && ownStats !== cloneStats) {
            (cloneStats.values as ConcurrentHashMap<Any, Any>).putAll(ownStats.values as ConcurrentHashMap<Any, Any>)
        }
        val cloneExtraStats = clone.extraStats as BoundedStats
        val ownExtraStats = this.extraStats as BoundedStats?
        if (ownExtraStats != null && ownExtraStats !== cloneExtraStats) {
            (cloneExtraStats.values as ConcurrentHashMap<Any, Any>).putAll(ownExtraStats.values as ConcurrentHashMap<Any, Any>)
        }
        MetricStore.copyListMap(
            this.listMap as ConcurrentHashMap<String, CopyOnWriteArrayList<String>>,
            clone.listMap as ConcurrentHashMap<String, CopyOnWriteArrayList<String>>
        )
        MetricStore.copyListMap(
            this.listsByKey as ConcurrentHashMap<String, CopyOnWriteArrayList<String>>,
            clone.listsByKey as ConcurrentHashMap<String, CopyOnWriteArrayList<String>>
        )
        return clone
    }

    fun addValue(key: String, value: String) {
        // Empty values and values longer than 1024 characters are ignored.
        if (TextUtils.isEmpty(value) || value.length > 1024) return
        var targetList: MutableList<String>? = null
        var shouldPersist = false

        if (KEYS.contains(key)) {
            val list = this.getOrCreateList(key)
            targetList = list as MutableList<String>
            // Duplicates are rejected and each list is capped at 30 entries; persistence and
            // notification happen only when something was actually added.
            if (!list.contains(value) && list.size < 30) {
                list.add(value)
                shouldPersist = true
            }
        }

        if (shouldPersist) {
            this.persistList(key, targetList)
        }
    }

    fun getOrCreateList(key: String): CopyOnWriteArrayList<String> {
        // MAP_KEYS is checked first, so a key in both sets goes to listMap. For a key in neither,
        // a fresh list is returned but not stored, so additions to it are lost.
        val mapView = when {
            MetricListener.MAP_KEYS.contains(key) -> this.listMap as ConcurrentHashMap<String, CopyOnWriteArrayList<String>>
            KEYS.contains(key) -> this.listsByKey as ConcurrentHashMap<String, CopyOnWriteArrayList<String>>
            else -> null
        }
        var list: MutableList<String>? = null
        if (mapView != null) {
            list = mapView[key] as MutableList<String>?
        }
        if (list == null) {
            val newList = CopyOnWriteArrayList<String>()
            if (mapView != null) {
                mapView[key] = newList
            }
            list = newList
        }
        return list as CopyOnWriteArrayList<String>
    }

    /**
     * Exports only a11 and a12 from listsByKey, returning null when both are absent or empty; any
     * exception while building also yields null.
     */
    fun toJsonPrimary(): JSONObject? {
        val source = this.listsByKey as ConcurrentHashMap<String, CopyOnWriteArrayList<String>>
        try {
            val a11List = MetricStore.toJsonArray(source["a11"])
            val a12List = MetricStore.toJsonArray(source["a12"])
            if (a11List == null && a12List == null) return null

            val json = JSONObject()
            runCatching {
                if (a11List != null) json.put("a11", a11List)
                if (a12List != null) json.put("a12", a12List)
            }
            return json
        } catch (t: Throwable) {
            return null
        }
    }

    /**
     * The object is created only when some source has data, so it stays null when everything is
     * empty. Sources are written in the order stats, store, listMap, listsByKey, so a later key
     * overwrites an earlier one of the same name. If an exception occurs, the object built so far
     * is returned.
     */
    fun toJson(): JSONObject? {
        var json: JSONObject? = null
        val listsByKeyMap = this.listsByKey as ConcurrentHashMap<String, CopyOnWriteArrayList<String>>
        val listMapMap = this.listMap as ConcurrentHashMap<String, CopyOnWriteArrayList<String>>
        val storeValues = this.store as MutableMap<String, Double?>
        val statsMap = this.stats as BoundedStats
        runCatching {
            if (!(statsMap.values as ConcurrentHashMap<*, *>).isEmpty()) {
                json = statsMap.toJson()
            }

            if (!storeValues.isEmpty()) {
                if (json == null) json = JSONObject()
                val iterator = storeValues.entries.iterator()
                while (iterator.hasNext()) {
                    val (key, value) = iterator.next()
                    // Null doubles are skipped, because the store map is read as holding nullable
                    // values.
                    if (value != null) {
                        json!!.put(key, value)
                    }
                }
            }

            if (!listMapMap.isEmpty()) {
                if (json == null) json = JSONObject()
                MetricStore.putListMap(json!!, listMapMap)
            }

            if (!listsByKeyMap.isEmpty()) {
                if (json == null) json = JSONObject()
                MetricStore.putListMap(json!!, listsByKeyMap)
            }
        }
        return json
    }

    companion object {
        @JvmField
        val KEYS: Array<String> = arrayOf<String>("a11", "a12", "a13")

        @JvmStatic
        fun toJsonArray(list: List<String?>?): JSONArray? {
            // Returns null for a null or empty list, so callers can drop the key entirely.
            if (list.isNullOrEmpty()) return null
            val array = JSONArray()
            for (entry in list) {
                array.put(entry)
            }
            return array
        }

        @JvmStatic
        fun copyListMap(
            from: ConcurrentHashMap<String, CopyOnWriteArrayList<String>>?,
            to: ConcurrentHashMap<String, CopyOnWriteArrayList<String>>?
        ) {
            // Both maps must be non-null, since the !! operators throw otherwise. Null or empty
            // lists are not copied, so the target keeps whatever it already had for those keys.
            for (key in from!!.keys) {
                val list = from[key]
                if (!list.isNullOrEmpty()) {
                    to!![key] = CopyOnWriteArrayList<String>(list)
                }
            }
        }

        @JvmStatic
        fun putListMap(
            json: JSONObject,
            holderMap: ConcurrentHashMap<String, CopyOnWriteArrayList<String>>
        ) {
            for (entry in holderMap.entries) {
                val key = entry.key
                val array = toJsonArray(entry.value)
                // Empty lists produce no key in the JSON.
                if (array != null) {
                    json.put(key, array)
                }
            }
        }
    }
}
