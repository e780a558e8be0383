package booster.request

import android.os.ParcelFileDescriptor
import com.seldenia.booster.tuns.SocksTun

/**
 * Start step that XrayLifecycleManager hands to its SocksExecutor (kind 0): starts the socks tunnel
 * on the given TUN descriptor and reports whether it started.
 */
class SocksStartAction(val kind: Int) : (ParcelFileDescriptor) -> Boolean {
    override fun invoke(descriptor: ParcelFileDescriptor): Boolean {
        when (kind) {
            0 -> {
                SocksTun.start(descriptor)
                XrayLifecycleManager.socksRunning = true
                return true
            }
            else -> throw IllegalArgumentException("SocksStartAction kind $kind")
        }
    }
}
