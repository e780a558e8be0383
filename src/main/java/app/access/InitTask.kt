/*
 * Runs one of three background setup jobs against an AccessConfigProvider, picked by mode: 0 fills
 * in LBS info and the shared advertising ID, 1 hands off to the provider's user-agent loading, and
 * any other value refreshes the provider's locale names. Failures in mode 0 and in the default
 * branch are logged at level 5 and not rethrown.
 */
package app.access

import app.device.AdvertisingIdProvider
import com.google.android.gms.internal.measurement.g4_2
import com.obsator.clientchannel.channel.headers.LbsInfo
import java.util.Locale

class InitTask(val owner: AccessConfigProvider, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            // Load LBS info and GAID
            0 -> {
                try {
                    val config = owner
                    config.lbsInfo = LbsInfo.fromContext(config.context)
                    // The advertising ID is stored on AccessConfigProvider itself, so it is looked
                    // up only while it is still empty.
                    if (AccessConfigProvider.deviceGaid.isEmpty()) {
                        val gaid = AdvertisingIdProvider.getAdvertisingId()
                        // This sentinel marks a failed lookup. Skipping it leaves deviceGaid
                        // empty, so a later mode-0 run tries again.
                        if (gaid != "gaid_exception") {
                            AccessConfigProvider.deviceGaid = gaid
                        }
                    }
                } catch (e: Throwable) {
                    // Catching Throwable means Errors from the LBS or GAID lookup are logged here
                    // too, not only Exceptions.
                    AccessConfigProvider.log.logThrowable(5, "load lbs info or gaid failed", e)
                }
            }
            1 -> owner.loadUserAgent()
            // Load device display country
            else -> {
                try {
                    val config = owner
                    config.localeNames.update(
                        g4_2.x(),
                        Locale.getDefault(),
                    )
                } catch (e: Exception) {
                    AccessConfigProvider.log.logThrowable(5, "load device display country failed", e)
                }
            }
        }
    }
}
