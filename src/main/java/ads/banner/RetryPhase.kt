package ads.banner

/** Where a BannerRetryAd's retry round stands. */
enum class RetryPhase {
    /** No round started yet: load() starts one. */
    NEW,
    LOADING,
    /** A failed load waits for its retry job. */
    WAITING,
    /** The round ended: no retry is left, or the banner was destroyed. */
    FINISHED,
}
