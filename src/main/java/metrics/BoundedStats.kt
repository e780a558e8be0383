package metrics

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Named metric values with bounds: keys longer than keyLength are cut, at most capacity values are kept
 * (a new key past that is dropped), and numbers are written to JSON rounded to scale decimals.
 */
class BoundedStats(@JvmField val keyLength: Int, @JvmField val capacity: Int, @JvmField val scale: Int) {
    @JvmField
    val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any) {
        val name = if (key.length > keyLength) key.substring(0, keyLength) else key
        if (values.containsKey(name) || values.size < capacity) {
            values[name] = value
        }
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        for ((key, value) in values) {
            json.put(key, if (value is Double || value is Float) round((value as Number).toDouble()) else value)
        }
        return json
    }

    private fun round(value: Double): Double {
        val factor = Math.pow(10.0, scale.toDouble())
        return Math.round(value * factor) / factor
    }
}
