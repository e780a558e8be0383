package vpn

/**
 * One acceleration session as the in-process BoosterService runs it: the SDK session id and the
 * generation HuHuSolteZo gave it. Generation 0 means the start carried none.
 */
class HostState(val sessionId: String, val generation: Long) {
    /** Only a session with a real generation reports to the SDK. */
    val valid: Boolean get() = generation != 0L

    @Volatile
    var interrupted = false

    /** Set once by BoosterService.stopSession. */
    @Volatile
    var stopped = false

    /** HuHuSolteZo's names for [sessionId] and [interrupted] (a cancelled fallback start). */
    val id: String get() = sessionId
    var cancelled: Boolean
        get() = interrupted
        set(value) {
            interrupted = value
        }

    override fun toString(): String = "HostState(sessionId=$sessionId, generation=$generation)"
}
