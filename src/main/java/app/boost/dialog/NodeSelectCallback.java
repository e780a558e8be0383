/*
 * Handles two kinds of event from the node selection dialog through a single Function2. Index 0
 * receives a booster status and game info, and every other index receives a node key and a list
 * position. A click on a different row records the position, moves the dialog's manager to the
 * matching zone, saves that node and restarts a connection that is in progress. It then hands the
 * dialog's game on, or first builds a notice when another package's manager is still connecting or
 * preparing. Every click path ends by dismissing the dialog.
 */
package app.boost.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.obsator.booster.ConnectCloseReason;
import com.obsator.booster.SolteZoStatus;
import com.obsator.booster.R;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.booster.StartSolteZoSource;
import com.obsator.booster.StatusMachine;
import com.obsator.booster.Zone;
import com.obsator.dialog.SelectNodeBottomDialog;
import com.obsator.page.accelerate.AccelerateResultActivity;

import app.soltezo.ConnectTrigger;
import app.booster2.SolteZoManager;
import com.obsator.booster.SolteZoStatusHolder;
import app.soltezo.NodeStore;
import app.core.PZActivityManager;
import app.log.Logger2;
import app.serviceinfo.BoosterStatus;
import app.serviceinfo.GameInfoUtilKt;

import callbacks.CallbackGroup;

import handlers.HandlerGroup;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.boost2.BoostTimer;
import kotlin.jvm.internal.Intrinsics;


/**
 * Callback of the node selection dialog: index 0 checks the boost button state,
 * any other index handles a click on a node in the list.
 */
public final class NodeSelectCallback implements kotlin.jvm.functions.Function2 {

    public final int callbackIndex;

    public final SelectNodeBottomDialog dialog;

