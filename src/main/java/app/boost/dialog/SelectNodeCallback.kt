/*
 * A two-argument callback for the node-selection dialog, where type picks the behavior: type 0
 * merges a session into the dialog's game info, and any other type handles a tap on a node row. A
 * tap on the selected row only closes the dialog, and on the accelerate result page a switch needs
 * a logged-in user. Elsewhere, a boost that is already connecting switches node through a guard
 * and a lifecycle observer. Any other state restarts the zone and launches the game boost,
 * sometimes behind a notice about another game's running boost. Every tap path ends by dismissing
 * the dialog.
 */
package app.boost.dialog

import app.boost2.BoostTimer
import accelerate.LifecycleDispatchObserver
import accelerate.ObserverRemover
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.activity.ActivityHolder
import app.booster.ui2.AccelerateClickAction
import app.booster2.SolteZoManager
import app.gameinfo.withSession
import app.login.LoginState
import app.minigame.InitTask
import app.toast.showToast
import app.work.BoosterTask
import booster.BoosterStatus
import booster.GameRecord
import com.obsator.R
import com.obsator.booster.SolteZoStatus
import com.obsator.dialog.SelectNodeBottomDialog
import com.obsator.page.accelerate.AccelerateResultActivity
import kotlin.jvm.internal.Ref
import com.obsator.booster.R as BoosterR

