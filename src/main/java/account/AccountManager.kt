package account

import app.auth2.LoginManager

/**
 * The signed-in account, as the per-account caches key their entries: the mini-game tab switch is
 * saved (ConfigCheckCoroutine) and read back (AndroidCacheStore) only under the same account id.
 */
object AccountManager {
    /** The account signed in now; uid 0 when nobody is. */
    fun current(): Account = Account(LoginManager.getUid())
}

class Account(val uid: Long) {
    /** The account's id as the caches store it. */
    fun id(): String = uid.toString()
}
