/*
 * Binds one game row of the main list and handles its button. updateData fills icon, name and tag,
 * reports an impression, then either sets up a download button or creates a booster manager and
 * registers a status listener on it, keeping both so the next bind can detach them. bindItem takes
 * a status and record and switches the row between a connecting display (delay, increase and
 * elapsed time) and a plain Boost button. handleButtonClick chooses between f.B, a dialog about
 * switching away from the game already being boosted, and AppLauncher.openPackage. Rows share
 * state through BoostTimer and SolteZoManager.managers, and each row removes its timer listener
 * when detached.
 */
package com.obsator.view

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.a_2
import androidx.compose.foundation.lazy.layout.e0
import androidx.constraintlayout.widget.ConstraintLayout
import app.boost2.BoostTimer
import booster.GameInfoParser
import booster.BoosterStatus
import booster.GameRecord
import app.click.DurationListener
import app.dialog.ClickHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.f
import com.obsator.R
import com.obsator.booster.SolteZoStatus
import com.obsator.booster.ServiceGameInfo
import app.item.ComponentFactory
import download.DownloadClickListener
import app.booster.ui2.PZMainNormalItemClickListener
import app.booster.ui2.AccelerateClickAction
import app.core.PZActivityManager
import app.booster2.BoosterSessions
import app.booster2.SolteZoManager
import app.credentials.AppLauncher
import app.report.EventAction
import app.report.ObsaTorReporter
import app.report.DialogTags
import app.report.BannerSource
import util.GameInfoUtils
import com.obsator.booster.R as BoosterR

/**
 * Inflates its own layout in init, so the (Context, AttributeSet) constructor is enough to build
 * it from XML or code.
 */
class PZMainNormalItemView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr) {

    companion object {
        /** The flag the click listeners read before calling into the view (a value they do not use). */
        const val defaultFlag = 0
        /** The same flag under the name ViewFinder and GameItemClickListener read. */
        const val NONE = defaultFlag


        @JvmStatic
        fun bindItem(
            info: ServiceGameInfo,
            view: PZMainNormalItemView,
            manager: SolteZoManager,
            position: Int,
            boosterStatus: BoosterStatus,
            gameRecord: GameRecord
        ) {
            val packageName = gameRecord.packageName
            // Merges the record into the game info; item feeds the click listener and the package
            // check for the elapsed time.
            val item = GameInfoUtils.withRecord(info, gameRecord)
            if (boosterStatus is SolteZoStatus.Connecting) {
                // Zone of the record's current server; together with the package it identifies the
                // timed session.
                val zoneName = GameInfoParser.getZoneName(gameRecord.currentServer)
                val pkgName: String? = BoostTimer.pkgName
                val regionId: String? = BoostTimer.regionId
                // Restart the timer when it is not running for this game and zone
                if (!BoostTimer.running || pkgName != packageName
                    || regionId != zoneName
                ) {
                    // Example: the timer runs for package A in zone X and the record says A in
                    // zone Y, so it restarts for A and Y; A in X leaves it running.
                    BoostTimer.start(packageName, zoneName)
                }
                val status = item.currentServer.name
                view.boostAreaView.visibility = View.VISIBLE
                val delay = boosterStatus.delayTime
                val increase = boosterStatus.increment
                // Delay 42 and increment 30 show as "42ms" and "30%".
                view.boostSpeedTvView.text = "" + delay + "ms"
                view.boostIncreaseTvView.text = "" + increase + "%"
                BoostTimer.addListener(view.boostListener)
                view.buttonView.setBackgroundResource(R.drawable.pz_bg_boost_button_connecting)
                view.buttonView.setTextColor(view.resources.getColor(R.color.main_color))
                // Elapsed time replaces the button text only when the timer belongs to this item's
                // package; otherwise the button keeps its previous text.
                if (BoostTimer.running && BoostTimer.pkgName == item.packageName) {
                    val elapsed = BoostTimer.getElapsedSeconds()
                    view.buttonView.text = BoostTimer.formatElapsed(elapsed)
                }
                // Connecting rows get the click listener with flag 0, while showBoostButton passes
                // 1.
                view.buttonView.setOnClickListener(
                    PZMainNormalItemClickListener(
                        view,
                        manager,
                        item,
                        position,
                        0
                    )
                )
            } else {
                // Prepare and every other status hide the boost area and show the plain Boost
                // button in the same way.
                if (boosterStatus is SolteZoStatus.Prepare) {
                    view.boostAreaView.visibility = View.GONE
                    view.showBoostButton(manager, item, position)
                    boosterStatus.progress
                } else {
                    view.boostAreaView.visibility = View.GONE
                    view.showBoostButton(manager, item, position)
                }
            }
        }

        /**
         * Companion code may read the private buttonView, so this accessor is how outside callers
         * reach the button.
         */
        @JvmStatic
        fun buttonOf(item: PZMainNormalItemView): TextView {
            return item.buttonView
        }

        /**
         * Click event made of the fields from f.A plus position, package name (empty when null)
         * and button_state, "jump" when ready and "download" otherwise.
         */
        @JvmStatic
        fun reportRecommendClick(position: Int, packageName: String?, ready: Boolean) {
            ObsaTorReporter.report(
                "dt_clck/recommend/button",
                f.A(
                    "recommend",
                    DialogTags.button,
                    EventAction.click,
                    BannerSource.recommend,
                    "",
                ) + mapOf(
                    "position" to position.toString(),
                    "package_name" to (packageName ?: ""),
                    "button_state" to if (ready) "jump" else "download"
                )
            )
        }
    }

