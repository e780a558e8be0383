package app.launch

/** Whether a mini-game launch has been handed to the SDK and its answer is still awaited. */
object LaunchState {
    @JvmField
    @Volatile
    var launching = false
}
