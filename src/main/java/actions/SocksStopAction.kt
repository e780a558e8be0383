package actions

import booster.request.XrayLifecycleManager
import com.seldenia.booster.tuns.SocksTun

/**
 * Stop step that XrayLifecycleManager hands to its SocksExecutor (kind 16): stops the socks tunnel.
 */
class SocksStopAction(val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> {
                SocksTun.stop()
                XrayLifecycleManager.socksRunning = false
            }
            else -> throw IllegalArgumentException("SocksStopAction kind $kind")
        }
    }
}
