package app.refresh

import app.vip.VIPStateRepository
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

/**
 * The VIP state refresher that AppBootstrap.initOnAppStart sets up and keeps in
 * StateRefreshHolder: c is the repository it refreshes, d the scope it runs in, b the interval
 * (10 s there).
 */
class StateRefresher {
    @JvmField var c: VIPStateRepository? = null
    @JvmField var d: CoroutineScope? = null
    var b: Duration = Duration.ZERO
}
