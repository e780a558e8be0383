package booster.request

/** Where an observatory probe URL came from, as reported with its results. */
enum class DeferredFactory(val value: String) {
    GAME_SERVER("game_server"),
}
