package app.ui.delegates;

import com.obsator.booster.ConnectCloseReason;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.view.PZBoostButton;

import app.booster2.SolteZoManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm action of the boost button's switch-game prompt (BoostButtonClickListener, kind 1): the
 * boost still connecting for another game is closed, then the button's game boosts, as the node
 * dialog's switch (callbacks.CallbackGroup) does.
 */
public final class BoostButtonSwitchAction implements Function0<Unit> {
    public final int kind;
    public final SolteZoManager connectingManager;
    public final PZBoostButton button;

    public BoostButtonSwitchAction(int kind, SolteZoManager connectingManager, PZBoostButton button) {
        this.kind = kind;
        this.connectingManager = connectingManager;
        this.button = button;
    }

    @Override
    public Unit invoke() {
        if (connectingManager != null) {
            connectingManager.closeAccelerate(ConnectCloseReason.ConnectOther.INSTANCE);
        }
        ServiceGameInfo gameInfo = button.getGameInfo();
        // The user confirmed the switch, so the start does not wait for the closing boost.
        if (gameInfo != null) {
            com.bumptech.glide.f.z(button.getContext(), gameInfo, false);
        }
        return Unit.INSTANCE;
    }
}
