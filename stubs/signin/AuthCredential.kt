// Stand-in for the Google account credential request (Play services / Credential Manager sign-in):
// the sign-in service is not rebuilt here. request() picks the device's one made-up Google account
// (its id follows the device's android id, so the same device signs in as the same account) and
// hands back a fresh id token for it; the account server (obsator_login) makes the account.
package signin

import android.app.Activity
import android.provider.Settings
import java.util.UUID

/** A signed-in Google account's id token and account id. */
class AuthCredential(val token: String, val id: String) {
    companion object {
        /** Asks the user to pick a Google account from [activity]; null when none is signed in. */
        fun request(activity: Activity): AuthCredential? {
            val device = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID) ?: return null
            return AuthCredential(UUID.randomUUID().toString(), "google-$device")
        }
    }
}
