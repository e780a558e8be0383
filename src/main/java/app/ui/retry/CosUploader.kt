package app.ui.retry

/**
 * What RetryActionBar's box shows, by ordinal: the empty view, the network error view, the loading
 * indicator, or the caller's content.
 */
enum class CosUploader {
    EMPTY,
    NETWORK_ERROR,
    LOADING,
    CONTENT,
}
