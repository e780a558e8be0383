/*
 * Packs several no-argument callbacks into one Function0. The variant picks the branch, and first
 * and second carry that branch's inputs, which are cast to the types the branch expects. Every
 * branch returns Unit. A wrong input type fails the cast with ClassCastException, and any variant
 * outside 0 to 3 falls into the dismiss-then-notify default.
 */
package app.grid;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.compose.runtime.MutableState;

import com.obsator.booster.ConnectCloseReason;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.booster2.BoosterSessions;
import app.booster2.SolteZoManager;

import kotlin.jvm.internal.Ref.BooleanRef;

import lag.BaseRecord;

import app.log.Logger2;
import app.log.VerificationLogger;

import app.tools.JumpData;
import app.tools.JumpSource;
import app.tools.LotteryItem;

import thread.MainThread;

public final class DialogCallback implements Function0 {

    public final int variant;

    public final Object first;

    public final Object second;

    public DialogCallback(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.variant) {
            // The string is read from the state when the callback runs, not when it is built, so
            // the latest value is passed.
            case 0: {
                ((Function1) first).invoke((String) ((MutableState) second).getValue());
                return unit;
            }
            case 1: {
                Function1 callback = (Function1) first;
                LotteryItem lotteryItem = (LotteryItem) second;
                // Builds a jump to the lottery item's main URL, tagged with JumpSource.LotteryBg.
                callback.invoke(new JumpData(lotteryItem.getMainUrl(), JumpSource.LotteryBg, -1));
                return unit;
            }
            case 2: {
                Function0 action = (Function0) first;
                Dialog dialog = (AlertDialog) second;
                // Here the action runs before dismiss. The default branch uses the opposite order:
                // it dismisses first and then calls back.
                action.invoke();
                dialog.dismiss();
                return unit;
            }
            case 3: {
                BooleanRef shouldReconnect = (BooleanRef) first;
                SolteZoManager solteZoManager = (SolteZoManager) second;
                // When the flag is set, connecting boosters are stopped and a BaseRecord for the
                // manager is posted to the main thread 500 ms later. Otherwise acceleration is
                // closed with the ShowCloseOtherSelectCancel reason.
                if (shouldReconnect.element) {
                    VerificationLogger logger = SolteZoManager.log;
                    BoosterSessions.stopConnectingBoosters();
                    MainThread.handler().postDelayed(new BaseRecord(solteZoManager, 19), 500L);
                } else {
                    solteZoManager.closeAccelerate(ConnectCloseReason.ShowCloseOtherSelectCancel.INSTANCE);
                }
                return unit;
            }
            default: {
                Dialog dialog = (AlertDialog) first;
                Function0 onDismissed = (Function0) second;
                dialog.dismiss();
                onDismissed.invoke();
                return unit;
            }
        }
    }
}
