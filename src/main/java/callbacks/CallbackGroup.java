package callbacks;

import android.app.Activity;

import com.obsator.booster.ConnectCloseReason;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.dialog.SelectNodeBottomDialog;

import app.booster2.SolteZoManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm action of the node dialog's switch-game prompt (NodeSelectCallback, kind 11): the boost
 * still connecting for another game is closed, then the chosen game's boost starts and its result
 * page opens, as the program's other switch (close with ConnectOther, start the other) does.
 */
public final class CallbackGroup implements Function0<Unit> {
    public final SolteZoManager connectingManager;
    public final SelectNodeBottomDialog dialog;
    public final ServiceGameInfo gameInfo;
    public final int kind;

    public CallbackGroup(SolteZoManager connectingManager, SelectNodeBottomDialog dialog, ServiceGameInfo gameInfo, int kind) {
        this.connectingManager = connectingManager;
        this.dialog = dialog;
        this.gameInfo = gameInfo;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        connectingManager.closeAccelerate(ConnectCloseReason.ConnectOther.INSTANCE);
        Activity activity = dialog.getActivity();
        // The user confirmed the switch, so the start does not wait for the closing boost
        // (checkOthers would skip it while that boost is still in Prepare).
        if (activity != null) {
            com.bumptech.glide.f.B(activity, gameInfo, false);
        }
        return Unit.INSTANCE;
    }
}
