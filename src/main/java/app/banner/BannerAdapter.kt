/*
 * Shows a list of BannerItem as full-size image pages in a RecyclerView, wrapping positions so
 * that two or more banners repeat without end. Binding maps each position onto a banner index,
 * reports an impression the first time a banner id is bound, loads the image only when
 * errorHandler is set, and attaches an ItemClickListener of kind 0 to banners that have a link.
 */
package app.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.f1_2
import androidx.recyclerview.widget.RecyclerView
import app.bridge.DelegateHolder
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter
import com.jalravia.network.json.BannerItem
import com.bumptech.glide.Glide
import com.obsator.R
import com.obsator.page.view.BannerView

class BannerAdapter(val context: Context,
                    val banners: ArrayList<BannerItem>,
                    val page: BannerSource) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When this is null, images are never loaded; on a load failure its delegate is cast to
     * BannerView to reach a logger.
     */
    var errorHandler: DelegateHolder? = null
    /**
     * Its entries hold the banner ids already reported, for as long as this adapter lives.
     */
    val impressionTracker = PathMatrixList(0)

    // More than one banner scrolls endlessly.
    private val itemCount = if (banners.size > 1) Int.MAX_VALUE else banners.size

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageView = (holder as BannerViewHolder).imageView
        if (banners.isEmpty()) {
            return
        }
        // With 3 banners, position 7 gives index 1; the empty check above keeps the modulo from
        // dividing by zero.
        val normalizedIndex = position % banners.size
        val banner = banners[normalizedIndex]
        val bannerId = banners[normalizedIndex].bannerId.toString()
        // Each banner's impression is reported only once.
        val reportedIds = impressionTracker.entries
        if (!reportedIds.contains(bannerId)) {
            reportedIds.add(bannerId)
            val map = com.bumptech.glide.f.A("", DialogTags.card, EventAction.imp, page, "banner/card")
            map.put("banner_id", bannerId)
            ObsaTorReporter.report("dt_imp/banner/card", map)
        }
        val handler = errorHandler
        if (handler != null) {
            val url = banner.imgUrl
            runCatching {
                Glide.with(imageView.context)
                        .load(url)
                        .placeholder(R.drawable.obsator_placeholder)
                        .into(imageView)
            }.onFailure {
                f1_2.v("loadImage, reason: ", it.message, (handler.delegate as BannerView).logger, 4)
            }
        }
        if (banners[normalizedIndex].link.isEmpty()) {
            // A banner without a link takes the click and does nothing.
            imageView.setOnClickListener {}
        } else {
            // The wrapped index is passed, so the listener can index banners directly.
            imageView.setOnClickListener(ItemClickListener(this, normalizedIndex, 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each page is a bare ImageView that fills the pager and is stretched to fit.
        val view: ImageView = ImageView(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.scaleType = ImageView.ScaleType.FIT_XY
        return BannerViewHolder(view)
    }

    /** One banner page: the image view alone (as com.obsator.page.view.BannerAdapter's holder). */
    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
