package androidx.compose.foundation.lazy.layout

import app.auth2.LoginManager

/**
 * Two-argument callbacks told apart by kind. Kind 5: the failure handler of LoginManager.sendLoginOut's
 * request (ExpTask calls it with the error code and message): it logs the failure, as
 * androidx.compose.runtime.d1 kind 1 logs the success.
 */
class j1_2(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        5 -> {
            LoginManager.log.log(5, "logout fail, code: $p1, msg: $p2")
            Unit
        }
        else -> throw IllegalArgumentException("j1_2 kind $kind")
    }
}
