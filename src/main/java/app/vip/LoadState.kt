package app.vip

/** Where the open-app trial gift load stands (TrialGiftStore.state): SwitchLambda settles it after the request. */
enum class LoadState {
    IDLE,
    LOADING,
    SETTLED,
    FAILED,
}
