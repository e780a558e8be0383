package app.banner3

import kotlinx.serialization.json.Json

/** Decodes the "banner" remote switch value into the placement config. */
internal class BannerConfigParser {
    /**
     * Keys the config does not know are skipped ([json] is lenient about them); malformed JSON
     * throws, which the reader turns into INVALID_CONFIG. The decoded config is handed to [selectLog].
     */
    fun parse(raw: String, json: Json, selectLog: (String) -> Any?): BannerPlacementConfig {
        val config = json.decodeFromString(BannerPlacementConfig.serializer(), raw)
        selectLog(config.toString())
        return config
    }
}
