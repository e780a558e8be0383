package boostnet

import app.log.VerificationLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Listeners for the system network status (the booster page registers one beside its
 * BoostingChangeListeners entry).
 */
object SecondaryChangeListeners {
    @JvmField
    val logger = VerificationLogger("SystemNetNotifier")

    @JvmField
    val listeners = CopyOnWriteArrayList<(Any?) -> Any?>()
}
