/*
 * Holds one Google Play billing failure: its error type, a message and a response code that may be
 * null, printed in the form Error(...).
 */
package app.billing3

import com.bumptech.glide.g

data class BillingError(
    val errorType: GooglePlayErrorType,
    val message: String,
    val responseCode: Int?,
) : g() {
    override fun toString(): String =
        "Error(errorType=$errorType, message=$message, responseCode=$responseCode)"
}
