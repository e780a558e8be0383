package state

/** Whether the main screen is paused; the main activity clears it on resume. */
object ActivityState {
    @Volatile
    @JvmField
    var paused = false
}
