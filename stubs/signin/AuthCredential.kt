// Stand-in for the Google account credential request (Play services / Credential Manager sign-in):
// the sign-in service is not rebuilt here. request() answers null, "not signed in", so the caller
// takes its cancelled-sign-in path; nothing here grants a credential.
package signin

import android.app.Activity

/** A signed-in Google account's id token and account id. */
class AuthCredential(val token: String, val id: String) {
    companion object {
        /** Asks the user to pick a Google account from [activity]; null when none is signed in. */
        fun request(activity: Activity): AuthCredential? = null
    }
}
