/*
 * Binds one game item to a boost-status view and keeps that view in step with the game's session
 * manager. refresh builds a new view model, unsubscribes from any previous manager, gets a manager
 * for the game and subscribes statusChangeListener; attach and detach add and remove that same
 * listener. Each status callback copies the reported server into the view model, then needUpdate
 * compares it with the last drawn game, server and status so that only changes reach
 * boostView.updateState. The three "lately" fields hold that last drawn state. refresh must run
 * before attach, detach or any callback, since they all read viewModel.
 */
package com.obsator.page.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.booster2.BoosterSessions
import app.booster2.SolteZoManager
import app.log.Logger2
import app.serviceinfo.BoosterStatus
import serviceinfo.describeRegion
import serviceinfo.getZoneName
import com.obsator.booster.SolteZoStatus
import com.obsator.booster.ServiceGameInfo
import com.obsator.view.NormalGameBoostView
import app.item.ItemData
import app.booster.ui.BoostGameViewModel as GameBoostViewModel
import booster.GameRecord

class BoostGameViewHolder(val rootView: View) :
    BaseViewHolder<ItemData>(rootView) {

    /**
     * Created once per holder and placed into rootView by initView during construction.
     */
    private val boostView = NormalGameBoostView(rootView.context)

    /**
     * Replaced on every refresh; stays null when the bound item has an empty package name.
     */
    var solteZoManager: SolteZoManager? = null
        private set
    /**
     * Reading this before the first refresh throws, so every path that uses it relies on refresh
     * having run.
     */
    lateinit var viewModel: GameBoostViewModel
        private set

    private val logger: logging.Logger2 = Logger2("BoostGameViewHolderLog|SolteZoLog")

    /**
     * Starts as Idle with an empty package and a null server key, so the first callback for any
     * game with a non-empty package name always redraws.
     */
    private var latelyStatus: BoosterStatus = SolteZoStatus.Idle
    private var latelyHoldGame: String = ""
    private var latelyCurrentServerKey: String? = null
    init {
        initView()
    }

    /**
     * Each callback copies the manager's current server into viewModel.gameInfo before deciding whether
     * to redraw.
     */
    private val statusChangeListener = { status: BoosterStatus, info: GameRecord ->
        logger.log(3,
            "${this.hashCode()} " +
                    "viewHolder change, " +
                    "viewModel game: ${viewModel.gameInfo?.packageName}, " +
                    "postion: ${viewModel.position}, " +
                    "callback game: ${info.packageName}, " +
                    "status: ${status.string()}")
        viewModel.gameInfo?.currentServer = info.currentServer
        updateStatusView(status, viewModel.gameInfo)
    }

    private fun updateStatusView(status: BoosterStatus, info: ServiceGameInfo?) {
        if (info == null) {
            logger.log(4, "updateStatusView, game info is null.")
            return
        }
        if (!needUpdate(status, info)) {
            logger.log(3, "updateStatusView, ignore.")
            return
        }
        logger.log(4,
            "obsView updateView ${info.describeRegion()}, ${status.string()}")
        // Recorded only after the decision, so the next comparison is against what was actually
        // drawn.
        latelyHoldGame = info.packageName
        latelyStatus = status
        latelyCurrentServerKey = info.currentServer.getZoneName()
        boostView.updateState(this.viewModel, status)
    }

    /**
     * Returns true when the package or zone name differs, or when the status subclass changes. For
     * the same subclass only Prepare and Connecting compare details. For example, Prepare with
     * progress 40 followed by Prepare with progress 40 returns false, while progress 55 returns
     * true.
     */
    private fun needUpdate(status: BoosterStatus, info: ServiceGameInfo) : Boolean {
        // 是否同一个游戏
        if (latelyHoldGame == info.packageName) {
            // 区服是否改变
            val currentServer = info.currentServer.getZoneName()
            if (latelyCurrentServerKey != currentServer) {
                logger.log(3, "needUpdate, currentServer changed: $latelyCurrentServerKey -> $currentServer")
                return true
            }

            // 状态类型相同，比较细节
            if (latelyStatus::class.java == status::class.java) {
                if (latelyStatus is SolteZoStatus.Prepare && status is SolteZoStatus.Prepare) {
                    val prepareCurr = latelyStatus as SolteZoStatus.Prepare
                    val prepareNext = status
                    // 状态变化，准备启动进度有变化
                    if (prepareCurr.progress != prepareNext.progress) {
                        return true
                    }
                } else if (latelyStatus is SolteZoStatus.Connecting && status is SolteZoStatus.Connecting) {
                    val prepareCurr = latelyStatus as SolteZoStatus.Connecting
                    val prepareNext = status
                    // 状态变化，加速时间有变化
                    if (prepareCurr.delayTime != prepareNext.delayTime) {
                        return true
                    }
                    // 状态变化，增量有变化
                    if ((latelyStatus as SolteZoStatus.Connecting).increment != prepareNext.increment) {
                        return true
                    }
                }
                // Any other same-class pair, such as two Idle statuses, is treated as unchanged.
                return false
            }
        }
        return true
    }

    private fun updateViewWhenFirst() {
        val result = solteZoManager?.addListener(statusChangeListener)
        logger.log(4, "onViewAttachedToWindow, " +
                "game: ${viewModel.gameInfo?.packageName}, " +
                "manager: ${solteZoManager?.describeKey()} " +
                "add result: $result")
    }


    private fun addAllView(rootView: View) {
        if (rootView !is ViewGroup) {
            logger.log(
                5,
                "addAllView: SolteZo root view is not ViewGroup."
            )
            return
        }
        // Checks only direct children, so a second initView call does not add boostView twice.
        if (!rootView.children.contains(boostView)) {
            rootView.addView(boostView)
        }
    }

    fun initView() {
        addAllView(rootView)
        logger.log(4, "initView, " +
                "${this.hashCode()}" +
                " done.")
    }



    /**
     * Re-subscribes on attach; this pairs with the removal in onViewDetachedFromWindow.
     */
    override fun onViewAttachedToWindow() {
        logger.log(4, "onViewAttachedToWindow, ")
        updateViewWhenFirst()
    }

    override fun onViewDetachedFromWindow() {
        val result = solteZoManager?.removeListener(statusChangeListener)
        logger.log(4, "onViewDetachedFromWindow, " +
                "game: ${viewModel.gameInfo?.packageName}, " +
                "manager: ${solteZoManager?.describeKey()} " +
                "remove result: $result")
    }


    override fun refresh(game: ItemData) {
        // A fresh view model per bind keeps gameInfo and position from the previous item out of
        // this one.
        viewModel = GameBoostViewModel()
        val gameInfo = game.data
        val position = game.truePosition
        viewModel.gameInfo = gameInfo
        viewModel.position = position
        val gamePkg = gameInfo.packageName
        // "空" is used only in the log when the item has no current server.
        val regionDisplay = gameInfo.currentServer?.display ?: "空"
        viewModel.logger.log(3,
            "bindData, " +
                    "success. " +
                    "game: $gamePkg, " +
                    "position: $position, " +
                    "region: $regionDisplay")
        val currentInfo = viewModel.gameInfo
        // Unsubscribes from the old manager first, so the previous game's callbacks no longer
        // drive this view.
        solteZoManager?.removeListener(statusChangeListener)
        solteZoManager = null
        // An empty package name skips manager lookup. In that case solteZoManager stays
        // null until a later bind sets it.
        if (currentInfo != null && currentInfo.packageName.isNotEmpty()) {
            // currentInfo is viewModel.gameInfo, which the condition above has just checked is not
            // null.
            solteZoManager = BoosterSessions.createManager(viewModel.gameInfo!!)
            viewModel.solteZoManager = solteZoManager!!

            val key = viewModel.gameInfo?.currentServer?.name
            // Seeds the server key from the server's name, so the next callback compares its zone
            // name against this value.
            latelyCurrentServerKey = key
            // 訂閱狀態變化
            val listenerResult = solteZoManager!!.addListener(statusChangeListener)
            logger.log(3,
                "obsView bindListener, " +
                        "game: ${viewModel.gameInfo?.packageName}, " +
                        "status: ${solteZoManager?.statusHolder?.status?.string()}, " +
                        "position: $position, " +
                        "region: ${viewModel.gameInfo?.currentServer?.display ?: "空"}, " +
                        "manager: ${solteZoManager?.describeKey()}" +
                        " ,Listener add result: $listenerResult")
        } else {
            logger.log(5, "refresh, checkGameInfoLegal fail.")
        }
    }
}
