package app.minigame

/** How one WeApp module install attempt ended; WeAppModuleStats counts each outcome. */
enum class AttemptResult {
    SUCCESS,
    FAILED,
    CANCELED,
}
