/*
 * Holds failure details that IapPaymentReport writes as exception, cause, kind and stage fields.
 */
package app.report

data class Failure(
    val exceptionType: String,
    val causeType: String?,
    val kind: String,
    val stage: String,
)
