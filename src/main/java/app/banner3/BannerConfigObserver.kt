package app.banner3

import com.obsator.swtich.SwitchListener
import java.util.AbstractMap

internal class BannerConfigObserver(private val owner: BannerAdManager) : SwitchListener {
    /**
     * Asks the owning [BannerAdManager] to re-evaluate the banner state.
     */
    override fun onConfigChanged(it: AbstractMap<String?, *>) {
        // The channel is conflated, so trySend never suspends and a burst of config changes
        // collapses into one round.
        owner.refreshChannel.trySend("rainbow_fetch_done")
    }
}
