package util

/** Argument checks. */
object Preconditions {
    /** Returns [value]; throws a NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T {
        if (value == null) {
            throw NullPointerException(message)
        }
        return value
    }
}
