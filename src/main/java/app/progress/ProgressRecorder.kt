package app.progress

/**
 * One network request's progress stamps: the time each progress point (100 execute .. 114 encode
 * end) was reached, keyed by the point (a TreeMap<Int, Long>, set by the transporter that builds
 * the request's listener).
 */
class ProgressRecorder {
    @JvmField
    var timestamps: Any? = null
}
