package json

import app.channel.ConfigParser
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * JSON helpers of the SDK's response parsing: the typed codec, and a plain key-to-value reading of
 * a decrypted envelope object.
 */
object CompatJson {
    @JvmField
    val json: Json = ConfigParser.json

    /** Reads a JSON object; string members come back as their text, without quotes. */
    @JvmStatic
    fun parseMap(text: String): Map<String, Any?> {
        val obj = JSONObject(text)
        val map = LinkedHashMap<String, Any?>()
        for (key in obj.keys()) {
            map[key] = if (obj.isNull(key)) null else obj.get(key)
        }
        return map
    }
}
