package app.channel

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * JSON codec of the SDK's stored config and payment data; fields it does not know are skipped.
 */
object ConfigParser {
    @JvmField
    val json = Json { ignoreUnknownKeys = true }

    /**
     * Reads a stored key-to-value config object; an empty or unreadable string gives an empty map.
     */
    @JvmStatic
    fun parse(content: String?): Map<String, String?> {
        if (content.isNullOrEmpty()) {
            return emptyMap()
        }
        return runCatching {
            json.decodeFromString(MapSerializer(String.serializer(), String.serializer().nullable), content)
        }.getOrDefault(emptyMap())
    }
}
