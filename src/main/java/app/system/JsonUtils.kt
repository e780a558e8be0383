/*
 * Wraps a lazily created Gson for conversions that never throw: a failed parse returns null and a
 * failed serialization returns {}.
 */
package app.system

import com.google.gson.Gson

object JsonUtils {
    val gson by lazy { Gson() }

    fun fromJson(json: String, clazz: Class<*>): Any? {
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Throwable) {
            null
        }
    }

    fun toJson(src: Any): String {
        return try {
            // A String is returned as it is, not quoted, so text that is already JSON passes
            // through unchanged.
            if (src is String) {
                src
            } else {
                gson.toJson(src)
            }
        } catch (e: Throwable) {
            "{}"
        }
    }
}