    public NodeSelectCallback(SelectNodeBottomDialog selectNodeBottomDialog, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.dialog = selectNodeBottomDialog;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.callbackIndex;
        kotlin.Unit unitResult = kotlin.Unit.INSTANCE;
        SelectNodeBottomDialog selectNodeBottomDialog = this.dialog;
        switch (index) {
            case 0:
                // The casts assume first is a BoosterStatus and second is non-null; a wrong type
                // throws ClassCastException, and a null throws from the checks below.
                BoosterStatus boosterStatus = (BoosterStatus) first;
                Object serviceGameInfo = second;
                Intrinsics.checkNotNullParameter(boosterStatus, "status");
                Intrinsics.checkNotNullParameter(serviceGameInfo, "gameInfo");
                if (selectNodeBottomDialog.boostManager == null) {
                    SelectNodeBottomDialog.logger.log(5, "updateBoostBtn, manager is null.");
                }
                return unitResult;
            default:
                // second must be an Integer. Unboxing a null position throws at the next line,
                // before the key check runs.
                String key = (String) first;
                int intValue = ((Integer) second).intValue();
                Intrinsics.checkNotNullParameter(key, "key");
                Logger2 logger = SelectNodeBottomDialog.logger;
                logger.log(3, "click: " + key + ", position: " + intValue);
                // Tapping the row that is already selected, such as position 2 when selectedIndex
                // is 2, only closes the dialog.
                if (intValue == selectNodeBottomDialog.selectedIndex) {
                    selectNodeBottomDialog.dismiss();
                } else {
                    // Both indices are set before the range check below, so an out-of-range
                    // position is still recorded on the dialog.
                    selectNodeBottomDialog.selectedIndex = intValue;
                    selectNodeBottomDialog.pendingIndex = intValue;
                    // With no manager the zone switch and restart are skipped, but the game
                    // hand-off and the dismiss further down still run.
                    SolteZoManager solteZoManager = selectNodeBottomDialog.boostManager;
                    if (solteZoManager != null) {
                        SolteZoStatusHolder statusMachine = solteZoManager.statusHolder;
                        // The manager's own game record is changed here, not the dialog's gameInfo
                        // that is used later in this method.
                        booster.GameRecord managerGameInfo = solteZoManager.gameInfo;
                        Intrinsics.checkNotNullParameter(managerGameInfo, "<this>");
                        // The old display name is read before currentServer is replaced, so the
                        // log can show both the old and the new name.
                        String oldDisplay = managerGameInfo.currentServer.display;
                        List<Zone> list = managerGameInfo.getZones();
                        boolean changed = true;
                        // With 3 zones, any position of 3 or more is rejected: it is logged,
                        // currentServer keeps its value and changed stays false, so onChanged is
                        // not called.
                        if (intValue >= list.size()) {
                            GameInfoUtilKt.LOG.log(5, "changeNode: position error," + intValue + ", total: " + list.size());
                            changed = false;
                        } else {
                            Zone zone = list.get(intValue);
                            Intrinsics.checkNotNullParameter(zone, "<set-?>");
                            managerGameInfo.currentServer = zone;
                            String newDisplay = zone.display;
                            Logger2 gameInfoLog = GameInfoUtilKt.LOG;
                            StringBuilder message = new StringBuilder("changeNode position: ").append(intValue).append(", old: ").append(oldDisplay).append(", new: ");
                            message.append(newDisplay);
                            gameInfoLog.log(3, message.toString());
                        }
                        Logger2 nodeStoreLog = NodeStore.log;
                        // The current server is saved for the package in both cases, so after a
                        // rejected position the unchanged node is written again.
                        NodeStore.saveNode(managerGameInfo.getPackageKey(), managerGameInfo.currentServer, ConnectTrigger.changeNode);
                        if (changed) {
                            statusMachine.onChanged();
                        }
                        // Only a connection in progress is restarted: it is closed with the
                        // node-select reason first and then started again with the node-dialog
                        // source. Every other status is left as it is.
                        if (statusMachine.status instanceof SolteZoStatus.Connecting) {
                            solteZoManager.closeAccelerate(ConnectCloseReason.ShowNodeSelectOther.INSTANCE);
                            solteZoManager.startBooster(StartSolteZoSource.NodeDialogSelectOther.INSTANCE, true);
                        }
                    }
                    Activity activity = selectNodeBottomDialog.getActivity();
                    // On the accelerate result screen the game step is skipped and the click only
                    // closes the dialog.
                    if (!(activity instanceof AccelerateResultActivity)) {
                        ServiceGameInfo selectedGameInfo = selectNodeBottomDialog.gameInfo;
                        if (selectedGameInfo != null) {
                            // When the boost timer is running for a package other than the
                            // selected game's, the managers are searched for that package.
                            // Otherwise the selected game is handed on directly in the else
                            // branch.
                            if (BoostTimer.INSTANCE.getRunning() && !Intrinsics.areEqual(BoostTimer.INSTANCE.getPkgName(), selectedGameInfo.packageName)) {
                                String stoppedPackage = BoostTimer.INSTANCE.getPkgName();
                                // toMap copies the shared managers map, so the loop walks a
                                // snapshot of its values. It keeps the first match, or null if the
                                // iterator runs out.
                                Iterator it = ((Iterable) kotlin.collections.MapsKt.toMap(SolteZoManager.managers).values()).iterator();
                                Object found;
                                // Look for a manager of the stopped package that is still connecting or preparing.
                                while (true) {
                                    if (it.hasNext()) {
                                        Object next = it.next();
                                        SolteZoManager candidate = (SolteZoManager) next;
                                        BoosterStatus candidateStatus = candidate.statusHolder.status;
                                        // A manager counts only if it is connecting or preparing
                                        // and its game package equals the one the timer reported.
                                        if ((candidateStatus instanceof SolteZoStatus.Connecting || candidateStatus instanceof SolteZoStatus.Prepare)
                                                && Intrinsics.areEqual(candidate.gameInfo.getPackageName(), stoppedPackage)) {
                                            found = next;
                                            break;
                                        }
                                    } else {
                                        found = null;
                                        break;
                                    }
                                }
                                SolteZoManager connectingManager = (SolteZoManager) found;
                                // With no such manager, the selected game is handed on just as in
                                // the branch where no other boost is running.
                                if (connectingManager == null) {
                                    Logger2 resultLog = AccelerateResultActivity.LOG;
                                    FragmentActivity fragmentActivity = selectNodeBottomDialog.getActivity();
                                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "mActivity");
                                    com.bumptech.glide.f.z(fragmentActivity, selectedGameInfo, true);
                                } else {
                                    Logger2 activityManagerLog = PZActivityManager.log;
                                    Activity topActivity = PZActivityManager.getTopActivity();
                                    // If there is no top activity, no notice is built and the
                                    // click ends with only the dismiss.
                                    if (topActivity != null) {
                                        String connectingName = connectingManager.getGameLabel();
                                        String selectedName = selectedGameInfo.gameName;
                                        // If either name is empty, the generic notice is used.
                                        // Otherwise both names fill the formatted notice, the
                                        // connecting game first and the selected game second.
                                        String string = (connectingName.length() == 0 || selectedName.length() == 0) ? topActivity.getString(R.string.change_connecting_game_notice_back) : String.format(topActivity.getString(R.string.change_connecting_game_notice), Arrays.copyOf(new Object[]{connectingName, selectedName}, 2));
                                        Intrinsics.checkNotNull(string);
                                        // The connecting manager, the dialog and the selected game
                                        // go into a CallbackGroup tagged 11, and a HandlerGroup
                                        // tagged 18 is passed beside it.
                                        androidx.appcompat.app.a_2.p(string, topActivity, new CallbackGroup(connectingManager, selectNodeBottomDialog, selectedGameInfo, 11), new HandlerGroup(18));
                                    }
                                }
                            } else {
                                Logger2 resultLog = AccelerateResultActivity.LOG;
                                FragmentActivity fragmentActivity = selectNodeBottomDialog.getActivity();
                                Intrinsics.checkNotNullExpressionValue(fragmentActivity, "mActivity");
                                com.bumptech.glide.f.z(fragmentActivity, selectedGameInfo, true);
                            }
                        }
                    }
                    // Reached on every click of a new row, after the zone switch and any game
                    // hand-off or notice.
                    selectNodeBottomDialog.dismiss();
                }
                return unitResult;
        }
    }
}
