package app.credentials

/**
 * Told that a credential request whose cancellation signal was not cancelled has finished
 * (app.callbacks2.CancelSignalAction: clearing the stored credential, whose result is none).
 */
fun interface SignalCallback {
    fun onResult(result: Void?)
}
