package booster.request

import com.seldenia.booster.dto.Config

/**
 * httpStatus defaults to -1 and the other fields default to null when unset.
 */
data class SetupResponse(
    val config: Config? = null,
    val error: String? = null,
    val httpStatus: Int = -1,
    val businessStatus: Int? = null,
) {
    /** The names HuHuSolteZo reads: the business status code, and the HTTP status (-1: none). */
    val statusCode: Int? get() = businessStatus
    val code: Int get() = httpStatus
}
