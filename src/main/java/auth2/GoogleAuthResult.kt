/*
 * Pairs a token string with an id string as an immutable value holder.
 */
package auth2

data class GoogleAuthResult(
    val token: String,
    val id: String,
)
