/*
 * Holds either an auth code or an error code and message, plus an expiry in seconds that defaults
 * to zero.
 */
package app.launch

data class AuthCodeOutcome(
    val code: String? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val expiresInSec: Long = 0,
)
