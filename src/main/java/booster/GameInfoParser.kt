// Roles of GameInfoParser that nothing builds or calls, set aside unchanged (out of the build).
package booster

import android.util.Log
import com.jalravia.network.json.Item
import com.obsator.booster.GameTool
import com.obsator.booster.ServiceGameInfo
import com.obsator.booster.TerminalInfo
import com.obsator.booster.Zone
import app.device.JsonHolder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import language.LanguageManager
import localization.LocalizedJson
import app.log.VerificationLogger
import app.packagemap.PackageNameMapper

/**
 * Turns a raw network Item into a ServiceGameInfo. It resolves localized text for the current
 * language and decodes the zone, tool and terminal JSON strings. Each decode falls back to an
 * empty result on error rather than failing the whole parse. The result is also stored in
 * GameCache.
 */
object GameInfoParserRoles {
    private val log = VerificationLogger(tag = "ServiceGameInfoLog")
    fun parseGameInfo(item: Item): ServiceGameInfo {
        // The language is read once and used for every localized field and as
        // presentationLanguage.
        val lang = LanguageManager.currentLanguage()
        val descJson = LocalizedJson.parse(item.gameDesc)
        val gameInfo = ServiceGameInfo(
            gameId = item.gameId,
            gameName = LocalizedJson.textFor(lang, LocalizedJson.parse(item.gameName)),
            gameTag = LocalizedJson.textFor(lang, LocalizedJson.parse(item.gameTag)),
            gameIcon = item.gameIcon,
            zone = parseZone(item.zone),
            gameTools = parseGameTools(item.gameTool, lang),
            terminalList = parseTerminalInfo(item.terminalList),
            weight = item.weight,
            gameDesc = LocalizedJson.textFor(lang, descJson),
            gameDescUrl = LocalizedJson.getString("link", descJson),
            presentationLanguage = lang
        )
        // Taking GameCache's monitor before calling its synchronized method is reentrant.
        // currentLanguage() is read again here, so if the language changed after lang was read,
        // the regions differ and cacheGameInfo ignores the entry.
        synchronized(GameCache) {
            GameCache.cacheGameInfo(gameInfo, LanguageManager.currentLanguage())
        }
        return gameInfo
    }

    /**
     * Expects a JSON array of Zone objects. Malformed input, or anything thrown while decoding, is
     * logged and gives an empty list.
     */
    private fun parseZone(zones: String): List<Zone> {
        return try {
            JsonHolder.json.decodeFromString(ListSerializer(Zone.serializer()), zones)
        } catch (e: Throwable) {
            log.w("parseZone, origin: $zones, ${e.message}, reason: ${Log.getStackTraceString(e)}")
            emptyList()
        }
    }

    // Tools without a localized text are skipped.
    private fun parseGameTools(gameTool: String, lang: String): List<GameTool> {
        // Non-array input gives an empty list, non-object elements are dropped, and parse errors
        // are logged and yield an empty list.
        return try {
            val jsonElement: JsonElement = JsonHolder.json.parseToJsonElement(gameTool)
            (jsonElement as? JsonArray).orEmpty().mapNotNull { item ->
                val jsonObject = item as? JsonObject ?: return@mapNotNull null
                // The localized display text is looked up in the tool object itself, next to its
                // link and icon keys.
                val displayLocal = LocalizedJson.textFor(lang, jsonObject)
                if (displayLocal.isEmpty()) return@mapNotNull null
                GameTool(
                    display = displayLocal,
                    link = LocalizedJson.getString("link", jsonObject),
                    icon = LocalizedJson.getString("icon", jsonObject)
                )
            }
        } catch (e: Exception) {
            // Only Exception is caught here, while parseZone and parseTerminalInfo catch any
            // Throwable.
            log.w("parseGameTool, origin: $gameTool, ${e.message}, reason: ${Log.getStackTraceString(e)}")
            emptyList()
        }
    }

    /**
     * Expects a JSON object whose values decode as TerminalInfo. Any failure is logged and gives
     * an empty map.
     */
    private fun parseTerminalInfo(terminalInfo: String): Map<String, TerminalInfo> {
        return try {
            JsonHolder.json.decodeFromString(
                MapSerializer(String.serializer(), TerminalInfo.serializer()),
                terminalInfo
            )
        } catch (e: Throwable) {
            log.w("parseTerminalInfo, origin: $terminalInfo, ${e.message}, reason: ${Log.getStackTraceString(e)}")
            emptyMap()
        }
    }

}
