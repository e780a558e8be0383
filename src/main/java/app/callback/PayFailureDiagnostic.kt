/*
 * Holds one failed payment step's stage, source, code and message under a fixed printed label.
 */
package app.callback

internal data class PayFailureDiagnostic(
    val stage: String,
    val source: String,
    val code: String,
    val message: String,
) {
    override fun toString(): String =
        "GooglePayFailureDiagnostic(stage=$stage, source=$source, code=$code, message=$message)"
}