    /**
     * Manager and status listener from the last updateData, set and cleared as a pair so the next
     * bind removes the listener from the manager it was added to; both stay null for games that
     * are not installed.
     */
    var booster: SolteZoManager? = null
    var lazyItem: e0? = null
    /**
     * Set before the install check, so download rows record their package too.
     */
    var currentPackageName: String? = null

    /**
     * Each view is looked up on first access, after init has inflated the layout, and the result
     * is cached.
     */
    private val numTvView: TextView by lazy { findViewById<TextView>(R.id.pos_tag) }
    private val iconIvView: ImageView by lazy { findViewById<ImageView>(R.id.icon) }
    private val gameNameTvView: TextView by lazy { findViewById<TextView>(R.id.app_name) }
    private val gameTypeTvView: TextView by lazy { findViewById<TextView>(R.id.tag) }
    private val buttonView: TextView by lazy { findViewById<TextView>(R.id.button) }
    private val boostAreaView: View by lazy { findViewById<View>(R.id.boost_area) }
    private val boostGrayAreaView: View by lazy { findViewById<View>(R.id.boost_gradient_area) }
    private val boostSpeedTvView: TextView by lazy { findViewById<TextView>(R.id.boost_speed) }
    private val boostIncreaseTvView: TextView by lazy { findViewById<TextView>(R.id.boost_increase) }
    private val boostAreaTvView: TextView by lazy { findViewById<TextView>(R.id.boost_area_tv) }

    /**
     * Registered with BoostTimer by bindItem, updateData and handleButtonClick, and removed again
     * in onDetachedFromWindow.
     */
    private val boostListener = DurationListener(this, 1)

    init {
        // Attaches the layout to this view; the lazy view lookups depend on it.
        LayoutInflater.from(context).inflate(R.layout.pz_layout_games_normal_item, this, true)
    }

    private fun setBoostArea(area: String) {
        boostAreaTvView.text = area
    }

    /**
     * Can rebind a recycled row: the previous game's listener is detached before the new game is
     * shown.
     */
    fun updateData(position: Int, item: ServiceGameInfo) {
        val gameTag = item.gameTag
        val gameName = item.gameName
        val current = lazyItem
        // The listener must be removed before the fields are cleared; clearing first would leave
        // it attached to the old manager.
        if (null != current) {
            val booster = booster
            booster?.removeListener(current)
        }
        lazyItem = null
        booster = null
        if (position > 0) {
            // Positive positions show a one-based rank, e.g. position 3 shows "4".
            numTvView.text = (position + 1).toString()
        }
        Glide.with(iconIvView).load(item.gameIcon).into(iconIvView)
        // An empty name or tag leaves the view's current text.
        if (gameName.isNotEmpty()) {
            gameNameTvView.text = gameName
        }
        if (gameTag.isNotEmpty()) {
            gameTypeTvView.text = gameTag
        }
        val packageName = item.packageName
        currentPackageName = packageName
        // The icon click keeps the package name captured at bind time.
        iconIvView.setOnClickListener(ClickHandler(12, this, packageName))
        var installed = false
        // The game counts as installed when the package manager returns info for it; a null or
        // empty name, or any exception from the lookup, counts as not installed.
        if (null != context && packageName != null && packageName.isNotEmpty()) {
            val packageInfo: PackageInfo? = try {
                context.getPackageManager().getPackageInfo(packageName, 0)
            } catch (e: Throwable) {
                null
            }
            installed = packageInfo != null && packageInfo.versionCode >= Long.MIN_VALUE
        }
        // Impression event with the same fields as the click event, button_state following the
        // install check.
        ObsaTorReporter.report(
            "dt_imp/recommend/button",
            f.A(
                "recommend",
                DialogTags.button,
                EventAction.imp,
                BannerSource.recommend,
                "",
            ) + mapOf(
                "position" to position.toString(),
                "package_name" to (packageName ?: ""),
                "button_state" to if (installed) "jump" else "download"
            )
        )
        // Uninstalled games get the download button and return before any manager is created,
        // leaving booster and lazyItem null.
        if (!installed) {
            buttonView.setText(R.string.download)
            buttonView.setBackgroundResource(R.drawable.pz_bg_theme_blue_gradient)
            buttonView.setTextColor(resources.getColor(R.color.white))
            buttonView.setOnClickListener(
                DownloadClickListener(this, packageName, position, 2)
            )
            return
        }
        // For installed games the button is left as it is here; updateData sets its look only in
        // the download case.
        BoostTimer.addListener(boostListener)
        val decor = BoosterSessions.createManager(item)
        booster = decor
        // Built from the item, this row, the manager and the position, then added as the manager's
        // listener and kept in lazyItem for removal on the next bind.
        val t = e0(item, this, decor, position, 5)
        lazyItem = t
        decor.addListener(t)
    }

