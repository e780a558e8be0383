package app.minigame.loading

/** What SudModuleLoadingActivity shows: the download in progress, or the failure with retry. */
enum class LoadState {
    LOADING,
    FAILED
}
