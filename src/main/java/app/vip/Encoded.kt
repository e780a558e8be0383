/*
 * Holds an encoded string value together with its size and a truncation flag.
 */
package app.vip

data class Encoded(
    val value: String,
    val size: Int,
    val truncated: Boolean,
)
