/*
 * Implements three manager callbacks in one Function1 class, chosen by classId, and every branch
 * returns Unit. One branch forwards a SimpleResult to startConnectAfterGeneratePermission, and one
 * turns a fetched SDK name into a booster. The third handles booster events by driving the
 * manager's StatusMachine and its main Handler. Success and Prepare at 100 are sequenced through
 * the manager's connectInfo field and DelayedResultTask posts delayed by 200 ms, so a Success that
 * arrives at Prepare(100) is applied after a delay instead of at once. A Fail clears that pending
 * state.
 */
package app.soltezo;

import android.os.Handler;

import app.core.SimpleFailure;
import app.core.SimpleResult;
import app.core.SimpleSuccess;
import app.booster5.GameListStore;
import app.lambda.CapturingLambda;
import app.log.Logger2;
import app.provider.AppContextProvider;
import app.serviceinfo.BoosterEvent;
import app.serviceinfo.BoosterSdk;
import app.serviceinfo.BoosterStatus;
import app.serviceinfo.Fail;
import app.serviceinfo.GameInfoUtilKt;
import app.serviceinfo.Prepare;
import app.serviceinfo.Success;
import app.task.DelayedResultTask;

import com.obsator.booster.ConnectFailureReason;
import com.obsator.booster.SolteZoStatus$Connecting;
import com.obsator.booster.SolteZoStatus$Prepare;
import com.obsator.booster.StatusMachine;

