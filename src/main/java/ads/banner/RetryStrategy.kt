package ads.banner

/**
 * How a banner retries failed loads: the delay before each retry in turn; with repeatLast the last
 * delay is used again once the list runs out, otherwise the round ends there.
 */
enum class RetryStrategy(val delaysMs: List<Long>, val repeatLast: Boolean) {
    /** Loads once, without the retry wrapper. */
    NONE(emptyList(), false),
    /** Retries after 10 s, 30 s and 60 s. */
    LIMITED_10_30_60(listOf(10_000L, 30_000L, 60_000L), false),
}
