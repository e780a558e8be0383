package splash

import app.log.VerificationLogger
import kotlinx.serialization.json.Json

/**
 * The splash frequency policy: its lock guards the stored frequency record (read by the gate in
 * SplashAdHelper, written by SplashEventTask on a show).
 */
object DeferredFactory {
    val logger = VerificationLogger("SplashFrequencyPolicy")
    val json = Json { ignoreUnknownKeys = true }
}
