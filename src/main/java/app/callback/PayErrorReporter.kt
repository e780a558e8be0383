/*
 * Turns a payment error into a flat string map for reporting. buildErrorParams takes the first
 * non-blank message from the caller, the exception or its deepest cause, then records the deepest
 * cause's type and a stack location. It adds outer and inner details only when a cause chain
 * exists. Every free-text message passes through sanitizeMessage, which truncates at a
 * credential-looking key and masks URLs.
 */
package app.callback

object PayErrorReporter {

    /**
     * Matches a credential key as a whole word, case-insensitively, optionally quoted and followed
     * by ':' or '=', e.g. "purchaseToken": or auth_code=.
     */
    private val CREDENTIAL_PATTERN = Regex("(?i)\\b(?:purchase_?token|token|purchase_?sign(?:ature)?|signature|purchase_?data|original_?json|authorization|auth_?code|pay_?url)\\b[\"']?\\s*[:=]")
    private val URL_PATTERN = Regex("https?://[^\\s<>]+")

    fun buildErrorParams(
        source: String,
        message: String,
        e: Throwable?,
    ): Map<String, String> {
        // deepest cause, looking at most 8 levels down
        val innermost = generateSequence(e) { it.cause }.take(8).lastOrNull()
        val msg = message
            .takeIf { it.isNotBlank() }
            ?: e?.message
                ?.takeIf { it.isNotBlank() }
            ?: innermost?.message
                ?.takeIf { it.isNotBlank() }
            ?: "Exception message unavailable at $source"

        return buildMap<String, String> {
            put("error_msg", sanitizeMessage(msg))
            put("error_source", source)
            innermost?.let { item ->
                put("error_type", item.javaClass.name)
                // Prefers the first frame from the two listed package prefixes, else the top
                // frame; an empty stack trace leaves error_location out.
                val locationFrame =
                    item.stackTrace
                        .firstOrNull {
                            it.className.startsWith("com.obsator.") ||
                                it.className.startsWith("com.jalravia.")
                        }
                        ?: item.stackTrace.firstOrNull()
                locationFrame?.let { put("error_location", it.toString()) }
            }
            // innermost is e itself when e has no cause, so these keys appear only for chained
            // exceptions.
            if (e != null && innermost !== e) {
                put("exception_type", e.javaClass.name)
                put("exception_msg", sanitizeMessage(e.message.orEmpty()))
                put("cause_type", innermost?.javaClass?.name ?: "")
                put("cause_msg", sanitizeMessage(innermost?.message.orEmpty()))
            }
        }
    }

    // Cuts the text off at the first credential key and masks URLs.
    @JvmStatic
    fun sanitizeMessage(message: String): String {
        val boundedMessage =
            message.take(2000)
        val sensitiveValue =
            CREDENTIAL_PATTERN.find(boundedMessage)
                ?: return URL_PATTERN
                    .replace(boundedMessage, "[url omitted]")
                    .take(500)
        // endInclusive is the separator's index, so the separator is dropped: "token=abc" matches
        // 0..5 and yields "token[credential omitted]".
        val omittedValue =
            boundedMessage
                .substring(0, sensitiveValue.range.endInclusive)
                .plus("[credential omitted]")
        return URL_PATTERN
            .replace(omittedValue, "[url omitted]")
            .take(500)
    }
}
