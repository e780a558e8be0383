package app.auth2

import ads.bridge.DispatchHolder
import app.account.GameSyncRepository
import app.account.UserInfo2

/**
 * The answer handler of LoginManager.requestValidUser's request (kind 2), given to the client
 * channel through PermissionResponseListener: ExpTask hands it only an answer whose retcode is 0, so
 * the session of [user] checked out. The check time is kept (LoginManager.lastValidTime) while the
 * store still holds that user and [token], and every callback waiting on [holder] hears VALID.
 */
class DispatchLambda(
    val accountStore: GameSyncRepository?,
    val user: UserInfo2,
    val token: String,
    val holder: DispatchHolder,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(response: Any?): Any? {
        when (kind) {
            2 -> {
                val current = accountStore?.currentState
                if (current === user && current.authInfo?.token.orEmpty() == token) {
                    LoginManager.lastValidTime = System.currentTimeMillis()
                }
                LoginManager.log.write(3, "requestValidUser succ uid=${user.userId}")
                LoginManager.notifyValidUserResult(holder, LoginStatus.VALID)
            }
            else -> throw IllegalArgumentException("DispatchLambda kind $kind")
        }
        return Unit
    }
}
