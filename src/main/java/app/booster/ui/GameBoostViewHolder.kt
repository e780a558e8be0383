/*
 * Shows a game's boost status in a list row by placing a NormalGameBoostView inside the root view
 * and driving it from a per-game manager's status callbacks. bind casts the item, builds a new
 * view model, takes the single listener off the previous manager and adds it to a manager created
 * for the new game. refresh removes that subscription and release adds it again. Every callback
 * goes through onBoostStatusChanged, which drops statuses whose package key differs from the game
 * currently shown.
 */
package app.booster.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.v
import androidx.core.view.children
import app.booster2.BoosterSessions
import app.booster2.SolteZoManager
import app.item.ItemData
import app.log.VerificationLogger
import booster.BoosterStatus
import booster.GameInfoParser
import booster.GameRecord
import com.obsator.view.NormalGameBoostView

/**
 * 加速View。
 */
internal class GameBoostViewHolder(private val rootView: View) : BoostGameViewHolder(rootView) {
    private val logger: VerificationLogger = VerificationLogger("BoostGameViewHolderLog|SolteZoLog")

    lateinit var viewModel: BoostGameViewModel

    /**
     * Created with the root's context. The init block adds it to the root only when the root is a
     * ViewGroup; otherwise it stays detached and a warning is logged.
     */
    private val boostView: NormalGameBoostView = NormalGameBoostView(rootView.context)

    private var boostManager: SolteZoManager? = null

    /**
     * Stored once so that the same reference is handed to every addListener and removeListener
     * call, and a removal targets exactly what was added.
     */
    private val listener: (BoosterStatus, GameRecord) -> Unit = { status, game -> onBoostStatusChanged(status, game) }

    init {
        if (rootView is ViewGroup) {
            val find = rootView.children.any { it == boostView }
            if (!find) rootView.addView(boostView)
        } else {
            logger.logRaw(Log.WARN, "addAllView: SolteZo root view is not ViewGroup.")
        }

        logger.logRaw(Log.INFO, "initView, ${hashCode()} done.")
    }

    override fun bind(data: Any) {
        // Throws ClassCastException if the adapter passes anything other than ItemData.
        val itemData = data as ItemData
        // Unsubscribes from the previous game's manager before boostManager is replaced, so a
        // reused holder stops getting that manager's updates.
        boostManager?.removeListener(listener)

        // A fresh view model is built on each bind. onBoostStatusChanged reads serviceGameInfo
        // from it to filter callbacks.
        viewModel = BoostGameViewModel().apply {
            serviceGameInfo = itemData.data
            selectedPosition = itemData.truePosition
            logger.logRaw(Log.DEBUG, "bindData, success. game: ${itemData.data.packageName}, position: ${selectedPosition}, region: ${itemData.data.currentServer?.display ?: "空"}")
        }

        // 校验游戏信息是否合法
        if (!viewModel.serviceGameInfo?.packageName.isNullOrEmpty()) {
            // Only a non-empty package name gets a manager. With a null or empty name,
            // boostManager keeps the previous, already unsubscribed manager and viewModel.state is
            // left unset.
            boostManager = BoosterSessions.createManager(viewModel.serviceGameInfo!!)

            viewModel.state = boostManager!!
            val result = boostManager!!.addListener(listener)
            logger.logRaw(Log.DEBUG, "obsView bindListener, game: ${viewModel.serviceGameInfo?.packageName}, status: ${boostManager?.statusHolder?.status?.string()}, position: ${itemData.truePosition}, region: ${viewModel.serviceGameInfo?.currentServer?.display ?: "空"}, manager: ${boostManager?.describeKey()} ,Listener add result: $result")
        } else {
            logger.logRaw(Log.WARN, "refresh, checkGameInfoLegal fail.")
        }
    }

    override fun release() {
        logger.logRaw(Log.INFO, "onViewAttachedToWindow, ")
        // Re-adds the listener to whatever manager the last bind left in boostManager, and adds
        // nothing if none was created. It must follow at least one bind, because the log line
        // reads the lateinit viewModel.
        val result = boostManager?.addListener(listener)
        logger.logRaw(Log.INFO, "onViewAttachedToWindow, game: ${viewModel.serviceGameInfo?.packageName}, manager: ${boostManager?.describeKey()} add result: ${result}")
    }

    override fun refresh() {
        // Like release, this needs a prior bind because it reads viewModel for logging. With no
        // manager the result is null.
        val result = boostManager?.removeListener(listener)
        logger.logRaw(Log.INFO, "onViewDetachedFromWindow, game: ${viewModel.serviceGameInfo?.packageName}, manager: ${boostManager?.describeKey()} remove result: $result")
    }

    /**
     * The bound manager's status listener: a status of the game this holder shows (same package
     * key) updates the boost view; callbacks for another game, e.g. after the holder was reused,
     * are ignored.
     */
    private fun onBoostStatusChanged(status: BoosterStatus, game: GameRecord) {
        val shown = viewModel.serviceGameInfo ?: return
        if (GameInfoParser.packageKeyOf(shown) != game.packageKey) return
        logger.logRaw(Log.DEBUG, "obsView updateView, game: ${shown.packageName}, status: ${status.string()}, position: ${viewModel.selectedPosition}")
        boostView.updateState(viewModel, status)
    }

    companion object {
        const val viewType: Int = 0
    }
}
