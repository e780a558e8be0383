/*
 * Supplies the search results list: one row per found game, then at most one footer row, which is
 * a spinner while loading or an end footer once endReached is set. Game rows get their icon, name,
 * tag and a boost button whose state comes from whether the game's package is installed, and each
 * bound row registers a GameBoostCallback with BoostTimer. That listener is removed whenever the
 * holder is bound again or recycled, so each holder keeps one listener for the game it currently
 * shows.
 */
package app.search

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.boost2.BoostTimer
import app.booster2.BoosterSessions
import app.click.BoostState
import app.booster.ui2.StateItem
import com.dalbemex.sysavik.BaseActivity
import com.bumptech.glide.Glide
import com.obsator.R
import com.obsator.booster.SolteZoStatus
import com.obsator.booster.ServiceGameInfo
import app.dialog.ClickHandler
import app.dispatch4.ClickDispatcher
import display.Dimensions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.searchresult.SearchBoostCallback

class SearchResultAdapter(
    val activity: BaseActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only when a game row holder is created, so changing it does not reach holders that
     * already exist.
     */
    var keyword = ""
    val items = mutableListOf<ServiceGameInfo>()
    var loading = false
        // Named apart from setLoading(Boolean), which notifies the footer row; SearchActivity assigns it directly.
        @JvmName("assignLoading") set
    /**
     * Once set, the end footer row is counted in every state and wins over the spinner.
     */
    var endReached = false

    fun setLoading(isLoading: Boolean) {
        // Equal values change nothing; when endReached is set the footer row already exists, so
        // only the flag changes. E.g. with 10 items, turning loading on inserts the spinner at
        // position 10 and turning it off removes position 10.
        if (isLoading == loading) return
        this.loading = isLoading
        if (endReached) return
        if (this.loading)
            notifyItemInserted(items.size)
        else
            notifyItemRemoved(items.size)
    }

    override fun getItemCount(): Int {
        // One extra row for the footer: 10 items while loading gives 11.
        return items.size + if (loading || endReached) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Types: 0 is a game row, 1 the spinner and 2 the end footer.
        if (position < items.size)
            return 0
        else {
            if (endReached)
                return 2
            else
                return 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameItemViewHolder -> {
                // Returns without binding if the position has no game in the list.
                val gameInfo = items.getOrNull(position) ?: return
                val request = Glide.with(holder.getIconView())
                    .load(gameInfo.gameIcon)
                // 12 dp converted to pixels for the icon's rounded corners.
                val radius = Dimensions.dpToPx(holder.getIconView().context, 12)
                request
                    .apply(RequestOptions().transform(RoundedCorners(radius)))
                    .into(holder.getIconView())
                holder.getIconView().setOnClickListener(ClickHandler(14, holder, gameInfo))

                holder.nameView.setText(gameInfo.gameName)
                holder.detailView.setText(gameInfo.gameTag)

                val button = holder.boostButton
                button.gameInfo = gameInfo
                button.statusHandler = BoosterSessions.createManager(gameInfo)
                val packageName = gameInfo.packageName
                // A null package name clears the button's label (its package name).
                button.label = packageName ?: ""
                val context: Context? = button.context
                val buttonPackage = button.label
                var installed = false
                // Same installed check as GameBoostCallback: a missing context, empty label or
                // failed lookup leaves installed false.
                if (context != null && !buttonPackage.isNullOrEmpty()) {
                    val info: PackageInfo? = try {
                        context.packageManager.getPackageInfo(buttonPackage, 0)
                    } catch (e: Throwable) {
                        null
                    }
                    // any installed version counts
                    installed = info != null && info.versionCode >= Long.MIN_VALUE
                }
                if (installed) {
                    // keep the connecting state shown while a boost is being set up
                    if (button.statusHandler?.statusHolder?.status !is SolteZoStatus.Connecting) {
                        button.setState(StateItem(BoostState.BOOST))
                    }
                } else {
                    button.setState(StateItem(BoostState.DOWNLOAD))
                }
                holder.boostButton.observeState(holder.activity)
                holder.boostButton.setOnClickListener(SearchBoostCallback(false, gameInfo, holder))
                // One boost-time listener per row: the one of the game this holder showed before goes first.
                BoostTimer.listeners.removeAll { it is GameBoostCallback && it.holder === holder }
                // The new listener updates this holder's button on each BoostTimer tick.
                BoostTimer.addListener(GameBoostCallback(gameInfo, holder))
            }
            is EmptyViewHolder -> {

            }
            is SearchResultViewHolder -> {
                (holder.views.value as android.view.View).setOnClickListener(ClickDispatcher(activity, 25))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                // attachToRoot is false because the RecyclerView attaches the row itself.
                val view =
                    inflater.inflate(R.layout.pz_activity_search_result_item, parent, false)
                GameItemViewHolder(activity, view, keyword)
            }
            1 -> {
                val progressBar = ProgressBar(parent.context)
                progressBar.indeterminateDrawable.setTint(Color.parseColor("#0678F9"))
                progressBar.isIndeterminate = true
                // 48 dp in pixels, e.g. 96 px at density 2.0.
                val size = (48 * parent.resources.displayMetrics.density).toInt()
                val param = FrameLayout.LayoutParams(size, size)
                param.gravity = Gravity.CENTER
                val container = FrameLayout(parent.context)
                container.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // This padding is in raw pixels, not dp.
                container.setPadding(16, 16, 16, 16)
                container.addView(progressBar, param)
                EmptyViewHolder(container)
            }
            else ->
                SearchResultViewHolder(
                    inflater.inflate(
                        R.layout.pz_layout_search_end_footer,
                        parent,
                        false
                    )
                )
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // A recycled row shows no game until it is bound again, so its boost-time listener goes.
        BoostTimer.listeners.removeAll { it is GameBoostCallback && it.holder === holder }
    }
}
