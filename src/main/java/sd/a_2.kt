package sd

/**
 * Holder of the listener that a booster switch tells when VPN consent is still needed
 * (androidx.compose.runtime.p kind 10 hands it et.e.a). Nothing in the program sets it, so it
 * stays null and the switch then does nothing.
 */
object a_2 {
    @JvmField
    var b: Target? = null

    /** Told the switch's event in j. */
    interface Target {
        fun j(event: Any)
    }
}
