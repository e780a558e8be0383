package app.auth2

/** A sign-in that failed; code is the server's error code, null when the failure carries none. */
open class FailureResult(val code: Int?, val message: String) : AuthOutcome() {
    override fun toString(): String = "Failure(code=$code, message=$message)"
}
