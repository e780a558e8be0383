package app.state

/**
 * Why a game list page is requested. The order is fixed: callers branch on ordinal, and only
 * loadMore (ordinal 1) appends to the list; the others replace it.
 */
enum class InstallEventType {
    pageInit,
    loadMore,
    refresh,
    oterAppInstall,
}
