/*
 * Mode event holding a recovery error; its toString prints a fixed empty message field before the
 * error.
 */
package vip.recharge

data class GooglePayRecoveryFailed(val error: Throwable?) : Mode {
    override fun toString(): String = "GooglePayRecoveryFailed(message=, error=$error)"
}
