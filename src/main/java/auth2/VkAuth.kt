/*
 * Builds a PKCE authorization request for VK's authorize endpoint and wraps it in an Intent for
 * WebViewActivity, and separately fetches an AuthCredential off the main thread. buildAuthIntent
 * creates a fresh verifier and state, saves them to private shared preferences and to object
 * fields, derives the S256 challenge from the verifier and also passes both values as Intent
 * extras. Each call overwrites the previous verifier and state.
 */
package auth2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import com.dalbemex.sysavik.WebViewActivity
import text.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import signin.AuthCredential
import java.security.MessageDigest
import java.security.SecureRandom

object VkAuth {
    private const val PREFS = "vk_oauth_pkce"
    private const val K_VERIFIER = "code_verifier"
    private const val K_STATE = "state"

    /** Строит Intent для открытия WebView авторизации VK. */
    fun buildAuthIntent(context: Context): Intent {
        // Keeps the application context rather than the caller's, so the object does not hold an
        // Activity; the verifier below is 32 random bytes, which encode to 43 unpadded URL-safe
        // characters.
        appContext = context.applicationContext

        // PKCE
        codeVerifier = Base64.encodeToString(
            ByteArray(32).also { SecureRandom().nextBytes(it) },
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )

        val allowed = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_-"
        val rnd = SecureRandom()
        // 40 characters drawn from a 64-symbol alphabet give 240 random bits of state.
        state = buildString(40) { repeat(40) { append(allowed[rnd.nextInt(allowed.length)]) } }

        // Persist the PKCE verifier and state
        appContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()
            ?.putString(K_VERIFIER, codeVerifier)
            ?.putString(K_STATE, state)
            ?.apply()

        val flags = android.net.Uri.parse("https://id.vk.ru/authorize")
        // SHA-256 yields 32 bytes, so the challenge is also 43 characters of unpadded base64url,
        // as the S256 method expects.
        val challenge = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray()).let {
            Base64.encodeToString(
                it,
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            )
        }

        val uri = flags.buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", "YOUR_VK_CLIENT_ID")
            .appendQueryParameter("redirect_uri", "https://api.sampleservice.example/auth/callback/vk")
            .appendQueryParameter("state", state)
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
// опционально:

            .apply {
                val scope = ""
                // With a blank scope the parameter is left out entirely.
                if (!StringUtils.isBlank(scope)) {
                    appendQueryParameter("scope", scope)
                }
            }
            .build()


        return Intent(context, WebViewActivity::class.java)
            .putExtra("extra_url", uri.toString())
            .putExtra("extra_title", "VK")
            .putExtra("vk_activity_result", true)
            .putExtra("vk_code_verifier", codeVerifier)
            .putExtra("vk_state", state)
    }

    /**
     * Null until the first buildAuthIntent call.
     */
    private var appContext: Context? = null
    private var codeVerifier: String = ""
    private var state: String = ""

    suspend fun authenticate(activity: Activity): GoogleAuthResult {
        // Runs the request on the IO dispatcher; a null credential yields an empty token and id
        // instead of an exception.
        val credential: AuthCredential? = withContext(Dispatchers.IO) {
            AuthCredential.request(activity)
        }
        return GoogleAuthResult(
            token = credential?.token ?: "",
            id = credential?.id ?: "",
        )
    }
}
