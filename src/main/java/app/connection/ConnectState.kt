package app.connection

/** The booster connection as the SDK last reported it: connect (up or resumed) or error (interrupted, no network). */
enum class ConnectState { connect, error }

/** Holds the last ConnectState that BoosterAccStatusListener reported. */
object ConnectStateHolder {
    @Volatile
    var state: ConnectState? = null
        private set

    @JvmStatic
    fun update(newState: ConnectState) {
        state = newState
    }
}
