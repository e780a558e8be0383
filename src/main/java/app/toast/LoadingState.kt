package app.toast

/** What the loading toast shows: a spinner, or a success or failure icon with its message. */
enum class LoadingState {
    LOADING,
    SUCCESS,
    FAIL,
}
