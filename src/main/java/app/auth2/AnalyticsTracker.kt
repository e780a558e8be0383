package app.auth2

import ads.bridge.DispatchHolder
import app.account.GameSyncRepository
import app.account.UserInfo2

/**
 * The failure handler of LoginManager.requestValidUser's request (kind 0), given to the client
 * channel through ObjectWrapper: ExpTask calls it with (code, message) when the call or the
 * server's retcode failed. The check could not confirm the session, so every callback waiting on
 * [holder] hears FAILED; the stored account is left as it is.
 */
class AnalyticsTracker(
    val accountStore: GameSyncRepository?,
    val user: UserInfo2,
    val token: String,
    val holder: DispatchHolder,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(code: Any?, message: Any?): Any? {
        when (kind) {
            0 -> {
                LoginManager.log.write(5, "requestValidUser fail uid=${user.userId} code=$code msg=$message")
                LoginManager.notifyValidUserResult(holder, LoginStatus.FAILED)
            }
            else -> throw IllegalArgumentException("AnalyticsTracker kind $kind")
        }
        return Unit
    }
}
