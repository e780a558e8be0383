/*
 * Stores a code with the elapsed-time millisecond instant at which it expires.
 */
package app.launch

data class CachedCode(
    val code: String,
    val expiresAtElapsedMs: Long,
)
