package app.booster.diagnostics

/** Where a tracked SDK session stands, as ConnectionStateTracker and the SDK callbacks move it. */
enum class HostState {
    IDLE,
    CONNECTED_FOREGROUND,
    CONNECTED_BACKGROUND,
    INTERRUPT_PENDING,
    DISCONNECTED_REPORTED,
    ENDED_EXPECTED,
    SESSION_REPLACED,
}
