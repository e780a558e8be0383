package app.booster.task2

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.report.BannerSource
import com.jalravia.network.json.BannerItem
import com.obsator.page.booster.BoosterFragment
import com.obsator.page.view.BannerView
import kotlinx.coroutines.flow.FlowCollector

/**
 * The booster page's banner list collector (bannerDisplayCoroutine, kind 4 of the program's merged
 * app.banner2.BannerCollector, whose other kinds are compose internals): each list received puts
 * the banner view into its container when there are banners and takes it out when there are none.
 */
class BannerCollector(
    private val fragment: BoosterFragment,
    private val bannerView: BannerView,
    private val container: FrameLayout?,
    private val bannerArea: FrameLayout,
    private val kind: Int,
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        when (kind) {
            4 -> {
                // A null container throws here, whatever the list holds.
                val box = container as FrameLayout
                val logger = fragment.logger
                logger.logRaw(Log.INFO, "onCreateView, \u63a5\u6536\u5230 banners: ${value.size}")
                // The view is added only when it has no parent, because adding a view that already
                // has a parent throws.
                if (value.isNotEmpty() && bannerView.parent == null) {
                    box.addView(bannerView)
                } else if (value.isEmpty()) {
                    box.removeView(bannerView)
                }
                if (value.isEmpty()) {
                    logger.logRaw(Log.INFO, "setupBanner, items size is empty.")
                    bannerView.visibility = View.GONE
                } else {
                    bannerView.visibility = View.VISIBLE
                    bannerView.setAutoScrollDelay(4000L)
                    @Suppress("UNCHECKED_CAST")
                    bannerView.setBannerItems(value as List<BannerItem>, BannerSource.booster)
                }
                bannerArea.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
            }
            else -> throw IllegalArgumentException("BannerCollector kind $kind")
        }
    }
}
