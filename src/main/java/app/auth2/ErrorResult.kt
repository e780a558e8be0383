package app.auth2

/** A sign-in that failed on this side before any server answer (e.g. the auth page could not open). */
class ErrorResult(message: String) : FailureResult(null, message)