class SelectNodeCallback(
    val dialog: SelectNodeBottomDialog,
    val type: Int
) : (Any?, Any?) -> Any? {
    /**
     * The arguments arrive untyped and are cast by type, so a wrong argument type throws
     * ClassCastException, for example a position that is not an Int.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> { // (status, session) -> Unit
                val status = p1 as BoosterStatus
                val session = p2 as GameRecord<*>
                // withSession applies only when gameInfo is already set, and a null gameInfo stays
                // null. So the missing-manager warning is logged only for a dialog that has game
                // info but no manager.
                val gameInfo = dialog.gameInfo?.withSession(session)
                dialog.gameInfo = gameInfo
                if (gameInfo != null && dialog.boosterManager == null) {
                    SelectNodeBottomDialog.log(5, "updateBoostBtn, manager is null.")
                }
            }

            else -> { // (key, position) -> Unit
                val key = p1 as String
                val position = p2 as Int
                SelectNodeBottomDialog.log(3, "click: $key, position: $position")
                // Tapping the row that is already selected, for example position 2 with
                // selectedIndex 2, closes the dialog without starting any node switch.
                if (position == dialog.selectedIndex) {
                    dialog.dismiss()
                } else {
                    val activity = dialog.mActivity
                    if (activity is AccelerateResultActivity) {
                        // On this page the indices change only for a logged-in user, so a
                        // logged-out tap leaves the selection as it was and shows the retry toast.
                        if (LoginState.user != null) {
                            dialog.selectedIndex = position
                            dialog.currentIndex = position
                            dialog.boosterManager?.startZone(nodeTag = dialog.toNodeIndex(position))
                            dialog.dismiss()
                        } else {
                            activity.showToast(R.string.boost_admission_retry)
                            dialog.dismiss()
                        }
                    } else {
                        // Outside the result page the indices are written before any check, so the
                        // selection changes even when the guard or the check below stops the
                        // switch.
                        dialog.selectedIndex = position
                        dialog.currentIndex = position
                        val manager = dialog.boosterManager
                        // A null manager, or any status other than Connecting, goes to the restart
                        // branch below.
                        if (manager != null && manager.status is SolteZoStatus.Connecting) {
                            // Boosting: switch node only after the guard passes, and keep
                            // a lifecycle observer registered while the switch runs.
                            val newNodeId = dialog.toNodeIndex(position)
                            if (activity != null) {
                                val owner: LifecycleOwner = activity
                                // keepConnecting starts true, and the same holder is given to the
                                // BoosterTask and to the lifecycle observer.
                                val keepConnecting = Ref.BooleanRef()
                                keepConnecting.element = true
                                val effect = BoosterTask(keepConnecting, activity, owner, manager, 5)
                                // The BoosterTask runs once here as a guard, and its result must
                                // be a Boolean. Only true goes on, and the same object is then
                                // passed to startOnZone as the boost listener.
                                if (effect.invoke() as Boolean) {
                                    if (com.bumptech.glide.f.n(
                                            activity,
                                            "changeConnectingNode",
                                            manager.gameInfo.packageKey
                                        )
                                    ) {
                                        // The holder is filled after the observer is created. The
                                        // same holder goes to the observer and to ObserverRemover,
                                        // so both reach the registered instance.
                                        val observerRef = Ref.ObjectRef<LifecycleObserver>()
                                        observerRef.element =
                                            LifecycleDispatchObserver(2, keepConnecting, owner, observerRef)
                                        owner.lifecycle
                                            .addObserver(
                                                observerRef.element
                                            )
                                        manager.startOnZone(
                                            nodeTag = newNodeId,
                                            boostListener = effect,
                                            registerListener = ObserverRemover(owner, observerRef, 1),
                                            onTryGetZone = androidx.compose.runtime.p(24, dialog, manager, activity)
                                        )
                                    }
                                }
                            }
                            // Dismiss runs whether or not the switch started, including when the
                            // activity is null.
                            dialog.dismiss()
                        } else {
                            if (manager != null) {
                                manager.startZone(
                                    nodeTag = dialog.toNodeIndex(
                                        position
                                    )
                                )
                            }
                            val gameInfo = dialog.gameInfo
                            if (gameInfo != null) {
                                // The notice path is taken only while BoostTimer runs for a
                                // different package. If the timer is idle, or already on this
                                // game, the boost starts directly.
                                if (BoostTimer.running &&
                                    BoostTimer.pkgName != gameInfo.packageName
                                ) {
                                    // Only a manager for the running package in Connecting or
                                    // Prepare state counts. firstOrNull takes the first match and
                                    // returns null when there is none.
                                    val currentPkg = BoostTimer.pkgName
                                    // Find a manager in Connecting/Prepare state for the running game
                                    val otherManager =
                                        SolteZoManager.managers.toMap().values.firstOrNull { m ->
                                            (m.status is SolteZoStatus.Connecting || m.status is SolteZoStatus.Prepare) &&
                                                    m.gameInfo.packageName == currentPkg
                                        }

                                    if (otherManager == null) {
                                        // No other connecting boost — start directly
                                        com.bumptech.glide.f.B(
                                            dialog.mActivity,
                                            gameInfo,
                                            true
                                        )
                                    } else {
                                        // Resolve current Activity for notice dialog
                                        val currentActivity =
                                            ActivityHolder.currentActivity()
                                        // With no current activity, the tap ends without a notice
                                        // and without starting the boost.
                                        if (currentActivity != null) {
                                            val fromName = otherManager.gameName()
                                            val toName = gameInfo.gameName
                                            val msg: String
                                            // If either name is empty, the generic notice without
                                            // names is used. Otherwise the template is filled with
                                            // the running game's name first and the chosen game's
                                            // name second.
                                            if (fromName.isEmpty() || toName.isEmpty()) {
                                                msg =
                                                    currentActivity.getString(BoosterR.string.change_connecting_game_notice_back)
                                            } else {
                                                val template =
                                                    currentActivity.getString(BoosterR.string.change_connecting_game_notice)
                                                msg = String.format(
                                                    template,
                                                    fromName,
                                                    toName
                                                )
                                            }
                                            androidx.appcompat.app.a_2.p(
                                                msg,
                                                currentActivity,
                                                AccelerateClickAction(
                                                    currentActivity, gameInfo, otherManager, 4
                                                ),
                                                InitTask(24)
                                            )
                                        }
                                    }
                                } else {
                                    com.bumptech.glide.f.B(
                                        dialog.mActivity,
                                        gameInfo,
                                        true
                                    )
                                }
                            }
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
        return Unit
    }
}
