package com.seldenia.booster.vpn

/** A failure of the link to the VPN worker process, as opposed to a failure of the setup itself. */
class VpnTransportFailure(message: String, cause: Throwable? = null) : Exception(message, cause)
