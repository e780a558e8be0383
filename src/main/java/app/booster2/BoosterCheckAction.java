/*
 * A zero-argument callback whose behaviour depends on kind. Kind 0 returns a Boolean that is true
 * only when BoosterSessions reports owner as the connecting manager and owner's status is
 * Connecting. Any other kind stops the connecting boosters, schedules a retry on owner and returns
 * Unit.
 */
package app.booster2;

import com.obsator.booster.SolteZoStatus;

import app.log.VerificationLogger;

import kotlin.Unit;

public final class BoosterCheckAction implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final SolteZoManager owner;

    public BoosterCheckAction(SolteZoManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SolteZoManager owner = this.owner;
        // The && short-circuits, so owner's status is read only once owner is the manager that
        // BoosterSessions finds connecting.
        switch (kind) {
            case 0:
                {
                    VerificationLogger log = SolteZoManager.log;
                    return BoosterSessions.findConnectingManager() == owner &&
                           owner.statusHolder.status instanceof SolteZoStatus.Connecting;
                }
            default:
                {
                    VerificationLogger log = SolteZoManager.log;
                    BoosterSessions.stopConnectingBoosters();
                    owner.scheduleRetry();
                    return Unit.INSTANCE;
                }
        }
    }
}
