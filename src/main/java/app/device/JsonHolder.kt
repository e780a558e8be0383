package app.device

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

/**
 * The app's shared JSON codec for configs, game lists and report keys; unknown keys are skipped.
 * A trailing comma in an array is read as its end: ObsaTorReporter's default report filter is
 * written that way when TabRegistry adds no event codes.
 */
object JsonHolder {
    @OptIn(ExperimentalSerializationApi::class)
    @JvmField
    val json = Json {
        ignoreUnknownKeys = true
        allowTrailingComma = true
    }
}
