package api

import account.AccountManager

/** The app's signed-in user, as requests carry it. */
object AppContext {
    /** The signed-in account's id ("0" when nobody is signed in). */
    fun userId(): String = AccountManager.current().id()
}
