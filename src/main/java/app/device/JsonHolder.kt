package app.device

import kotlinx.serialization.json.Json

/**
 * The app's shared JSON codec for configs, game lists and report keys; unknown keys are skipped.
 */
object JsonHolder {
    @JvmField
    val json = Json { ignoreUnknownKeys = true }
}
