package auth2

import app.log.VerificationLogger

/**
 * X (Twitter) sign-in settings: the OAuth client and the redirect that the service's API host
 * answers (it hands the code back to the app, as the VK callback does). The client id is the
 * app's own, given at setup like VkAuth's.
 */
object XAuthConfig {
    const val clientId = "YOUR_X_CLIENT_ID"
    const val redirectUri = "https://api.sampleservice.example/auth/callback/x"
    val log = VerificationLogger("XAuth")
}
