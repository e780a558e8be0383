package security

import android.content.Context
import app.registry.TabRegistry

/**
 * The token the booster SDK's login verification is made with (SolteZoManager.initSolteZo): the
 * signed-in account's auth token, as CommonRequestFactory sends it; empty when nobody is signed
 * in, so the SDK refuses the verification instead of the caller failing.
 */
object TokenUtils {
    @JvmStatic
    fun getToken(context: Context): String? =
        TabRegistry.syncRepository?.currentState?.authInfo?.token.orEmpty()
}
