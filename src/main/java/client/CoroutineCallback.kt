package client

/** Hears how a remote call's suspend block ended: its result, or the error that stopped it. */
interface CoroutineCallback {
    fun onResult(result: Any?)

    fun onError(tag: String, error: Throwable)
}
