package app.network

/**
 * Network state handed to the booster page's status listeners (BoosterObserver): connect when a
 * network is available, error otherwise.
 */
enum class NetworkStatus {
    connect,
    error,
}
