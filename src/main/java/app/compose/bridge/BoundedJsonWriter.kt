package app.compose.bridge

import org.json.JSONObject

/**
 * Writes a value as JSON text of at most [MAX_LENGTH] characters: maps, lists, arrays and
 * primitives as JSON, anything else as its quoted string; a longer text is cut at the bound.
 */
object BoundedJsonWriter {
    const val MAX_LENGTH: Int = 1024

    @JvmStatic
    fun write(value: Any?): String {
        val json = when (val wrapped = JSONObject.wrap(value)) {
            null -> JSONObject.quote(value.toString())
            JSONObject.NULL -> "null"
            is String -> JSONObject.quote(wrapped)
            else -> wrapped.toString()
        }
        return if (json.length > MAX_LENGTH) json.substring(0, MAX_LENGTH) else json
    }
}
