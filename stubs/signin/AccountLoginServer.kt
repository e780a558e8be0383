// Stand-in for the app's account server sign-in ("obsator_login"): the sign-in service is not
// rebuilt here and its request type is not in the project. It refuses every sign-in, so the login
// screen takes its failure path; nothing here grants an account.
package signin

import app.account.UserInfo2

object AccountLoginServer {
    /** Signs in with a third-party credential (login type code, id, token, extra) and returns the account. */
    fun login(loginType: String, id: String, token: String, extra: String): UserInfo2 {
        throw IllegalStateException("sign-in service not available")
    }
}
