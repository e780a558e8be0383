package com.google.android.gms.internal.ads

/**
 * A request's record, as its callers read it: [c] the System.nanoTime() at its start, [d] the
 * timing parameters (a Map of String to String) to report with it, and [e_3] what the request
 * carries: its flags (an AtomicInteger) for the payment report, the answering module for a network
 * response, or the loaded ad view for an ad load listener.
 */
class n10_2 {
    @JvmField
    var c: Long = 0L

    @JvmField
    var d: Any? = null

    @JvmField
    var e_3: Any? = null
}
