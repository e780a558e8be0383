package boostnet

import app.log.VerificationLogger
import app.network.NetworkStatus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Listeners for network changes while boosting (the booster page registers one); the net-change
 * receiver's task calls each with the new NetworkStatus when it differs from [status].
 */
object BoostingChangeListeners {
    @JvmField
    val logger = VerificationLogger("BoostingNetNotifier")

    @JvmField
    val listeners = CopyOnWriteArrayList<(Any?) -> Any?>()

    /** The last status handed to the listeners; connect until a change is seen. */
    @JvmField
    var status: NetworkStatus = NetworkStatus.connect
}
