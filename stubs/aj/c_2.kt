// Stand-in for the Google ID library's Google ID token credential (googleid, served by Google Maven
// only, not here), under the short names the login code calls. Sign-in is not rebuilt.
package aj

import android.os.Bundle

/** A Google ID token credential: [c] the account id (e-mail), [d] the ID token. */
class c_2(@JvmField val c: String, @JvmField val d: String) {
    companion object {
        private const val KEY_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
        private const val KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"

        /** Reads the credential from a custom credential's data. */
        @JvmStatic
        fun a(data: Bundle): c_2 {
            val id = data.getString(KEY_ID)
            val idToken = data.getString(KEY_ID_TOKEN)
            require(id != null && idToken != null) { "not a Google ID token credential" }
            return c_2(id, idToken)
        }
    }
}