import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class BoosterStepHandler implements Function1 {
    // Selects which of the manager callbacks this instance implements.
    public final int classId;
    /**
     * The manager every branch reads and mutates; the handler keeps no state of its own.
     */
    public final SolteZoManager manager;

    public BoosterStepHandler(SolteZoManager solteZoManager, int i2) {
        this.classId = i2;
        this.manager = solteZoManager;
    }

    @Override
    public final Object invoke(Object obj) {
        BoosterSdk boosterSdk;
        switch (this.classId) {
            case 0:
                // A failure forwards its own code and a success forwards -1; any other
                // SimpleResult subtype throws NoWhenBranchMatchedException.
                SimpleResult simpleResult = (SimpleResult) obj;
                if (simpleResult instanceof SimpleFailure) {
                    this.manager.startConnectAfterGeneratePermission(((SimpleFailure) simpleResult).getCode());
                } else if (simpleResult instanceof SimpleSuccess) {
                    this.manager.startConnectAfterGeneratePermission(-1);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 1:
                // The string is matched exactly against BoosterSdk constant names, e.g. "HuHuSDK"
                // gives BoosterSdk.HuHuSDK, while an unknown name or a case mismatch gives null.
                String str = (String) obj;
                BoosterSdk[] values = BoosterSdk.values();
                // Presizes the name map from the enum count with a floor of 16; this affects
                // capacity only, not lookups.
                int y = MapsKt.mapCapacity(values.length);
                if (y < 16) {
                    y = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(y);
                for (BoosterSdk boosterSdk2 : values) {
                    linkedHashMap.put(boosterSdk2.name(), boosterSdk2);
                }
                if (linkedHashMap.containsKey(str)) {
                    boosterSdk = (BoosterSdk) linkedHashMap.get(str);
                } else {
                    boosterSdk = null;
                }
                SolteZoManager.LOG.log(4, "fetch form service, " + boosterSdk);
                // With no matching SDK the start fails with NoValidBoosterWhenStart, and no
                // booster is created.
                if (boosterSdk == null) {
                    this.manager.onConnectFailure(ConnectFailureReason.NoValidBoosterWhenStart.INSTANCE);
                    return Unit.INSTANCE;
                }
                String tag = GameListStore.TAG;
                // Replaces the manager's booster with one for the fetched SDK, then initialises it
                // with a CapturingLambda bound to the manager as the callback.
                this.manager.currentBooster = AppContextProvider.createBooster(boosterSdk, this.manager.gameInfo);
                this.manager.initSolteZoAndGetSupportGames("startConnect ", new CapturingLambda(this.manager, 28));
                return Unit.INSTANCE;
            default:
                // Any classId other than 0 or 1 treats the argument as a BoosterEvent; the first
                // block only builds the log text, and the second updates state.
                BoosterEvent boosterEvent = (BoosterEvent) obj;
                Logger2 g = SolteZoManager.LOG;
                String gameName = GameInfoUtilKt.getGameName(this.manager.gameInfo);
                boolean z = boosterEvent instanceof Fail;
                String str2;
                if (z) {
                    str2 = "Fail, code: " + ((Fail) boosterEvent).errorCode + ", msg: " + ((Fail) boosterEvent).errorMessage;
                } else if (boosterEvent instanceof Success) {
                    Success success = (Success) boosterEvent;
                    str2 = "Success, delayTime: " + success.delayTime + ", increment: " + success.increment + ", lostRate: " + success.loseRate;
                } else if (boosterEvent instanceof Prepare) {
                    str2 = "Prepare, progress: " + ((Prepare) boosterEvent).progress + "}";
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                g.log(4, "start " + gameName + ", result: " + str2);
                Handler handler = this.manager.mainHandler;
                StatusMachine statusMachine = this.manager.statusMachine;
                if (boosterEvent instanceof Prepare) {
                    int progress = ((Prepare) boosterEvent).progress;
                    // Every Prepare, whatever its progress, is recorded in the status machine
                    // first.
                    StatusMachine.turnToPrepare(statusMachine, progress, 2);
                    if (progress == 100) {
                        g.log(3, "handleAccelerateResult, progress=100, 延迟处理后续Success以确保UI显示");
                        // At 100, every pending callback and message on the manager's main handler
                        // is removed, not just earlier result tasks, before any stashed Success is
                        // posted again after 200 ms.
                        handler.removeCallbacksAndMessages(null);
                        Success success2 = this.manager.connectInfo;
                        if (success2 != null) {
                            SolteZoManager solteZoManager = this.manager;
                            handler.postDelayed(new DelayedResultTask(1, solteZoManager, success2), 200L);
                        }
                    }
                } else if (boosterEvent instanceof Success) {
                    BoosterStatus status = statusMachine.getStatus();
                    // A Success that arrives while the status is Prepare at 100 is stashed in
                    // connectInfo and applied 200 ms later; in any other status, e.g. Connecting
                    // or Prepare at 60, it is applied at once.
                    if ((status instanceof SolteZoStatus$Prepare) && ((SolteZoStatus$Prepare) status).getProgress() == 100) {
                        g.log(3, "handleAccelerateResult, 收到Success但当前是Prepare(100), 延迟200ms处理");
                        Success success3 = (Success) boosterEvent;
                        this.manager.connectInfo = success3;
                        SolteZoManager solteZoManager2 = this.manager;
                        handler.postDelayed(new DelayedResultTask(2, solteZoManager2, success3), 200L);
                    } else {
                        this.manager.notifySolteZoStart((Success) boosterEvent);
                    }
                } else if (z) {
                    // A failure drops any stashed Success and all pending handler work, so no
                    // delayed success can land after the failure is reported.
                    this.manager.connectInfo = null;
                    handler.removeCallbacksAndMessages(null);
                    int errorCode = ((Fail) boosterEvent).errorCode;
                    // Code 1112 is reported as 1119 only while the status is Connecting; every
                    // other code, and 1112 in any other status, is passed through unchanged.
                    if (errorCode == 1112 && (statusMachine.getStatus() instanceof SolteZoStatus$Connecting)) {
                        statusMachine.reportFailure(new ConnectFailureReason.ConnectError(1119));
                    } else {
                        statusMachine.reportFailure(new ConnectFailureReason.ConnectError(errorCode));
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
        }
    }
}
