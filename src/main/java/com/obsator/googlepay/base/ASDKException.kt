package com.obsator.googlepay.base

import app.callback.PayFailureDiagnostic

/**
 * A failure of the Google Pay channel (app.billing3); [diagnostic] tells at which stage of a
 * payment it happened, when known.
 */
open class ASDKException(message: String?, cause: Throwable?) : Exception(message, cause) {
    internal var diagnostic: PayFailureDiagnostic? = null
}
