package huhu

import app.booster.callback.UserIdUpdater
import app.log.VerificationLogger

/**
 * The booster SDK host that a SolteZoManager holds (BoosterSessions makes one per manager through
 * SettingsUtil.createBooster). The SDK itself (HuHuSolteZo) is set up once per process: initialized
 * records that SolteZoManager.initSolteZo has started it.
 */
class BoosterSdk {
    val logger = VerificationLogger("HuHuSolteZoLog|SolteZoLog")

    /** The same logger; SolteZoManager names it log. */
    val log: VerificationLogger get() = logger

    /** Hands each new alsara36 (the user id) on to the SDK; registered with AlsaraManager. */
    val userListener = UserIdUpdater(this)

    /** Listeners of this host's acceleration events (IAccStatusListener); dispatch runs one event on each. */
    @JvmField
    val listeners = ArrayList<Any?>()

    /** Retries of the current acceleration; the acceleration listener resets it on failure and stop. */
    var retryCount = 0

    /** What the current acceleration session has collected; cleared when it stops. */
    val sessionEntries = ArrayList<Any?>()

    fun dispatch(event: (Any?) -> Any?) {
        for (listener in listeners.toList()) {
            event(listener)
        }
    }

    companion object {
        @JvmField
        var initialized = false
    }
}