    /**
     * Resets the button to the idle Boost look, white text on the blue gradient, with the click
     * listener flagged 1.
     */
    fun showBoostButton(
        boosterDecor: SolteZoManager,
        item: ServiceGameInfo,
        position: Int
    ) {
        buttonView.setText(R.string.boost)
        buttonView.setTextColor(resources.getColor(R.color.white))
        buttonView.setBackgroundResource(R.drawable.pz_bg_theme_blue_gradient)
        buttonView.setOnClickListener(
            PZMainNormalItemClickListener(
                this,
                boosterDecor,
                item,
                position,
                1
            )
        )
    }

    /**
     * Handles a Boost click. Every return inside run exits this method, so openPackage is reached
     * only for a null or empty name or a game that is not installed.
     */
    // The click listener (PZMainNormalItemClickListener, Java) calls it under this name.
    @JvmName("onButtonClick")
    fun handleButtonClick(
        boosterDecor: SolteZoManager,
        item: ServiceGameInfo,
        position: Int
    ) {
        // Every click is reported as "jump", whatever the install state.
        reportRecommendClick(position, item.packageName, true)
        BoostTimer.addListener(boostListener)
        // Merges boosterDecor.gameInfo into item; the checks below use the merged package name and
        // game name.
        val itemWithRecord = GameInfoUtils.withRecord(item, boosterDecor.gameInfo)
        val packageName = itemWithRecord.packageName
        val context = context
        run {
            if (null != context && packageName != null && !packageName.isEmpty()) {
                val packageInfo: PackageInfo? = try {
                    context.packageManager.getPackageInfo(packageName, 0)
                } catch (e: Throwable) {
                    null
                }
                if (packageInfo != null && packageInfo.versionCode >= Long.MIN_VALUE) {
                    var connectingDecor: SolteZoManager? = null
                    // A running timer for another package means a different game is in session; a
                    // timer for this package, or no running timer, goes to the else branch.
                    if (BoostTimer.running && BoostTimer.pkgName != packageName) {
                        val pkg = BoostTimer.pkgName
                        // Find the manager of the game that is currently being boosted
                        for (manager in SolteZoManager.managers.toMap().values) {
                            val status = manager.statusHolder.status
                            // Only Connecting or Prepare managers of the timer's package match;
                            // the loop reads the copy made by toMap and stops at the first match.
                            if ((status is SolteZoStatus.Connecting || status is SolteZoStatus.Prepare) && manager.gameInfo.packageName == pkg) {
                                connectingDecor = manager
                                break
                            }
                        }
                        val decor = connectingDecor
                        // No matching manager: f.B is called for this game with true and the
                        // method ends.
                        if (decor == null) {
                            f.B(context, itemWithRecord, true)
                            return
                        } else {
                            val activity: Activity? = PZActivityManager.getTopActivity()
                            // Without a top activity the click does nothing.
                            if (null == activity) {
                                return
                            }
                            val connectingName = decor.getGameLabel()
                            val targetName = itemWithRecord.gameName
                            // Falls back to the plain notice when either name is empty; otherwise
                            // the notice is formatted with the current game's label first and the
                            // clicked game's name second.
                            val message = if (connectingName.isEmpty() || targetName.isEmpty()) {
                                activity.getString(BoosterR.string.change_connecting_game_notice_back)
                            } else {
                                String.format(
                                    activity.getString(BoosterR.string.change_connecting_game_notice),
                                    *arrayOf(connectingName, targetName)
                                )
                            }
                            // a_2.p gets the message, the activity, an AccelerateClickAction
                            // holding the clicked game and the manager already in session, and a
                            // ComponentFactory.
                            a_2.p(
                                message,
                                activity,
                                AccelerateClickAction(
                                    activity,
                                    itemWithRecord,
                                    decor,
                                    2
                                ),
                                ComponentFactory(11)
                            )
                            return
                        }
                    } else {
                        // Same game or no running timer: the flag is false only while this row's
                        // manager is Connecting.
                        f.B(
                            context,
                            itemWithRecord,
                            boosterDecor.statusHolder.status !is SolteZoStatus.Connecting,
                        )
                        return
                    }
                }
            }
            AppLauncher.openPackage(context, packageName)
            return
        }
    }

    /**
     * Opens the boost result page for gameInfo once another game's boost was closed for it. Only a
     * Connecting status passes false to the page, every other status true.
     */
    fun openResultPage(status: BoosterStatus, gameInfo: ServiceGameInfo) {
        f.z(context, gameInfo, status !is SolteZoStatus.Connecting)
    }

    /**
     * Removes the row's listener from the shared timer, so a detached row is no longer updated or
     * kept reachable through it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BoostTimer.listeners.remove(boostListener)
    }
}
