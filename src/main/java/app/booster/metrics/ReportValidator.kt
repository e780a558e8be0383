/*
 * Prepares report field values. sanitizeValue rejects oversized or non-container JSON under
 * structured keys and truncates other long values, and escapeHtml escapes markup characters while
 * capping output at 4096 chars. Both truncating paths end the value with the 14-character
 * ...[truncated] marker and avoid splitting a surrogate pair.
 */
package app.booster.metrics

import com.google.gson.JsonParser

object ReportValidator {
    // Structured values above this many UTF-8 bytes are rejected outright.
    const val MAX_FIELD_BYTES_HARD_REJECT = 16384
    /**
     * Length limit in UTF-16 chars for plain and escaped values, with the marker included.
     */
    private const val MAX_FIELD_LENGTH = 4096
    private val STRUCTURED_KEYS = setOf(
        "booster_dest_traffic_dest",
        "booster_connection_entries",
        "booster_dns_entries",
        "booster_udp_entries",
        "booster_connect_success_cost_hist",
        "booster_connect_fail_cost_hist",
        "booster_dns_success_cost_hist",
        "booster_dns_fail_cost_hist",
        "booster_error_counts",
        "booster_probe_delay_hist",
        "booster_probe_fail_cost_hist",
        "booster_quality_coverage",
        "booster_report_dispatch_delay_hist",
        "booster_collection_errors",
    )

    fun sanitizeValue(key: String, value: String): String =
        if (key in STRUCTURED_KEYS) {
            // Measured in UTF-8 bytes, so a 6000-char string of 3-byte characters (18000 bytes) is
            // rejected.
            if (value.utf8Length() > MAX_FIELD_BYTES_HARD_REJECT) {
                throw IllegalArgumentException("Structured report exceeds byte budget: $key")
            }
            // Malformed JSON makes the parser throw, and valid scalars such as a bare number are
            // refused here.
            if (!JsonParser.parseString(value).run { isJsonObject || isJsonArray }) {
                throw IllegalArgumentException("Expected structured JSON: $key")
            }
            value
        } else if (value.length > MAX_FIELD_LENGTH) {
            // Do not cut a surrogate pair in half.
            val end = if (Character.isHighSurrogate(value[MAX_FIELD_LENGTH - 15]) &&
                Character.isLowSurrogate(value[MAX_FIELD_LENGTH - 14])
            ) MAX_FIELD_LENGTH - 15 else MAX_FIELD_LENGTH - 14
            // Keeps 4082 chars plus the marker, for 4096 in total, or keeps 4081 when chars 4081
            // and 4082 form a surrogate pair, giving 4095.
            value.take(end) + "...[truncated]"
        } else {
            value
        }

    // Unpaired surrogates count as one byte.
    fun CharSequence.utf8Length(): Long {
        var bytes = 0L
        var index = 0
        while (index < length) {
            val char = this[index]
            bytes += when {
                char.code < 0x80 -> 1
                char.code < 0x800 -> 2
                Character.isHighSurrogate(char) && index + 1 < length &&
                    Character.isLowSurrogate(this[index + 1]) -> {
                    index++
                    4
                }
                char.code in 0xD800 until 0xE000 -> 1
                else -> 3
            }
            index++
        }
        return bytes
    }

    fun escapeHtml(value: String): String {
        // Initial capacity only; the output is bounded by the check below.
        val out = StringBuilder(value.length.coerceAtMost(MAX_FIELD_LENGTH))
        var index = 0
        var lastCompleteIndex = 0
        while (index < value.length) {
            val char = value[index]
            val escaped = when (char) {
                '&' -> "&amp;"
                '<' -> "&lt;"
                '>' -> "&gt;"
                '"' -> "&quot;"
                '\'' -> "&#x27;"
                '/' -> "&#x2F;"
                else -> null
            }
            val charCount = if (Character.isHighSurrogate(char) && index + 1 < value.length &&
                Character.isLowSurrogate(value[index + 1])
            ) 2 else 1
            val outLength = escaped?.length ?: charCount
            // If the next escape or char would pass 4096, output rolls back to the last point that
            // still left room for the marker. The result therefore never exceeds 4096 and never
            // ends mid-escape or mid-pair.
            if (out.length + outLength > MAX_FIELD_LENGTH) {
                out.setLength(lastCompleteIndex)
                return out.append("...[truncated]").toString()
            }
            if (escaped != null) out.append(escaped) else out.append(value, index, index + charCount)
            index += charCount
            // Records a rollback point only while at least 14 chars remain free.
            if (out.length <= MAX_FIELD_LENGTH - 14) lastCompleteIndex = out.length
        }
        return out.toString()
    }
}
