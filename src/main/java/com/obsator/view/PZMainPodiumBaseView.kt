/*
 * Shared base for the podium cards: it inflates the layout a subclass names and binds one game to
 * icon, name, tag, boost area and button. bind reports an impression, then either sets up a
 * download button or creates a booster manager whose status listener is stored with it, so the
 * next bind can detach it. handleButtonClick chooses between f.B, a dialog about switching from
 * the game already being boosted, and AppLauncher.openPackage, following the same steps as the
 * list row. Cards share BoostTimer with the rest of the screen and remove timerListener from it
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
import app.booster.ui2.PZMainPodiumClickListener
import app.booster.ui2.AccelerateClickAction
import app.core.PZActivityManager
import app.log.VerificationLogger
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
 * Subclasses supply layout, rank and log tag; getLayoutId and getLogTag run during this
 * constructor, before any subclass field is set.
 */
abstract class PZMainPodiumBaseView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr) {

    companion object {
        /** The flag the click listeners read before calling into the view (a value they do not use). */
        const val defaultFlag = 0
        /** The same flag under the name PodiumViewFinder and PodiumClickListener read. */
        const val DEFAULT_INDEX = defaultFlag


        /**
         * Click event made of the fields from f.A plus position, package name (empty when null)
         * and "jump" or "download" depending on ready.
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
     * Manager and status listener from the last bind, set and cleared as a pair; both stay null
     * for uninstalled games.
     */
    var manager: SolteZoManager? = null
    /**
     * A function of status and record, passed to the manager's addListener and later to
     * removeListener.
     */
    var listener: ((BoosterStatus, GameRecord) -> Unit)? = null
    /**
     * Recorded before the install check, so download cards keep it too.
     */
    var currentPackageName: String? = null

    /**
     * Created while the base constructor runs, so getLogTag is called before the subclass is
     * initialised.
     */
    val logger = VerificationLogger(getLogTag())

    /**
     * Looked up on first access and cached; the first access is in init, after inflation.
     */
    val iconIv: ImageView by lazy { findViewById<ImageView>(R.id.icon) }
    val nameTv: TextView by lazy { findViewById<TextView>(R.id.app_name) }
    val typeTv: TextView by lazy { findViewById<TextView>(R.id.tag) }
    val boostOption: View by lazy { findViewById<View>(R.id.boost_area) }
    val boostAreaTv: TextView by lazy { findViewById<TextView>(R.id.boost_area_tv) }
    val button: TextView by lazy { findViewById<TextView>(R.id.button) }

    /**
     * Added to BoostTimer on every bind and every Boost click, and removed in
     * onDetachedFromWindow.
     */
    val timerListener = DurationListener(this, 2)

    abstract fun getLayoutId(): Int

    abstract fun getPositionId(): String

    abstract fun getLogTag(): String

    init {
        // Inflation has to come before iconIv is touched, because the lazy lookup caches whatever
        // findViewById finds the first time.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        // The icon listener is set once per view with the context, not on each bind.
        iconIv.setOnClickListener(ClickHandler(13, this, context))
    }

    fun setIcon(url: String?) {
        // A null or empty url loads nothing and keeps the current image; the three text setters
        // below keep the current text the same way.
        if (url != null && url.length > 0) {
            Glide.with(this).load(url).into(iconIv)
        }
    }

    fun setName(name: String?) {
        if (name != null && name.length > 0) {
            nameTv.text = name
        }
    }

    fun setType(type: String?) {
        if (type != null && type.length > 0) {
            typeTv.text = type
        }
    }

    fun setBoostArea(area: String?) {
        if (area != null && area.length > 0) {
            boostAreaTv.text = area
        }
    }

    /**
     * Sets the click listener of the boost area view, not of the button.
     */
    fun setBoostClick(listener: View.OnClickListener) {
        boostOption.setOnClickListener(listener)
    }

    /**
     * Rebinds a card to a game; the previous listener is removed from the previous manager before
     * both fields are cleared.
     */
    fun bind(packageName: String?, item: ServiceGameInfo, position: Int) {
        val prev = this.listener
        if (null != prev) {
            val manager = this.manager
            manager?.removeListener(prev)
        }
        this.listener = null
        this.manager = null
        currentPackageName = packageName
        // The timer listener is registered before the install check, so download cards register it
        // too.
        BoostTimer.addListener(timerListener)
        val context = context
        var installed = false
        // Installed when the package manager returns info; a null or empty name, or any exception
        // from the lookup, means not installed.
        if (context != null && packageName != null && packageName.isNotEmpty()) {
            val packageInfo: PackageInfo? = try {
                context.packageManager.getPackageInfo(packageName, 0)
            } catch (e: Throwable) {
                null
            }
            installed = packageInfo != null && packageInfo.versionCode >= Long.MIN_VALUE
        }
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
        // Uninstalled games get the download button and no manager.
        if (!installed) {
            button.setText(R.string.download)
            button.setBackgroundResource(R.drawable.pz_bg_theme_blue_gradient)
            button.setTextColor(
                resources.getColor(R.color.white))
            button.setOnClickListener(
                DownloadClickListener(this, packageName, position, 3)
            )
            return
        }
        val booster = BoosterSessions.createManager(item)
        this.manager = booster
        // Registered on the new manager and kept in listener for removal on the next bind.
        val statusListener = e0(item, this, booster, position, 6)
        this.listener = statusListener
        booster.addListener(statusListener)
    }

    /**
     * Idle Boost look, white text on the blue gradient, with the click listener flagged 1.
     */
    fun showBoostButton(
        boosterDecor: SolteZoManager,
        item: ServiceGameInfo,
        position: Int
    ) {
        button.setText(R.string.boost)
        button.setBackgroundResource(R.drawable.pz_bg_theme_blue_gradient)
        button.setTextColor(resources.getColor(R.color.white))
        button.setOnClickListener(
            PZMainPodiumClickListener(
                this,
                boosterDecor,
                item,
                position,
                1
            )
        )
    }

    /**
     * Handles a Boost click. Every return inside run exits the method, so openPackage runs only
     * for an empty name or an uninstalled game.
     */
    // The click listener (PZMainPodiumClickListener, Java) calls it under this name.
    @JvmName("onButtonClick")
    fun handleButtonClick(boosterDecor: SolteZoManager, item: ServiceGameInfo) {
        // Unlike the list row, a click here sends no report event.
        BoostTimer.addListener(timerListener)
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
                    // A running timer for another package means a session for a different game;
                    // otherwise the else branch handles this game.
                    if (BoostTimer.running && BoostTimer.pkgName != packageName) {
                        val pkg = BoostTimer.pkgName
                        // Find the manager of the game that is currently being boosted
                        for (manager in SolteZoManager.managers.toMap().values) {
                            val status = manager.statusHolder.status
                            // The first Connecting or Prepare manager for the timer's package in
                            // the toMap copy is taken.
                            if ((status is SolteZoStatus.Connecting || status is SolteZoStatus.Prepare) && manager.gameInfo.packageName == pkg) {
                                connectingDecor = manager
                                break
                            }
                        }
                        val decor = connectingDecor
                        // No match: f.B is called for this game with true, then the method
                        // returns.
                        if (decor == null) {
                            f.B(context, itemWithRecord, true)
                            return
                        } else {
                            val activity: Activity? = PZActivityManager.getTopActivity()
                            // With no top activity the click does nothing.
                            if (null == activity) {
                                return
                            }
                            val connectingName = decor.getGameLabel()
                            val targetName = itemWithRecord.gameName
                            // Plain notice if either name is empty, otherwise the notice with the
                            // current label first and the clicked name second.
                            val message = if (connectingName.isEmpty() || targetName.isEmpty()) {
                                activity.getString(BoosterR.string.change_connecting_game_notice_back)
                            } else {
                                String.format(
                                    activity.getString(BoosterR.string.change_connecting_game_notice),
                                    *arrayOf(connectingName, targetName)
                                )
                            }
                            // The dialog action holds the clicked game and the manager already in
                            // session.
                            a_2.p(
                                message,
                                activity,
                                AccelerateClickAction(
                                    activity,
                                    itemWithRecord,
                                    decor,
                                    3
                                ),
                                ComponentFactory(12)
                            )
                            return
                        }
                    } else {
                        // The flag is false only while this card's manager is Connecting.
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
    fun openAccelerateResult(status: BoosterStatus, gameInfo: ServiceGameInfo) {
        f.z(context, gameInfo, status !is SolteZoStatus.Connecting)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the shared timer from updating this detached card or keeping it reachable.
        BoostTimer.listeners.remove(timerListener)
    }
}
