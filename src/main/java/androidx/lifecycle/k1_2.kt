package androidx.lifecycle

import app.auth2.LoginStatus

/**
 * The callback of LoginManager.requestValidUser: it receives the checked login status (STALE at
 * once when nobody is logged in).
 */
typealias k1_2 = (LoginStatus) -> Unit
